/* Stand-in for TUIKit (not served here): the registry of sticker groups of the chat input. */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.util.ArrayList;
import java.util.List;

public class FaceManager {
    private static final List<FaceGroup> FACE_GROUPS = new ArrayList<>();

    private FaceManager() {
    }

    public static synchronized List<FaceGroup> getFaceGroupList() {
        return new ArrayList<>(FACE_GROUPS);
    }

    /**
     * Registers the group under the given id. A group already registered under that id is
     * replaced in place, so the order of groups stays the same.
     */
    public static synchronized void addFaceGroup(int groupID, FaceGroup faceGroup) {
        faceGroup.setGroupID(groupID);
        for (int i = 0; i < FACE_GROUPS.size(); i++) {
            if (FACE_GROUPS.get(i).getGroupID() == groupID) {
                FACE_GROUPS.set(i, faceGroup);
                return;
            }
        }
        FACE_GROUPS.add(faceGroup);
    }
}
