/*
 * Registers every listener of the poker game with the server's plugin manager, each bound to the
 * plugin instance, so constructing one EventManager is what switches event handling on.
 */
package de.lorrirex.poker.events;

import de.lorrirex.poker.commands.set.ListTableCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.gui.einsatz.EinsatzClickHandler;
import de.lorrirex.poker.main.gui.poolin_money.ClickHandler;
import de.lorrirex.poker.main.gui.poolin_money.blindchoose.BlindsChooseClickHandler;

import org.bukkit.plugin.PluginManager;

public class EventManager {

    public EventManager(Poker pl) {
        PluginManager pm = pl.getServer().getPluginManager();
        pm.registerEvents(new ItemHandler(pl), pl);
        pm.registerEvents(new ActionShortCutHandler(pl), pl);
        pm.registerEvents(new ShiftHandler(pl), pl);
        // QuitHandler alone takes no plugin argument; it reads the plugin through
        // Poker.getInstance() in a static field.
        pm.registerEvents(new QuitHandler(), pl);
        pm.registerEvents(new EinsatzClickHandler(pl), pl);
        pm.registerEvents(new ClickHandler(pl), pl);
        pm.registerEvents(new BlindsChooseClickHandler(), pl);
        pm.registerEvents(new ListTableCommand(pl), pl);
    }
}
