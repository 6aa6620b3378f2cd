/*
 * Holds one player's record as parsed from a string map supplied by the database layer. Id, name
 * and blocked flag are fixed, while tickets, level, high score and coins can be changed through
 * setters. UserManager builds it through parse and replaces it whenever a server reply carries
 * fresh data.
 */
package com.ralrivel.stackbounce.Models;

import java.util.HashMap;

public class UserModel {
    private final String userId,name;
    private final boolean blocked;
    private int tickets,level;
    private long highScore,coins;
    private UserModel(String userId,String name,boolean blocked, int tickets, int level, long highScore, long coins) {
        this.userId = userId;
        this.name = name;
        this.blocked = blocked;
        this.tickets = tickets;
        this.level = level;
        this.highScore = highScore;
        this.coins = coins;
    }
    /**
     * Every numeric key must be present and hold a decimal integer within its type's range, or
     * parseInt and parseLong throw NumberFormatException. Blocked is true only for a
     * case-insensitive "true", so a missing value gives false. A missing UserId or Name simply
     * stays null.
     */
    public static UserModel parse(HashMap<String,String> data){
        String userId = data.get("UserId");
        String name = data.get("Name");
        boolean blocked = Boolean.parseBoolean(data.get("Blocked"));
        int tickets = Integer.parseInt(data.get("Tickets"));
        int level = Integer.parseInt(data.get("Level"));
        long highScore = Long.parseLong(data.get("HighScore"));
        long coins = Long.parseLong(data.get("Coins"));

        return new UserModel(userId,name,blocked,tickets,level,highScore,coins);
    }

    public long getCoins() {
        return coins;
    }

    public long getHighScore() {
        return highScore;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getTickets() {
        return tickets;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setHighScore(long highScore) {
        this.highScore = highScore;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }
}
