package com.talbetor.mofangim.manager;

/**
 * A callback with no arguments, e.g. a tap on the empty or error view.
 */
public interface SimpleListener {
    void onResult();
}
