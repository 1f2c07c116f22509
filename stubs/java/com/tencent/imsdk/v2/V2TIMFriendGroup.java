/* Stand-in for the IM SDK (not served here): a named group of friends. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendGroup {
    String name;
    List<String> friendIDList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public long getFriendCount() {
        return friendIDList.size();
    }

    public List<String> getFriendIDList() {
        return friendIDList;
    }
}
