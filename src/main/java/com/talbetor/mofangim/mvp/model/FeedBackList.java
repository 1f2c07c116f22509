package com.talbetor.mofangim.mvp.model;

/**
 * One page of the user's feedback list. The app only declares it as the reply type of
 * feedBackList and reads nothing from it.
 */
public class FeedBackList {
}
