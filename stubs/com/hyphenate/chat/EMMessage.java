/* Stand-in for the Hyphenate chat SDK's message (the SDK isn't rebuilt): a text from a sender. */
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final String text;
    private final long msgTime;

    public EMMessage(String from, String text, long msgTime) {
        this.from = from;
        this.text = text;
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
