package com.talbetor.mofangim.mvp.model;

/**
 * An agreement text (user agreement, privacy policy ...) as HTML in content.
 */
public class RegisterAgreementResult {

    private String content;

    public String getContent() {
        return content;
    }
}
