package com.talbetor.mofangim.mvp.model;

/**
 * Membership data for the redemption screen. The presenter passes it on whole to the view.
 */
public class MemberRedemptionEntity {
}
