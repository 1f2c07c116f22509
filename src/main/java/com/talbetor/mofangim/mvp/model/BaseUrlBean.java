package com.talbetor.mofangim.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The dispatch file: candidate API addresses in order of preference, and the image and web
 * addresses to use with them.
 */
public class BaseUrlBean {

    private List<String> baseUrlList = new ArrayList<>();
    private String baseUrlImg = "";
    private String baseWebUrl = "";

    public List<String> getBaseUrlList() {
        return baseUrlList;
    }

    public String getBaseUrlImg() {
        return baseUrlImg;
    }

    public String getBaseWebUrl() {
        return baseWebUrl;
    }
}
