/*
 * Seats players at poker tables in two stages. onCommand checks ban, tables and balance and
 * chooses a table. Depending on whether the table already has a game state, it opens either a
 * create or a join pool-in inventory. The static create and join methods finish the seating from
 * values stored per player in PoolinInventory's maps (tempMoney, and for create also the blind
 * maps). Table state lives in TableDetails' static maps and in the plugin's game state manager,
 * which the other commands share.
 */
package de.lorrirex.poker.commands.normal;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.gamestates.init.LobbyState;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.main.gui.poolin_money.PoolinInventory;
import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.PlayerManage;
import de.lorrirex.poker.utils.PoolinMoneyManager;
import de.lorrirex.poker.utils.handler.BalanceHandler;
import de.lorrirex.poker.utils.handler.BanHandler;
import de.lorrirex.poker.utils.handler.PacketManager;
import de.lorrirex.poker.utils.handler.SpawnHandler;
import de.lorrirex.poker.utils.handler.TableHandler;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class JoinCommand extends SubCommand {

    public JoinCommand() {}
    /**
     * Resolved once when the class is initialized, which happens no later than the new
     * JoinCommand() in CommandManager, so Poker.getInstance() must already return the plugin by
     * then.
     */
    static Poker pl = Poker.getInstance();
    @Override
    public void onCommand(Player p, String[] args) {
        if(BanHandler.isBanned(p)) {
            p.sendMessage("§cYou are banned!");
            return;
        } else if(TableHandler.getAllTable().size() == 0) {
            p.sendMessage("§cThere are no tables yet. Please call an admin. For help /poker help set");
            return;
        } else if(BalanceHandler.getMoney(p.getName()) < 1.0) {
            p.sendMessage("§cYou don't have enough money.");
            return;
        }

        String table = TableHandler.getAllTable().get(new Random().nextInt(TableHandler.getAllTable().size()));
        if(args.length == 1) {
            table = args[0];
        }

        if(TableHandler.getAllLocation(table).isEmpty()) {
            PacketManager.sendChat(p, "§cInvalid table. For a list type: /poker list", "/poker list", "click to see a list");
            return;

        }
        // No game state means the table is not open yet, so joining turns into creating a public
        // table, which needs poker.create.public.
        if(pl.getGameStateManager().getCurrentGameState(table) == null) {
            if (!p.hasPermission("poker.create.public")) {
                p.sendMessage("§cYou don't have the permission to execute this command.");
                return;
            }
            PoolinInventory.openCreateInventory(p, table, "public");
            return;
        }
        String privacy = "public";
        if(TableDetails.isPrivate.get(table)) {
            privacy = "private";
        }
        // The table counts as full once the player count reaches either its number of stored
        // locations or LobbyState.MAX_PLAYERS, whichever is smaller. With 4 locations and a larger
        // MAX_PLAYERS, 4 seated players already block further joins.
        if(pl.roundPlayers(table).size() < TableHandler.getAllLocation(table).size() && pl.roundPlayers(table).size() < LobbyState.MAX_PLAYERS) {
            if(privacy.equals("private")) {
                // A private table needs an invite whose stored table name equals this one exactly,
                // case included.
                if(!InviteCommand.invite.containsKey(p) || !InviteCommand.invite.get(p).equals(table)) {
                    p.sendMessage("§cYou don't have been invited yet.");
                    return;
                }
            }
            PoolinInventory.openJoinInventory(p, table, privacy);
        } else {
            p.sendMessage("§cThis table is full.");
            return;
        }
    }

    /**
     * Reads the tempMoney, bigBlindHash and smallBlindHash entries for p. The pool-in amount moves
     * from the balance into pool money before tempMoney is cleared. The blinds are copied from the
     * player-keyed maps into the table-keyed ones, and the broadcast reads the big blind only
     * after it is stored. The lobby state is set last.
     */
    public static void create(Player p, String table,  String privacy) {
        if(pl.getGameStateManager().getCurrentGameState(table) != null) {
            p.closeInventory();
            PacketManager.sendChat(p, "§6Table is already opened!", "/poker join " + table, "click to join");
            return;
        } else {
            p.closeInventory();
            PlayerManage.saveData(p);
            BalanceHandler.removeMoney(p.getName(), PoolinInventory.tempMoney.get(p));
            PoolinMoneyManager.addPoolinMoney(p, PoolinInventory.tempMoney.get(p));
            PoolinInventory.tempMoney.remove(p);
            SpawnHandler.spawnPlayerInARow(p, table);
            TableDetails.addPlayer(p, table);
            TableDetails.bigBlind.put(table, PoolinInventory.bigBlindHash.get(p));
            TableDetails.smallBlind.put(table, PoolinInventory.smallBlindHash.get(p));
            // Every online player gets a clickable broadcast whether the table is private or not;
            // the flag stored in isPrivate is what later makes onCommand demand an invite.
            if(privacy.equals("private")) {
                TableDetails.isPrivate.put(table, true);
                Bukkit.getOnlinePlayers().forEach(all -> {
                        PacketManager.sendChat(all, "§6[PLAYER] §7opened a private table §3[TABLE] §7with a bigblind of §5[BIGBLIND]".replace("[TABLE]", table).replace("[PLAYER]", p.getName()).replace("[BIGBLIND]", String.valueOf(TableDetails.bigBlind.get(table))), "/poker join " + table, "click to join");
                });
            } else {
                TableDetails.isPrivate.put(table, false);
                Bukkit.getOnlinePlayers().forEach(all -> {
                    PacketManager.sendChat(all, "§6[PLAYER] §7opened a public table §3[TABLE] §7with a bigblind of §5[BIGBLIND]".replace("[TABLE]", table).replace("[PLAYER]", p.getName()).replace("[BIGBLIND]", String.valueOf(TableDetails.bigBlind.get(table))), "/poker join " + table, "click to join");
                });
            }
            pl.getGameStateManager().setGameState(GameStates.LOBBY_STATE, table);


            p.setGameMode(GameMode.ADVENTURE);
            p.getInventory().clear();
            p.setHealth(20.0D);
            p.setFoodLevel(20);
        }
    }

    /**
     * Re-checks the table after the inventory step, since it may have closed or filled meanwhile.
     * A closed table is recreated through create when the player may create public tables, and
     * privacy is used only on that path.
     */
    public static void join(String table, Player p, String privacy) {
        PlayerManage.saveData(p);
            if (pl.getGameStateManager().getCurrentGameState(table) == null) {
                if (!p.hasPermission("poker.create.public")) {
                    p.closeInventory();
                    PacketManager.sendChat(p, "§cThis table was closed.", "/poker list ", "click to see a other");
                    return;
                }
                create(p, table, privacy);
            } else if (pl.roundPlayers(table).size() >= TableHandler.getAllLocation(table).size() || pl.roundPlayers(table).size() >= LobbyState.MAX_PLAYERS) {
                // The last seat may have been taken while the GUI was open.
                p.closeInventory();
                p.sendMessage("§cThis table is full.");
            } else {
                p.closeInventory();
                BalanceHandler.removeMoney(p.getName(), PoolinInventory.tempMoney.get(p));
                PoolinMoneyManager.addPoolinMoney(p, PoolinInventory.tempMoney.get(p));
                SpawnHandler.spawnPlayerInARow(p, table);
                TableDetails.addPlayer(p, table);
                // The broadcast reads tempMoney, so it has to stay before the remove that follows.
                Msg.sendAllChat("§6[PLAYER] §ajoined the table with in pool money of §5[MONEY]".replace("[PLAYER]", p.getName()).replace("[MONEY]", String.valueOf(PoolinInventory.tempMoney.get(p))), table);
                PoolinInventory.tempMoney.remove(p);
                p.getInventory().clear();
                p.setHealth(20.0D);
                p.setFoodLevel(20);
                // Joining a table whose state is a LobbyState gives adventure mode and asks the
                // lobby to try starting; under any other state the newcomer is put in spectator
                // mode.
                if (pl.getGameStateManager().getCurrentGameState(table) instanceof LobbyState) {
                    p.setGameMode(GameMode.ADVENTURE);
                    ((LobbyState) pl.getGameStateManager().getCurrentGameState(table)).tryStart(table);
                } else {
                    p.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

    @Override
    public String name() {
        return pl.getCmdManager().join;
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
