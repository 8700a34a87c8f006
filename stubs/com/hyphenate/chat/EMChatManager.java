/*
 * Stand-in for the Hyphenate chat SDK's chat manager (no chat server): messages arrive through
 * deliver(), which files each in its sender's conversation and tells every message listener.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new ArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are kept in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public void deliver(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            EMConversation c = conversations.get(m.getFrom());
            if (c == null) conversations.put(m.getFrom(), c = new EMConversation(m.getFrom()));
            c.messages.add(m);
        }
        for (EMMessageListener l : new ArrayList<>(listeners)) l.onMessageReceived(messages);
    }
}
