/*
 * Serializable payload of note messages; CustomNotesMessageBean parses it with Gson and uses
 * displayString as the summary.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomNotesMessage implements Serializable {

    public String businessID = "collect_note_message";

    public String nickname = "";

    public String bj_id = "";

    public String content = "";

    public String images = "";

    public String displayString = "";

    public int version = 0;
}
