/*
 * Wraps Rewards.yml at the data folder root; getInstance creates it on the first call and returns
 * that object thereafter.
 */
package com.mt.tournament.config;

public class WinnerReward extends ConfigLoader {
    
    public static WinnerReward instance;

    public WinnerReward() {
        super("Rewards.yml");
    }
    
    public static WinnerReward getInstance() {
        if (instance == null) {
            instance = new WinnerReward();
        }
        return instance;
    }    
}
