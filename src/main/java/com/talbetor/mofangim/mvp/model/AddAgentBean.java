package com.talbetor.mofangim.mvp.model;

/**
 * Reply of creating an agent seat: the IM id of the new seat account.
 */
public class AddAgentBean {

    private int im_id;

    public int getIm_id() {
        return im_id;
    }
}
