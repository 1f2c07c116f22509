/*
 * String constants, each under a fixed name; as interface fields they are implicitly public,
 * static and final. Some values differ from their names, for example user_name holds "name" and
 * accessToken holds "ACCESS_TOKEN".
 */
package com.talbetor.commonhttp.base;

public interface SpFiled {
    String time = "time";
    String accessToken = "ACCESS_TOKEN";
    String invite_code = "invite_code";
    String avatar = "avatar";
    String mobile = "mobile";
    String user_name = "name";
    String community_id = "community_id";
    String community_name = "community_name";
    String city_id = "city_id";
    /**
     * The constants ending in 1 hold values separate from their unsuffixed counterparts.
     */
    String city_id1 = "city_id1";
    String community_id1 = "community_id1";
    String community_name1 = "community_name1";
    String city_name1 = "city_name1";
    String count = "count";
    String uid = "uid";
    String fee = "fee";
    String MF_ID = "mf_id";
    String language = "LANGUAGE";
    String USER_SIG = "userSig";
    String is_level = "is_level";
    String real_name = "real_name";
    String statuslh = "statuslh";
    String is_maindarao = "is_maindarao";
    String groupSwitch = "groupSwitch";
    String is_push = "is_push";
    /**
     * The values of these four begin with a space, which is part of the string, so only that exact
     * spelling matches them.
     */
    String is_input = " is_input";
    String is_quen = " is_quen";
    String level = " level";
    String user_id = " user_id";
    String community_open = "community_open";
    String lng = "lng";
    String lat = "lat";

    String userBean = "userBean";

    String is_search = "is_search";

    String close_sound = "close_sound";

    String IS_AGREE_APP_PRIVACY_PROTOCOL = "is_agree_app_privacy_protocol";

    String IS_COMMUNITY_RULE_TIP_SHOWED = "isCommunityRuleTipShowed";

    String IS_GROUP_ALBUM_UPLOAD_TIP_SHOWED = "isGroupAlbumUploadTipShowed";

    String IS_REMIND_WORDS_TIP_SHOWED = "isRemindWordsTipShowed";

    String location = "location";
}
