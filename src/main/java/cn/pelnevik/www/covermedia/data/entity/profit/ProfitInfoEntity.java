/*
 * Carries three profit amounts as whole ints plus a bound flag. The class is serializable and has
 * a readable toString. Each _yuan getter divides its int by 100 in float arithmetic, so 1234
 * becomes 12.34, while the plain getters return the raw int.
 */
package cn.pelnevik.www.covermedia.data.entity.profit;

import java.io.Serializable;

public class ProfitInfoEntity implements Serializable {


    private int total_profit;
    private int cash_profit;
    private int uncash_profit;
    private boolean is_binded;

    public int getCash_profit() {
        return cash_profit;
    }

    /**
     * The cast to float keeps the fraction: a cash_profit of 5 gives 0.05, where integer division
     * would give 0.
     */
    public float getCash_profit_yuan() {
        return ((float) cash_profit) / 100.0f;
    }

    public int getTotal_profit() {
        return total_profit;
    }

    public float getTotal_profit_yuan() {
        return ((float) total_profit) / 100.0f;
    }

    public int getUncash_profit() {
        return uncash_profit;
    }

    public float getUncash_profit_yuan() {
        return ((float) uncash_profit) / 100.0f;
    }

    /**
     * The getter name follows from the field name is_binded, which gives the doubled "Is".
     */
    public boolean isIs_binded() {
        return is_binded;
    }

    public void setCash_profit(int cash_profit) {
        this.cash_profit = cash_profit;
    }

    public void setIs_binded(boolean is_binded) {
        this.is_binded = is_binded;
    }

    public void setTotal_profit(int total_profit) {
        this.total_profit = total_profit;
    }

    public void setUncash_profit(int uncash_profit) {
        this.uncash_profit = uncash_profit;
    }

    @Override
    public String toString() {
        return "ProfitInfoEntity{" +
                "total_profit=" + total_profit +
                ", cash_profit=" + cash_profit +
                ", uncash_profit=" + uncash_profit +
                ", is_binded=" + is_binded +
                '}';
    }
}
