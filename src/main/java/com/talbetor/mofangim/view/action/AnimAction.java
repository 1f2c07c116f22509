/*
 * Holds two shared animation-style constants that implementing classes inherit directly.
 */
package com.talbetor.mofangim.view.action;

public interface AnimAction {

    int ANIM_DEFAULT = -1;
    int ANIM_EMPTY = 0;

}
