// Stand-in for the Bukkit server API. Set up by ServerConsole.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    Map<?, ?> description;
    File dataFolder;
    Logger logger;

    public void onEnable() { }

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return logger; }

    public InputStream getResource(String filename) { return getClass().getResourceAsStream("/" + filename); }

    /** A command that plugin.yml declares, or null. */
    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? Bukkit.getPluginCommand(name) : null;
    }
}
