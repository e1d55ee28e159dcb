/*
 * Base for subcommands: a handler for trailing arguments, plus a name and aliases for lookup.
 */
package de.lorrirex.poker.commands.manager;

import org.bukkit.entity.Player;

public abstract class SubCommand {


    public abstract void onCommand(Player p, String[] args);

    public abstract String name();

    public abstract String[] aliases();

}
