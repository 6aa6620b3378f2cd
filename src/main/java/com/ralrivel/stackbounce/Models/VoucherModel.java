/*
 * Immutable record of a voucher's level, amount and coin value, set once in the constructor and
 * exposed only through getters.
 */
package com.ralrivel.stackbounce.Models;

public class VoucherModel {
    private final int level,amount;
    private final long coins;

    public VoucherModel(int level, int amount, long coins) {
        this.level = level;
        this.amount = amount;
        this.coins = coins;
    }
    
    public int getAmount() {
        return amount;
    }

    public long getCoins() {
        return coins;
    }

    public int getLevel() {
        return level;
    }

}
