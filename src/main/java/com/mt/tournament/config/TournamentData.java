/*
 * Wraps Storage/TournamentData.yml, where the Ranking block counts live; getInstance builds it on
 * first call and reuses it afterward.
 */
package com.mt.tournament.config;

public class TournamentData extends ConfigLoader {
    
    private static TournamentData instance;

    public TournamentData() {
        super("Storage", "TournamentData.yml");
    }   
    
    public static TournamentData getInstance() {
        if (instance == null) {
            instance = new TournamentData();
        }
        return instance;
    }
}
