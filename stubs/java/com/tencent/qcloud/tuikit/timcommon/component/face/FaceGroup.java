/* Stand-in for TUIKit (not served here): a named set of stickers shown as pages of a grid. */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceGroup {
    private int groupID;
    private int pageColumnCount;
    private int pageRowCount;
    private String faceGroupIconUrl;
    // Keeps the order the faces were added in.
    private final LinkedHashMap<String, CustomFace> faces = new LinkedHashMap<>();

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public int getPageColumnCount() {
        return pageColumnCount;
    }

    public void setPageColumnCount(int pageColumnCount) {
        this.pageColumnCount = pageColumnCount;
    }

    public int getPageRowCount() {
        return pageRowCount;
    }

    public void setPageRowCount(int pageRowCount) {
        this.pageRowCount = pageRowCount;
    }

    public String getFaceGroupIconUrl() {
        return faceGroupIconUrl;
    }

    public void setFaceGroupIconUrl(String faceGroupIconUrl) {
        this.faceGroupIconUrl = faceGroupIconUrl;
    }

    /** Adds a face, replacing any face with the same key. */
    public void addFace(String faceKey, CustomFace face) {
        faces.put(faceKey, face);
    }

    public void resetFaces() {
        faces.clear();
    }

    public Map<String, CustomFace> getFaces() {
        return faces;
    }
}
