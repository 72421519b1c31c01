/*
 * Plain data record for one signal as stored in the database, read through getters by CallSwitch
 * and CoinsSystem. The time value also serves as the call's identifier, and status selects its
 * display state.
 */
package com.lannebex.forex_signals.ui.dashboards;

public class CallModel {

    String script, t1, t2, signal, leave_price, price, sl, profit;
    long time;
    int status;

    /**
     * The no-argument constructor lets the database mapping create an instance before it fills the
     * fields.
     */
    CallModel() {
    }

    public String getProfit() {
        // Wraps the value in brackets so it can be appended to status text, e.g. "12" becomes
        // "(12)". A missing value gives "(null)".
        return "(" + profit + ")";
    }

    public String getScript() {
        return script;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getSignal() {
        return signal;
    }

    public long getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getSl() {
        return sl;
    }

    public String getLeave_price() {
        return leave_price;
    }
}
