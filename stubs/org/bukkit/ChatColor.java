// Stand-in for Bukkit's ChatColor (no registry here serves Bukkit): the one call the plug-in makes.
package org.bukkit;

public final class ChatColor {

    /**
     * Turns altColorChar followed by a colour (0-9, a-f) or format (k-o, r) code into the section
     * sign and that code.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Upper-case codes stay upper-case here, where Bukkit lowers them.
        return textToTranslate.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
