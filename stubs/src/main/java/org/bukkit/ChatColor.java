// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit;

/** The chat colours the plug-in uses; toString() gives the code as shown in chat ("§" + code). */
public enum ChatColor {
    GRAY('7'),
    RED('c'),
    YELLOW('e');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    /** Removes every "§" together with the character after it. */
    public static String stripColor(String input) {
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == COLOR_CHAR) {
                i++;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
