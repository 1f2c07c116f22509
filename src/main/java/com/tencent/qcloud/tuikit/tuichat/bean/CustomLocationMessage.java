/*
 * Serializable payload of location messages, parsed with Gson by CustomLocationMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomLocationMessage implements Serializable {

    public String businessID = "location_message";

    public String title = "";
    public String subTitle = "";
    public String picUrl = "";

    /**
     * Coordinates stay 0 when the JSON omits them.
     */
    public double latitude = 0;
    public double longitude = 0;

    public String displayString = "";

    public int version = 0;
}
