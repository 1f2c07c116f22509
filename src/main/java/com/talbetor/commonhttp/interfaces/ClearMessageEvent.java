package com.talbetor.commonhttp.interfaces;

/**
 * Asks for the chat history to be cleared. The id names the conversation's contact; "0" means
 * every conversation.
 */
public class ClearMessageEvent {
    private final String id;

    public ClearMessageEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
