/*
 * Routes the plugin's chat commands to subcommand objects. The constructor registers one instance
 * as executor for the poker, pokerEco and pokerSet commands and fills one shared list of
 * subcommands, so all three labels dispatch through the same lookup. onCommand takes the first
 * argument, finds a subcommand by case-insensitive name or alias, and hands it the remaining
 * arguments; a missing or unknown word falls back to a plugin info message. The public string
 * fields hold the names that each subcommand's name() reads back through the plugin, and
 * onTabComplete suggests a fixed set of first words.
 */
package de.lorrirex.poker.commands.manager;

import de.lorrirex.poker.commands.ban.BanCommand;
import de.lorrirex.poker.commands.ban.KickCommand;
import de.lorrirex.poker.commands.ban.UnBanCommand;
import de.lorrirex.poker.commands.eco.GetMoneyCommand;
import de.lorrirex.poker.commands.eco.GiveMoneyCommand;
import de.lorrirex.poker.commands.eco.RemoveMoneyCommand;
import de.lorrirex.poker.commands.eco.SetMoneyCommand;
import de.lorrirex.poker.commands.normal.CreateCommand;
import de.lorrirex.poker.commands.normal.HelpCommand;
import de.lorrirex.poker.commands.normal.InviteCommand;
import de.lorrirex.poker.commands.normal.JoinCommand;
import de.lorrirex.poker.commands.normal.QuitCommand;
import de.lorrirex.poker.commands.set.DeleteTableCommand;
import de.lorrirex.poker.commands.set.ListTableCommand;
import de.lorrirex.poker.commands.set.SetTableCommand;
import de.lorrirex.poker.main.Poker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor, TabExecutor {

    Poker pl;

    /**
     * Field initializers, including the commands list, run before this constructor body even
     * though they appear later in the class, so the adds below land in an existing list. The
     * registration order here is also the search order used by get.
     */
    public CommandManager(Poker pl) {
        this.pl = pl;

        pl.getCommand(PokerCMD).setExecutor(this);
        pl.getCommand(PokerECO).setExecutor(this);
        pl.getCommand(PokerSET).setExecutor(this);

        commands.add(new JoinCommand());
        commands.add(new QuitCommand(pl));
        commands.add(new CreateCommand(pl));
        commands.add(new InviteCommand(pl));
        commands.add(new HelpCommand(pl));
        commands.add(new SetTableCommand(pl));
        commands.add(new DeleteTableCommand(pl));
        commands.add(new ListTableCommand(pl));
        commands.add(new GiveMoneyCommand(pl));
        commands.add(new RemoveMoneyCommand(pl));
        commands.add(new SetMoneyCommand(pl));
        commands.add(new GetMoneyCommand(pl));
        commands.add(new BanCommand(pl));
        commands.add(new UnBanCommand(pl));
        commands.add(new KickCommand(pl));

    }


    private ArrayList<SubCommand> commands = new ArrayList<>();
    public String PokerCMD = "poker";
    public String PokerECO = "pokerEco";
    public String PokerSET = "pokerSet";
    public String join = "join";
    public String quit = "quit";
    public String create = "create";
    public String invite = "invite";
    public String help = "help";



    public String setTable = "setTable";
    public String deleteTable = "deleteTable";
    public String listTable = "listTable";

    public String giveMoney = "giveMoney";
    public String removeMoney = "removeMoney";
    public String setMoney = "setMoney";
    public String getMoney = "getMoney";


    public String ban = "ban";
    public String kick = "kick";
    public String unban = "unban";


    /**
     * Always returns true, so Bukkit never prints the command's usage text. The command and label
     * are ignored, so every registered label reaches the same subcommands.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Sorry, only player are allowed to execute these commands.");
            return true;
        }
        Player p = (Player) sender;

        if (args.length == 0) {
            sendHelp(p);
            return true;
        }
        SubCommand target = get(args[0]);
        if (target == null) {
            sendHelp(p);
            return true;
        }
        // Drops the subcommand word: for /poker join t1 the args are [join, t1] and JoinCommand
        // receives [t1].
        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(args));
        arrayList.remove(0);

        // Any exception from a subcommand is caught here. The player gets a short notice, while
        // the stack trace and the full argument array go to the console.
        try {
            target.onCommand(p, arrayList.parallelStream().toArray(String[]::new));
        } catch (Exception ex) {
            p.sendMessage("§cSorry, an error has occurred.");
            ex.printStackTrace();

            Bukkit.getConsoleSender().sendMessage("§3Poker §6> §cError: An error has occurred while executing a command. ( §6" + Arrays.toString(args) + " §c)");
        }

        return true;
    }


    private void sendHelp(Player p) {
        p.sendMessage("§3---------- §l" + pl.getDescription().getName() + " §3----------- \n" +
                "§3Poker §6> " + "§aName: §6" + pl.getDescription().getName() + "\n" +
                "§3Poker §6> " + "§aVersion: §6" + pl.getDescription().getVersion() + "\n" +
                "§3Poker §6> " + "§aAuthor: " + pl.getDescription().getAuthors() + "\n" +
                "§3Poker §6> " + "§3§ofor help: §o/" + PokerCMD + " help (set/eco)");
    }

    /**
     * Scans in registration order and returns the first subcommand whose name, or failing that one
     * of its aliases, equals the word ignoring case. Null means no match.
     */
    private SubCommand get(String name) {
        for (SubCommand sc : commands) {
            if (sc.name().equalsIgnoreCase(name)) {
                return sc;
            }

            for (String alias : sc.aliases()) {
                if(name.equalsIgnoreCase(alias)) {
                    return sc;
                }
            }
        }
        return null;
    }


    String[] subCommands = {"join", "quit", "create", "invite"};

    /**
     * Completes only the first argument; with zero or several arguments it returns null, which
     * leaves completion to Bukkit's default. Suggestions come from the fixed subCommands array,
     * not from the registered list.
     */
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0 || args.length > 1) {
            return null;
        }
        if (args[0].equals("")) {
            return Arrays.asList(subCommands);
        }
        ArrayList<String> allSubCommands = new ArrayList<>();

        // Prefix matching is case-sensitive: q yields [quit], while J yields an empty list.
        for(String subCommand : subCommands) {
            if (subCommand.startsWith(args[0])) {
                allSubCommands.add(subCommand);
            }
        }

        Collections.sort(allSubCommands);
        return allSubCommands;
    }

}
