/*
 * Wraps Messages.yml at the data folder root, created by getInstance on its first call and reused
 * afterward.
 */
package com.mt.tournament.config;

public class Messages extends ConfigLoader {
    
    public static Messages instance;
    public Messages() {
        super("Messages.yml");
    }
    
    public static Messages getInstance() {
        if (instance == null) {
            instance = new Messages();
        }
        return instance;
    }
}
