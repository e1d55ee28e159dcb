// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;
import net.minecraft.server.v1_13_R2.EntityPlayer;
import net.minecraft.server.v1_13_R2.PlayerConnection;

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
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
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

/**
 * The whole server of the stand-in: one world, the online players, the scheduler, the plug-in
 * and its commands, and the console that performs actions, one line each. Every line it prints
 * goes through print: "[who] text", colour codes taken out.
 */
public final class CraftServer implements Server {

    private static final double SPAWN_X = 0.5;
    private static final double SPAWN_Y = 64;
    private static final double SPAWN_Z = 0.5;

    private final File baseDir;
    private final PrintStream out;
    private final CraftWorld world = new CraftWorld("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    private final List<PluginCommand> commands = new ArrayList<PluginCommand>();
    private final Set<String> defaultPermissions = new HashSet<String>();
    private JavaPlugin plugin;
    private List<String> captured;

    /**
     * A server started in baseDir (the plug-in's data folder is baseDir/plugins/NAME) that
     * prints to out. It becomes Bukkit's server.
     */
    public CraftServer(File baseDir, PrintStream out) {
        this.baseDir = baseDir;
        this.out = out;
        Bukkit.setServer(this);
    }

    // ---- the host

    /**
     * Reads plugin.yml from the class path, creates the main class and enables it. Returns the
     * lines printed meanwhile; an exception in onEnable reaches the caller.
     */
    public List<String> loadPlugin() {
        if (plugin != null) {
            throw new IllegalStateException("The plug-in is already loaded");
        }
        List<String> lines = startCapture();
        try {
            ClassLoader classLoader = CraftServer.class.getClassLoader();
            String yml = readResource(classLoader, "plugin.yml");
            PluginDescriptionFile description = new PluginDescriptionFile(new StringReader(yml));
            readPermissions(yml);
            File dataFolder = new File(new File(baseDir, "plugins"), description.getName());
            plugin = loader.loadPlugin(description, dataFolder, classLoader);
            for (Command command : PluginCommandYamlParser.parse(plugin)) {
                commands.add((PluginCommand) command);
            }
            loader.enablePlugin(plugin);
        } finally {
            captured = null;
        }
        return lines;
    }

    /**
     * Disables the plug-in: onDisable (an exception in it is printed), then its tasks and
     * listeners are dropped. Returns the lines printed meanwhile.
     */
    public List<String> disablePlugin() {
        List<String> lines = startCapture();
        try {
            if (plugin != null && plugin.isEnabled()) {
                try {
                    loader.disablePlugin(plugin);
                } catch (Throwable ex) {
                    System.err.println("Error occurred while disabling " + plugin.getDescription().getFullName());
                    ex.printStackTrace();
                }
                scheduler.cancelTasks(plugin);
                pluginManager.unregisterAll(plugin);
            }
        } finally {
            captured = null;
        }
        return lines;
    }

    /**
     * Performs one action line and returns the lines it printed (they are also written to out).
     */
    public List<String> perform(String line) {
        List<String> lines = startCapture();
        try {
            act(line);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            print("console", "Internal error: " + ex);
        } finally {
            captured = null;
        }
        return lines;
    }

    private List<String> startCapture() {
        captured = new ArrayList<String>();
        return captured;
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
        if (first.equals("wait") && words.length == 2 && isNumber(words[1])) {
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
        CommandSender sender = senderNamed(first);
        if (sender == null) {
            print("console", "Unknown player: " + first);
            return;
        }
        // the rest of the line as typed, trailing spaces kept for tab completion
        String rest = line.substring(line.indexOf(first) + first.length()).replaceFirst("^\\s+", "");
        if (rest.startsWith("/")) {
            runCommand(sender, rest.substring(1));
        } else if (words[1].equals("tab") && rest.length() > 3 && rest.substring(3).trim().startsWith("/")) {
            String text = rest.substring(3).replaceFirst("^\\s+", "").substring(1);
            List<String> suggestions = tabComplete(sender, text);
            print(nameOf(sender), "tab: " + (suggestions == null || suggestions.isEmpty() ? "(none)" : join(suggestions)));
        } else if (!(sender instanceof CraftPlayer)) {
            unknownAction(trimmed);
        } else if (words[1].equals("click") && (words.length == 3 || words.length == 4 && words[3].equals("right"))
                && isInteger(words[2])) {
            click((CraftPlayer) sender, Integer.parseInt(words[2]), words.length == 4);
        } else if (words[1].equals("use") && words.length == 3 && isInteger(words[2])) {
            use((CraftPlayer) sender, Integer.parseInt(words[2]));
        } else if (words[1].equals("sneak") && words.length == 2) {
            CraftPlayer player = (CraftPlayer) sender;
            pluginManager.callEvent(new PlayerToggleSneakEvent(player, true));
            player.setSneaking(true);
        } else if (words[1].equals("look") && words.length == 2) {
            look((CraftPlayer) sender);
        } else {
            unknownAction(trimmed);
        }
    }

    private void unknownAction(String line) {
        print("console", "Unknown action: " + line);
    }

    private CommandSender senderNamed(String name) {
        if (name.equals("console")) {
            return console;
        }
        return getPlayerExact(name);
    }

    private static String nameOf(CommandSender sender) {
        return sender instanceof Player ? sender.getName() : "console";
    }

    private void join(String name, boolean op) {
        if (name.equalsIgnoreCase("console") || !name.matches("[A-Za-z0-9_]{1,16}")) {
            print("console", "Invalid player name: " + name);
            return;
        }
        if (getPlayerExact(name) != null) {
            print("console", name + " is already online");
            return;
        }
        EntityPlayer handle = new EntityPlayer(world.getHandle(), name);
        new PlayerConnection(handle);
        CraftPlayer player = new CraftPlayer(this, handle, op, new Location(world, SPAWN_X, SPAWN_Y, SPAWN_Z, 0, 0));
        players.put(name.toLowerCase(Locale.ENGLISH), player);
    }

    private void quit(String name) {
        CraftPlayer player = (CraftPlayer) getPlayerExact(name);
        if (player == null) {
            print("console", "Unknown player: " + name);
            return;
        }
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.disconnect();
        players.remove(name.toLowerCase(Locale.ENGLISH));
    }

    /**
     * A command typed by the sender: an error in it is printed, and the sender told, as on a
     * server.
     */
    private void runCommand(CommandSender sender, String commandLine) {
        try {
            dispatchCommand(sender, commandLine);
        } catch (CommandException ex) {
            System.err.println(ex.getMessage());
            ex.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    /**
     * A click on a slot of the open inventory (or of his own when none is open): left picks up
     * all, right half; on an empty slot nothing.
     */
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

    /**
     * Holds the hotbar slot and right-clicks the air with what is in it.
     */
    private void use(CraftPlayer player, int slot) {
        if (slot < 0 || slot > 8) {
            print("console", player.getName() + " has no hotbar slot " + slot);
            return;
        }
        player.getInventory().setHeldItemSlot(slot);
        ItemStack item = player.getInventory().getItem(slot);
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item));
    }

    private void look(CraftPlayer player) {
        String name = player.getName();
        print(name, "inventory (held slot " + player.getInventory().getHeldItemSlot() + "):");
        printSlots(name, player.getInventory());
        if (player.hasInventoryOpen()) {
            Inventory top = player.getOpenInventory().getTopInventory();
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

    /**
     * Prints what reached who ("console" or a player's name): one line per line of the text,
     * each "[who] line", colour codes taken out.
     */
    public void print(String who, String text) {
        String plain = ChatColor.stripColor(String.valueOf(text));
        for (String line : plain.split("\n", -1)) {
            String printed = "[" + who + "] " + line;
            out.println(printed);
            if (captured != null) {
                captured.add(printed);
            }
        }
        out.flush();
    }

    /**
     * Each filled slot: "  SLOT: MATERIAL:DURABILITY xAMOUNT NAME | lore | lore".
     */
    public void printSlots(String who, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                print(who, "  " + slot + ": " + describe(item));
            }
        }
    }

    /**
     * "MATERIAL:DURABILITY xAMOUNT NAME | lore | lore"; a line break inside a name or lore shows
     * as \n.
     */
    public static String describe(ItemStack item) {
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

    /**
     * Chat components as their plain text, then " (click: /cmd)" when a click runs a command and
     * " (hover: text)" with the lines of the hover text joined by " | ".
     */
    public void printComponents(String who, BaseComponent... components) {
        StringBuilder text = new StringBuilder(BaseComponent.toPlainText(components));
        ClickEvent click = null;
        HoverEvent hover = null;
        for (BaseComponent component : components) {
            if (click == null) {
                click = findClick(component);
            }
            if (hover == null) {
                hover = findHover(component);
            }
        }
        if (click != null && click.getAction() == ClickEvent.Action.RUN_COMMAND) {
            text.append(" (click: ").append(click.getValue()).append(')');
        }
        if (hover != null && hover.getAction() == HoverEvent.Action.SHOW_TEXT) {
            text.append(" (hover: ").append(hoverText(hover).replace("\n", " | ")).append(')');
        }
        print(who, text.toString());
    }

    private static ClickEvent findClick(BaseComponent component) {
        if (component.getClickEvent() != null) {
            return component.getClickEvent();
        }
        if (component.getExtra() != null) {
            for (BaseComponent extra : component.getExtra()) {
                ClickEvent found = findClick(extra);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static HoverEvent findHover(BaseComponent component) {
        if (component.getHoverEvent() != null) {
            return component.getHoverEvent();
        }
        if (component.getExtra() != null) {
            for (BaseComponent extra : component.getExtra()) {
                HoverEvent found = findHover(extra);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String hoverText(HoverEvent hover) {
        StringBuilder text = new StringBuilder();
        for (Content content : hover.getContents()) {
            if (content instanceof Text) {
                Object value = ((Text) content).getValue();
                if (value instanceof BaseComponent[]) {
                    text.append(BaseComponent.toPlainText((BaseComponent[]) value));
                } else {
                    text.append(value);
                }
            }
        }
        return text.toString();
    }

    /**
     * A coordinate with at most three decimals and no trailing zeros: 64, 0.5, -3.142.
     */
    public static String number(double value) {
        return new BigDecimal(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String join(List<String> words) {
        StringBuilder text = new StringBuilder();
        for (String word : words) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(word);
        }
        return text.toString();
    }

    // ---- commands and permissions

    @Override
    public PluginCommand getPluginCommand(String name) {
        String wanted = name.toLowerCase(Locale.ENGLISH);
        if (plugin != null && wanted.startsWith(plugin.getName().toLowerCase(Locale.ENGLISH) + ":")) {
            wanted = wanted.substring(plugin.getName().length() + 1);
        }
        for (PluginCommand command : commands) {
            if (command.getName().equalsIgnoreCase(wanted)) {
                return command;
            }
        }
        for (PluginCommand command : commands) {
            for (String alias : command.getAliases()) {
                if (alias.equalsIgnoreCase(wanted)) {
                    return command;
                }
            }
        }
        return null;
    }

    /**
     * Runs a command line (without the slash) for the sender: the first word, lower-cased, is
     * the label. An unknown command tells the sender "Unknown command.".
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (sender == null || commandLine == null) {
            throw new IllegalArgumentException("Sender and command line cannot be null");
        }
        String[] args = commandLine.split(" ");
        PluginCommand target = args.length == 0 ? null : getPluginCommand(args[0]);
        if (target == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        String label = args[0].toLowerCase(Locale.ENGLISH);
        target.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    /**
     * What Tab offers after the text (without the slash): command names while the first word is
     * typed, else what the command completes; null for an unknown command.
     */
    public List<String> tabComplete(CommandSender sender, String text) {
        int space = text.indexOf(' ');
        if (space == -1) {
            List<String> names = new ArrayList<String>();
            for (PluginCommand command : commands) {
                List<String> labels = new ArrayList<String>();
                labels.add(command.getName());
                labels.addAll(command.getAliases());
                for (String label : labels) {
                    if (label.toLowerCase(Locale.ENGLISH).startsWith(text.toLowerCase(Locale.ENGLISH))) {
                        names.add("/" + label);
                    }
                }
            }
            Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
            return names;
        }
        String label = text.substring(0, space);
        PluginCommand target = getPluginCommand(label);
        if (target == null) {
            return null;
        }
        String[] args = text.substring(space + 1).split(" ", -1);
        try {
            return target.tabComplete(sender, label, args);
        } catch (CommandException ex) {
            System.err.println(ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void readPermissions(String yml) {
        defaultPermissions.clear();
        Object loaded = new Yaml().load(yml);
        Object permissions = loaded instanceof Map ? ((Map<String, Object>) loaded).get("permissions") : null;
        if (!(permissions instanceof Map)) {
            return;
        }
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) permissions).entrySet()) {
            Object value = entry.getValue() instanceof Map ? ((Map<Object, Object>) entry.getValue()).get("default") : null;
            String def = String.valueOf(value).toLowerCase(Locale.ENGLISH);
            if (def.equals("true") || def.equals("not op") || def.equals("notop") || def.equals("!op")) {
                defaultPermissions.add(String.valueOf(entry.getKey()).toLowerCase(Locale.ENGLISH));
            }
        }
    }

    /**
     * Whether plugin.yml gives the permission to players who are not op.
     */
    public boolean isDefaultPermission(String permission) {
        return permission != null && defaultPermissions.contains(permission.toLowerCase(Locale.ENGLISH));
    }

    private static String readResource(ClassLoader classLoader, String name) {
        InputStream in = classLoader.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                bytes.write(buf, 0, len);
            }
            in.close();
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new IllegalStateException("Could not read " + name, ex);
        }
    }

    private static boolean isInteger(String text) {
        return text.matches("-?\\d{1,9}");
    }

    private static boolean isNumber(String text) {
        return text.matches("\\d+(\\.\\d+)?");
    }

    // ---- Server

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<Player>(players.values()));
    }

    @Override
    public Player getPlayerExact(String name) {
        return name == null ? null : players.get(name.toLowerCase(Locale.ENGLISH));
    }

    /**
     * The player of that name ignoring case, else the online player whose name starts with it
     * and is shortest (the first to join among equals); null when none does.
     */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null || name == null) {
            return exact;
        }
        String prefix = name.toLowerCase(Locale.ENGLISH);
        Player found = null;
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
        return new CraftInventoryCustom(owner, size, title);
    }

    @Override
    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public File getBaseDir() {
        return baseDir;
    }
}
