package com.yy.pushsvc.model;

/**
 * The account a device binds to, with the platform it signed in on.
 */
public class TicketInfo {
    public final String account;
    public final int platformType;
    public final String platformValue;

    public TicketInfo(String account, int platformType, String platformValue) {
        this.account = account;
        this.platformType = platformType;
        this.platformValue = platformValue;
    }

    @Override
    public String toString() {
        return "TicketInfo{account=" + account + ", platformType=" + platformType + ", platformValue=" + platformValue + "}";
    }
}
