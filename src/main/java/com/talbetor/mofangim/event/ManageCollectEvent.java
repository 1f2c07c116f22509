package com.talbetor.mofangim.event;

/**
 * A manage action on the collection pages: whether manage mode is on, the action ("manage",
 * "cancel_manage" or "send") and the page index (mode) it applies to.
 */
public class ManageCollectEvent {
    private final boolean isManage;
    private final String type;
    private final int mode;

    public ManageCollectEvent(boolean isManage, String type, int mode) {
        this.isManage = isManage;
        this.type = type;
        this.mode = mode;
    }

    public boolean isManage() {
        return isManage;
    }

    public String getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }
}
