package com.mt.tournament.config;

public class Messagess extends ConfigLoader {
    
    public static Messagess instance;
    public Messagess() {
        super("Messages.yml");
    }
    
    /**
     * Created on first call. Later calls share one in-memory config.
     */
    public static Messagess getInstance() {
        if (instance == null) {
            instance = new Messagess();
        }
        return instance;
    }
}
