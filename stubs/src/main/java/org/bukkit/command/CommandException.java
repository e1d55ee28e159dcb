// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.command;

public class CommandException extends RuntimeException {

    public CommandException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
