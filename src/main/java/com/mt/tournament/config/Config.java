package com.mt.tournament.config;

public class Config extends ConfigLoader {
    
    public static Config instance;
    public Config() {
        super("config.yml");
    }
    
    /**
     * Created on first call. Later calls share one in-memory config.yml.
     */
    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }
}
