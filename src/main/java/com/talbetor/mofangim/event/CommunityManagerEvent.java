/*
 * A serializable pair of a manager flag and a select type, built in one constructor call and read
 * or changed through accessors.
 */
package com.talbetor.mofangim.event;

import java.io.Serializable;

public class CommunityManagerEvent implements Serializable {
    private boolean isManager;
    private int selectType;

    public CommunityManagerEvent(boolean isManager,int selectType) {
        this.isManager = isManager;
        this.selectType = selectType;
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * The setter for isManager is named setManager, matching the getter isManager.
     */
    public void setManager(boolean manager) {
        isManager = manager;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
