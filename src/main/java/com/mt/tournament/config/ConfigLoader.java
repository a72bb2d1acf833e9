/*
 * Each subclass names one YAML file in the plugin's data folder. Construction resolves that file,
 * copies a bundled resource of the same name there if it is absent, and parses the file into a
 * FileConfiguration. Callers change values through getConfig and persist them with saveFile, and
 * checked I/O errors are printed rather than thrown.
 */
package com.mt.tournament.config;

import com.mt.tournament.Tournament;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class ConfigLoader {

	/**
	 * Captured once when this class is first initialized, so later changes to Tournament.plugin
	 * are not seen here.
	 */
	protected static final Tournament plugin = Tournament.plugin;
	protected String fileName;
        protected File file;
        protected FileConfiguration config;
	
	public ConfigLoader(String path, String filename) {
		this.fileName = filename;
		this.file = new File(plugin.getDataFolder(), path + File.separator + filename);
		loadFile();
	}
	
	public ConfigLoader(String filename) {
		this.fileName = filename;
		this.file = new File(plugin.getDataFolder(), filename);
		loadFile();
	}	

        public FileConfiguration getConfig() {
            return this.config;
        }
        
	public void saveFile(){
		try {
			config.save(file);
		} catch (IOException ioe) { ioe.printStackTrace(); }
	}
	
        public void reloadFile() {
	    try {
	        // Loads into the existing config object instead of replacing it, so references already
	        // returned by getConfig keep pointing at it.
	        config.load(file);
	    } catch (IOException ioe) { ioe.printStackTrace(); }
	    catch (InvalidConfigurationException e) { e.printStackTrace(); }
	}
	
	public void loadFile() {
		if(!file.exists()){
                    plugin.log("Creating " + this.fileName + " file...");
                    this.createFile();
                }
                
		else {
                    plugin.log("Loading " + this.fileName + " file...");
		}
		// Runs on both branches, so config is set even when createFile found no bundled resource
		// to copy.
		config = YamlConfiguration.loadConfiguration(file);
	}
	
        protected void createFile() {
            if (file.exists())
				return;
			file.getParentFile().mkdirs();
			// The resource is looked up by bare file name, ignoring the subfolder passed to the
			// two-argument constructor.
			InputStream input = plugin.getResource(fileName);
			if(input != null) {
				try {
					copyStreamToFile(input, file);
				} catch (Exception e) { e.printStackTrace(); }
			} else { plugin.getLogger().severe("Missing resoruce file: " + this.fileName + " please notify plugin author"); }
        }
        
        private static void copyStreamToFile(InputStream inputStream, File file) throws Exception {
            OutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            byte[] bytes = new byte[32];

            while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
            }
            inputStream.close();
            outputStream.close();
        }
}
