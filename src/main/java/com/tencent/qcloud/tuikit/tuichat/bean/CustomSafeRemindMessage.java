/*
 * Serializable payload whose text field becomes both the summary and the content in
 * CustomSafeRemindMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomSafeRemindMessage implements Serializable {

    public String businessID = "remind";

    public String text = "";

    public int version = 0;
}
