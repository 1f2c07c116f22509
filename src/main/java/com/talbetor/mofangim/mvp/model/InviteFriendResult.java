package com.talbetor.mofangim.mvp.model;

/**
 * Reply to the register-link (invite poster) request. It is only passed on to the view.
 */
public class InviteFriendResult {
}
