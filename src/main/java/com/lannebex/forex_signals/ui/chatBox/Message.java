/*
 * Holds one chat record for Firebase in two shapes. info fills the chat's status fields, and
 * messages fills a single message's text, sender and timestamp. Fields not set by the method used
 * stay null, or false for seen.
 */
package com.lannebex.forex_signals.ui.chatBox;

public class Message {
    boolean seen;
    String name, lastSeen, mobile, text, from, timestamp;
    /**
     * Fills only the fields of the "info" record and leaves text, from and timestamp unset.
     */
    public void info(String name, String lastSeen, boolean seen, String mobile) {
        this.lastSeen = lastSeen;
        this.name = name;
        this.seen = seen;
        this.mobile = mobile;
    }
    /**
     * The timestamp is a string of milliseconds, which ChatAdapter later parses with
     * Long.parseLong.
     */
    public void messages(String text, String from, String timestamp) {
        this.text = text;
        this.from = from;
        this.timestamp = timestamp;
    }
    public String getText() {
        return this.text;
    }
    public String getFrom() { return this.from; }
    public String getTimestamp() { return this.timestamp; }
    public String getName() { return this.name; }
    public String getLastSeen() { return this.lastSeen; }
    public boolean isSeen() { return this.seen; }
    public String getMobile() { return this.mobile; }
}
