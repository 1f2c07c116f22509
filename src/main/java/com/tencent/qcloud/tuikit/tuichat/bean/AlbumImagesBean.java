/*
 * Serializable holder pairing an integer type with a picture string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class AlbumImagesBean implements Serializable {

    public int type;
    public String pic;

}
