package com.talbetor.mofangim.mvp.model;

/**
 * A successful login: the user's id and access token, and the signature for the IM login.
 */
public class LoginResult {

    private Userinfo userinfo;
    private String userSig;

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public String getUserSig() {
        return userSig;
    }

    public static class Userinfo {
        private int id;
        private String token;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
