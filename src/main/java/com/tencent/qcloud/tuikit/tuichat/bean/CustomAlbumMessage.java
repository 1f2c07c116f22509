/*
 * Serializable payload of album chat messages, filled from custom-element JSON by Gson in
 * CustomAlbumMessageBean; keys absent from the JSON keep these defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomAlbumMessage implements Serializable {

    public String businessID = "album_message";

    public String content = "";

    public String album_id = "";

    public String images = "";

    public String title = "";

    public String displayString = "";

    public int version = 0;
}
