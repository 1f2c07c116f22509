/*
 * Wraps an HTML fragment in a full UTF-8 page with a device-width, non-zoomable viewport and a
 * style block, for loading into a WebView.
 */
package com.talbetor.mofangim.utils;

/**
 * 把服务端返回的 HTML 片段包成适合 WebView 显示的完整页面
 */
public class HtmlUtils {

    /**
     * 页面按屏幕宽度排版，图片不超过页面宽度，长单词和链接自动换行。
     *
     * @param body    HTML 片段
     * @param padding 页面四周留白（CSS 像素）
     */
    public static String getHtml2(String body, int padding) {
        // A null body gives an empty page; padding 12 becomes padding:12px in the body rule.
        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>"
                + "body{margin:0;padding:" + padding + "px;word-wrap:break-word;word-break:break-all;}"
                + "img{max-width:100%;height:auto;}"
                + "</style></head><body>"
                + (body == null ? "" : body)
                + "</body></html>";
    }
}
