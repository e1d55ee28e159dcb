// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Turns the commands section of plugin.yml into commands owned by the plug-in.
 */
public class PluginCommandYamlParser {

    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<Command>();
        Map<String, Map<String, Object>> map = plugin.getDescription().getCommands();
        if (map == null) {
            return commands;
        }
        for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Map<String, Object> details = entry.getValue();
            if (details != null) {
                Object usage = details.get("usage");
                if (usage != null) {
                    command.setUsage(usage.toString());
                }
                Object aliases = details.get("aliases");
                List<String> names = new ArrayList<String>();
                if (aliases instanceof List) {
                    for (Object alias : (List<?>) aliases) {
                        names.add(alias.toString());
                    }
                } else if (aliases != null) {
                    names.add(aliases.toString());
                }
                command.setAliases(names);
            }
            commands.add(command);
        }
        return commands;
    }
}
