package com.talbetor.mofangim.mvp.model;

/**
 * A page of the friend-circle permission list. The presenter hands it to the view as a whole and
 * reads no member itself.
 */
public class FriendCirclePermissionEntity {
}
