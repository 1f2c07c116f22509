/*
 * Serializable payload of business-card messages; CustomBusinessCardMessageBean parses it with
 * Gson and shows displayString as the summary.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomBusinessCardMessage implements Serializable {
    public String businessID = "user_card_message";

    public String title = "";
    public String avatar = "";
    public String user_id = "";

    public String displayString = "";

    public int version = 0;
}
