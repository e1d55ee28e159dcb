// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Turns the commands section of plugin.yml into commands owned by the plug-in. */
public class PluginCommandYamlParser {

    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<Command>();
        for (String name : plugin.getDescription().getCommands().keySet()) {
            commands.add(new PluginCommand(name, plugin));
        }
        return commands;
    }
}
