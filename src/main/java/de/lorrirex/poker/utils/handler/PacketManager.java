package de.lorrirex.poker.utils.handler;

import java.util.ArrayList;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_13_R2.ChatComponentText;
import net.minecraft.server.v1_13_R2.IChatBaseComponent;

import org.bukkit.entity.Player;

/**
 * Titles, clickable chat lines and the server's chat component for hologram names.
 */
public class PacketManager {

	public static void sendTitle(Player p, String title, String subtitle) {
		p.sendTitle(title, subtitle, 10, 70, 20);
	}

	/**
	 * A chat line that runs the command when clicked (none when it is empty) and shows the hover
	 * text.
	 */
	public static void sendChat(Player p, String text, String command, String hover) {
		TextComponent msg = new TextComponent(TextComponent.fromLegacyText(text));
		if (!command.isEmpty()) {
			msg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		}
		msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover).create()));
		p.spigot().sendMessage(msg);
	}

	public static void sendChat(ArrayList<Player> players, String text, String command, String hover) {
		for (Player p : players) {
			sendChat(p, text, command, hover);
		}
	}

	public static IChatBaseComponent getIChatBaseComponent(String text) {
		return new ChatComponentText(text);
	}
}
