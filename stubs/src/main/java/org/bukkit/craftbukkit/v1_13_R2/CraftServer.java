// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.craftbukkit.v1_13_R2.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_13_R2.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_13_R2.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

/** The whole stand-in server: one world, the players, the plug-in, and the console that performs actions. */
public final class CraftServer implements Server {

    private final File baseDir;
    private final PrintStream out;
    private final CraftWorld world = new CraftWorld("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final List<PluginCommand> commands = new ArrayList<PluginCommand>();
    private final Set<String> defaultPermissions = new HashSet<String>();
    private JavaPlugin plugin;
    private List<String> captured;

    /** A server in baseDir (the plug-in's data folder is baseDir/plugins/NAME); it becomes Bukkit's. */
    public CraftServer(File baseDir, PrintStream out) {
        this.baseDir = baseDir;
        this.out = out;
        Bukkit.setServer(this);
    }

    // ---- the host

    /** Enables the plug-in of plugin.yml on the class path; returns the lines printed meanwhile. */
    public List<String> loadPlugin() {
        // Only the one plug-in named by plugin.yml on the class path is loaded and enabled, and
        // its commands are taken straight from that file; CraftBukkit instead loads each jar in
        // the plugins folder.
        return capture(() -> {
            ClassLoader classLoader = CraftServer.class.getClassLoader();
            PluginDescriptionFile description =
                    new PluginDescriptionFile(classLoader.getResourceAsStream("plugin.yml"));
            readPermissions(new Yaml().load(classLoader.getResourceAsStream("plugin.yml")));
            File dataFolder = new File(new File(baseDir, "plugins"), description.getName());
            plugin = new JavaPluginLoader(this).loadPlugin(description, dataFolder, classLoader);
            for (Command command : PluginCommandYamlParser.parse(plugin)) {
                commands.add((PluginCommand) command);
            }
            plugin.onEnable();
        });
    }

    /** Disables the plug-in and drops its tasks and listeners; returns the lines printed meanwhile. */
    public List<String> disablePlugin() {
        return capture(() -> {
            plugin.onDisable();
            scheduler.cancelTasks(plugin);
            pluginManager.unregisterAll(plugin);
        });
    }

    /** Performs one action line and returns the lines it printed (they are also written to out). */
    public List<String> perform(String line) {
        return capture(() -> act(line));
    }

    private List<String> capture(Runnable action) {
        List<String> lines = new ArrayList<String>();
        captured = lines;
        try {
            action.run();
        } finally {
            captured = null;
        }
        return lines;
    }

    private void act(String line) {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        String[] words = trimmed.split("\\s+");
        String first = words[0];
        if (first.equals("join") && (words.length == 2 || words.length == 3 && words[2].equals("op"))) {
            join(words[1], words.length == 3);
            return;
        }
        if (first.equals("quit") && words.length == 2) {
            quit(words[1]);
            return;
        }
        // Unlike CraftBukkit, which ticks twenty times a second by itself, this server ticks only
        // on a wait line, at 20 ticks a second rounded: wait 0.07 runs one tick and wait 0.02 runs
        // none.
        if (first.equals("wait") && words.length == 2 && words[1].matches("\\d+(\\.\\d+)?")) {
            long ticks = Math.round(Double.parseDouble(words[1]) * 20);
            for (long i = 0; i < ticks; i++) {
                scheduler.tick();
            }
            return;
        }
        if (words.length < 2 || first.equals("join") || first.equals("quit") || first.equals("wait")) {
            unknownAction(trimmed);
            return;
        }
        CommandSender sender = first.equals("console") ? console : getPlayerExact(first);
        if (sender == null) {
            print("console", "Unknown player: " + first);
            return;
        }
        // the rest of the line as typed, trailing spaces kept for tab completion
        String rest = line.substring(line.indexOf(first) + first.length()).replaceFirst("^\\s+", "");
        if (rest.startsWith("/")) {
            runCommand(sender, rest.substring(1));
        } else if (words[1].equals("tab") && rest.length() > 3 && rest.substring(3).trim().startsWith("/")) {
            List<String> suggestions = tabComplete(sender, rest.substring(3).replaceFirst("^\\s+", "").substring(1));
            print(sender == console ? "console" : sender.getName(), "tab: "
                    + (suggestions == null || suggestions.isEmpty() ? "(none)" : String.join(", ", suggestions)));
        } else if (sender == console) {
            unknownAction(trimmed);
        } else if (words[1].equals("click") && (words.length == 3 || words.length == 4 && words[3].equals("right"))
                && isInteger(words[2])) {
            click((CraftPlayer) sender, Integer.parseInt(words[2]), words.length == 4);
        } else if (words[1].equals("use") && words.length == 3 && isInteger(words[2])) {
            use((CraftPlayer) sender, Integer.parseInt(words[2]));
        } else if (words[1].equals("drop") && words.length == 3 && isInteger(words[2])) {
            drop((CraftPlayer) sender, Integer.parseInt(words[2]));
        } else if (words[1].equals("sneak") && words.length == 2) {
            pluginManager.callEvent(new PlayerToggleSneakEvent((CraftPlayer) sender, true));
        } else if (words[1].equals("look") && words.length == 2) {
            look((CraftPlayer) sender);
        } else {
            unknownAction(trimmed);
        }
    }

    private void unknownAction(String line) {
        print("console", "Unknown action: " + line);
    }

    private static boolean isInteger(String text) {
        return text.matches("-?\\d{1,9}");
    }

    private void join(String name, boolean op) {
        if (name.equalsIgnoreCase("console") || !name.matches("[A-Za-z0-9_]{1,16}")) {
            print("console", "Invalid player name: " + name);
        } else if (getPlayerExact(name) != null) {
            print("console", name + " is already online");
        } else {
            Location spawn = new Location(world, 0.5, 64, 0.5, 0, 0);
            players.put(name.toLowerCase(Locale.ENGLISH), new CraftPlayer(this, name, op, spawn));
        }
    }

    private void quit(String name) {
        CraftPlayer player = getPlayerExact(name);
        if (player == null) {
            print("console", "Unknown player: " + name);
            return;
        }
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.disconnect();
        players.remove(name.toLowerCase(Locale.ENGLISH));
    }

    /** A command typed by the sender: an error in it is printed, and the sender told, as on a server. */
    private void runCommand(CommandSender sender, String commandLine) {
        try {
            dispatchCommand(sender, commandLine);
        } catch (CommandException ex) {
            System.err.println(ex.getMessage());
            ex.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    /** What Tab offers after "command words..." (without the slash); null for an unknown command. */
    private List<String> tabComplete(CommandSender sender, String text) {
        int space = text.indexOf(' ');
        // Only arguments are completed here. Text with no space after the command name, or a name
        // that is no plug-in command, gives null, where a server would offer matching command
        // names.
        PluginCommand target = space < 0 ? null : getPluginCommand(text.substring(0, space));
        if (target == null) {
            return null;
        }
        return target.tabComplete(sender, text.substring(0, space), text.substring(space + 1).split(" ", -1));
    }

    /** A click on a slot of the open inventory (or of his own): left picks up all, right half. */
    private void click(CraftPlayer player, int slot, boolean right) {
        InventoryView view = player.getOpenInventory();
        Inventory top = view.getTopInventory();
        if (slot < 0 || slot >= top.getSize()) {
            print("console", player.getName() + " has no slot " + slot + " in " + top.getTitle());
            return;
        }
        InventoryAction action;
        if (top.getItem(slot) == null) {
            action = InventoryAction.NOTHING;
        } else {
            action = right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot, action);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print(player.getName(), "click cancelled");
        }
    }

    /** Holds the hotbar slot and right-clicks the air with what is in it. */
    private void use(CraftPlayer player, int slot) {
        if (slot < 0 || slot > 8) {
            print("console", player.getName() + " has no hotbar slot " + slot);
            return;
        }
        player.getInventory().setHeldItemSlot(slot);
        pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(slot)));
    }

    /** Drops the item in that slot of his own inventory, unless a plug-in cancels it. */
    private void drop(CraftPlayer player, int slot) {
        Inventory inventory = player.getInventory();
        if (slot < 0 || slot >= inventory.getSize() || inventory.getItem(slot) == null) {
            print("console", player.getName() + " has no item in slot " + slot);
            return;
        }
        PlayerDropItemEvent event = new PlayerDropItemEvent(player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print(player.getName(), "drop cancelled");
        } else {
            print(player.getName(), "dropped " + inventory.getItem(slot).getType());
            inventory.setItem(slot, null);
        }
    }

    private void look(CraftPlayer player) {
        String name = player.getName();
        print(name, "inventory (held slot " + player.getInventory().getHeldItemSlot() + "):");
        printSlots(name, player.getInventory());
        Inventory top = player.getOpenInventory().getTopInventory();
        if (top != player.getInventory()) {
            print(name, "open: " + top.getTitle());
            printSlots(name, top);
        } else {
            print(name, "open: nothing");
        }
        Scoreboard board = player.getScoreboard();
        Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            print(name, "sidebar: nothing");
        } else {
            print(name, "sidebar: " + sidebar.getDisplayName());
            List<Score> scores = new ArrayList<Score>();
            for (String entry : board.getEntries()) {
                Score score = sidebar.getScore(entry);
                if (score.isScoreSet()) {
                    scores.add(score);
                }
            }
            scores.sort((a, b) -> a.getScore() != b.getScore() ? Integer.compare(b.getScore(), a.getScore())
                    : a.getEntry().compareTo(b.getEntry()));
            for (Score score : scores) {
                print(name, "  " + score.getScore() + ": " + score.getEntry());
            }
        }
        print(name, "game mode: " + player.getGameMode() + ", level: " + player.getLevel() + ", exp: " + player.getExp());
    }

    // ---- printing

    /** Prints what reached who ("console" or a player's name): "[who] line" per line, colour codes taken out. */
    public void print(String who, String text) {
        for (String line : ChatColor.stripColor(text).split("\n", -1)) {
            String printed = "[" + who + "] " + line;
            out.println(printed);
            if (captured != null) {
                captured.add(printed);
            }
        }
        out.flush();
    }

    /** Each filled slot: "  SLOT: MATERIAL:DURABILITY xAMOUNT NAME | lore | lore". */
    public void printSlots(String who, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                print(who, "  " + slot + ": " + describe(item));
            }
        }
    }

    /** "MATERIAL:DURABILITY xAMOUNT NAME | lore | lore"; a line break inside shows as \n. */
    private static String describe(ItemStack item) {
        StringBuilder text = new StringBuilder();
        text.append(item.getType().name()).append(':').append(item.getDurability()).append(" x").append(item.getAmount());
        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if (meta.hasDisplayName()) {
                text.append(' ').append(meta.getDisplayName());
            }
            if (meta.hasLore()) {
                for (String lore : meta.getLore()) {
                    text.append(" | ").append(lore);
                }
            }
        }
        return text.toString().replace("\n", "\\n");
    }

    /** The plain text, then " (click: /cmd)" and " (hover: text)", the hover lines joined by " | ". */
    public static String describe(BaseComponent component) {
        StringBuilder text = new StringBuilder(component.toPlainText());
        ClickEvent click = component.getClickEvent();
        if (click != null) {
            text.append(" (click: ").append(click.getValue()).append(')');
        }
        StringBuilder hover = new StringBuilder();
        for (Content content : component.getHoverEvent().getContents()) {
            hover.append(BaseComponent.toPlainText((BaseComponent[]) ((Text) content).getValue()));
        }
        return text.append(" (hover: ").append(hover.toString().replace("\n", " | ")).append(')').toString();
    }

    /** A coordinate with at most three decimals and no trailing zeros: 64, 0.5, -3.142. */
    public static String number(double value) {
        return new BigDecimal(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- commands and permissions

    @Override
    public PluginCommand getPluginCommand(String name) {
        // Matches only the command's own name, ignoring case; CraftBukkit's command map also finds
        // aliases, the plugin:command form and vanilla commands.
        for (PluginCommand command : commands) {
            if (command.getName().equalsIgnoreCase(name)) {
                return command;
            }
        }
        return null;
    }

    /** Runs a command line (without the slash); the first word, lower-cased, is the label. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        PluginCommand target = args.length == 0 ? null : getPluginCommand(args[0]);
        if (target == null) {
            // CraftBukkit's reply to an unknown command also points to /help; here it is this
            // shorter text.
            sender.sendMessage("Unknown command.");
            return false;
        }
        target.execute(sender, args[0].toLowerCase(Locale.ENGLISH), Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    private void readPermissions(Map<?, ?> yml) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) yml.get("permissions")).entrySet()) {
            // Only default: true is read. Bukkit gives a permission with default "not op" to every
            // player who is not op, but here such a permission is left out of this set.
            if (Boolean.TRUE.equals(((Map<?, ?>) entry.getValue()).get("default"))) {
                defaultPermissions.add(entry.getKey().toString());
            }
        }
    }

    /** Whether plugin.yml gives the permission to players who are not op. */
    public boolean isDefaultPermission(String permission) {
        return defaultPermissions.contains(permission);
    }

    // ---- Server

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // This is the map's live values in join order, and callers can remove entries through it;
        // CraftBukkit returns an unmodifiable view.
        return players.values();
    }

    private CraftPlayer getPlayerExact(String name) {
        return players.get(name.toLowerCase(Locale.ENGLISH));
    }

    /** The player of that name ignoring case, else the shortest online name starting with it (first to join). */
    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        String prefix = name.toLowerCase(Locale.ENGLISH);
        for (CraftPlayer player : players.values()) {
            if (player.getName().toLowerCase(Locale.ENGLISH).startsWith(prefix)
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public World getWorld(String name) {
        // Only the one world named "world" exists here, matched ignoring case; any other name
        // gives null.
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The holder is dropped and the size is not checked, unlike CraftBukkit, which keeps the
        // holder and rejects a size that is not a multiple of 9.
        return new CraftInventoryCustom(size, title);
    }

    @Override
    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
