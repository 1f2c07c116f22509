/*
 * Declares the Retrofit contract for the app's HTTP backend: each abstract method binds one
 * endpoint path and its form fields, query, JSON body or multipart part to a typed reply, and
 * Retrofit generates the implementation at runtime. Most replies are BaseJson<T> envelopes, and a
 * few are BaseData or a raw ResponseBody. Call methods are executed or enqueued by the caller,
 * while Observable methods need an RxJava2 call adapter on the Retrofit instance and send nothing
 * until subscribed. Several paths are declared more than once with different fields or return
 * types, for example setGroupChat for name and notice, for banning, and for the avatar, so the
 * server tells these operations apart by which fields arrive. Paths beginning with a slash resolve
 * against the host root, and the others resolve against the base URL's path.
 */
package com.talbetor.commonhttp.http;

import com.talbetor.commonhttp.base.BaseData;
import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.model.BlackFriendsBean;
import com.talbetor.mofangim.mvp.model.CityBeanResult;
import com.talbetor.mofangim.mvp.model.CommunityListBean;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.commonhttp.model.GroupInfor;
import com.talbetor.mofangim.mvp.model.InformationResult;
import com.talbetor.mofangim.mvp.model.LoginResult;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.mvp.model.NoticeListResult;
import com.talbetor.mofangim.mvp.model.RegionListResult;
import com.talbetor.mofangim.mvp.model.RegisterAgreementResult;
import com.talbetor.commonhttp.model.RequestAddCollection;
import com.talbetor.commonhttp.model.RequestSetGroupMemberProtect;
import com.talbetor.commonhttp.model.RequestUserVipInfoList;
import com.talbetor.commonhttp.model.RequestWithGroupId;
import com.talbetor.commonhttp.model.RequestWithIds;
import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.commonhttp.model.SearchResult;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.commonhttp.model.UserGroupInfoBean;
import com.talbetor.commonhttp.model.UserVipInfoBean;
import com.talbetor.mofangim.mvp.model.VersionResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Recalls one group message. msgseqlist takes a single long, which is written as its decimal
     * text, so a sequence of 1024 is sent as msgseqlist=1024 alongside groupid and reason. The
     * reply carries only the envelope's code and message. A Call object can be executed or
     * enqueued only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("api/Interfac/group_msg_recall")
    Call<BaseJson<Object>> adminRevokeMsg(@Field("groupid") String groupId,
                                          @Field("msgseqlist") long msgseqlist, @Field("reason") String reason);

    /**
     * Looks up the user's groups by remark text, using the same beizhu field that setGroupRemark
     * sends. The reply list uses MyGroupBean, the same element type as getMyGroup and
     * getMyGroupOne, so one model serves all three calls. An empty remark is still sent, as beizhu
     * with no value.
     */
    @FormUrlEncoded
    @POST("api/Interfac/groupchatmark_beizhu")
    Call<BaseJson<List<MyGroupBean>>> searchGroupByRemark(@Field("beizhu") String beizhu);

    /**
     * Sets the remark for the group named by quen_id. Only the envelope's code matters to callers
     * here. When responses pass through GsonResponseBodyConverter, a FAIL code does not produce a
     * parsed body: it surfaces as a thrown ApiException, which is delivered to onFailure when the
     * Call is enqueued.
     */
    @FormUrlEncoded
    @POST("api/Interfac/quen_beizhu")
    Call<BaseJson<Object>> setGroupRemark(@Field("quen_id") String quenId, @Field("beizhu") String beizhu);

    /**
     * Fetches one member's record within the group given by quen_id. As an Observable, the POST is
     * sent only when subscribed, and each new subscription sends it again. A converter error such
     * as ApiException reaches onError, where ExceptionHandler.handleException turns it into a
     * toast.
     */
    @FormUrlEncoded
    @POST("api/Interfac/get_user_quen_id")
    Observable<BaseJson<UserGroupInfoBean>> getUserGroupInfo(@Field("user_id") String userId, @Field("quen_id") String quenId);

    /**
     * Loads a user profile by id. UserDataBean is also the reply type of getAddFriendOne, so both
     * results go through the same model.
     */
    @FormUrlEncoded
    @POST("api/index/getUserinfoByid")
    Observable<BaseJson<UserDataBean>> getUserData(@Field("id") String id);


    @POST("/api/index/getMyGroupList")
    Call<BaseJson<List<MyGroupBean>>> getMyGroup();

    //登录
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseJson<LoginResult>> login(@Field("account") String phone, @Field("password") String pwd, @Field("uu_id") String uuid);

    //获取验证码
    @FormUrlEncoded
    @POST("pay_kuaijie/Yuepay/duanxin1")
    Observable<BaseJson<Object>> getVerificationCode(@Field("mobile") String mobileNum);

    //注册
    @FormUrlEncoded
    @POST("api/user/registerByphone")
    Observable<BaseJson<Object>> reister(@Field("phone") String phone, @Field("code") String code, @Field("password") String pwd, @Field("re_password") String rePwd, @Field("uu_id") String uuid);


    //资讯列表
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.shouye3")
    Observable<BaseJson<List<InformationResult>>> getZixunList(@Field("page") int page);


    //注册协议
    @GET("api/software/systemAgree")
    Observable<BaseJson<RegisterAgreementResult>> getRegisterAgreement(@Query("type") String type);

    //省级列表
    @POST("api/index/getProCity")
    Observable<BaseJson<List<CityBeanResult>>> getProvince();

    //市级列表
    @FormUrlEncoded
    @POST("api/index/getProCity")
    Observable<BaseJson<List<CityBeanResult>>> getCity(@Field("pid") int pid);

    //区级列表
    @FormUrlEncoded
    @POST("api/index/get_area")
    Observable<BaseJson<List<RegionListResult>>> getRegionList(@Field("region_name") String citycode);

    //获取语音通知
    @FormUrlEncoded
    @POST("api/sms/huyi")
    Call<BaseJson<Object>> getVoiceNotification(@Field("id") String mobileNum);

    //忘记密码设置登录密码
    @FormUrlEncoded
    @POST("api/user/setUserPass")
    Observable<BaseJson<Object>> getForgetPas1(@Field("phone") String phone, @Field("code") String code, @Field("password") String pwd);

    //修改用户名称
    @FormUrlEncoded
    @POST("api/user/updateAvatar")
    Observable<BaseJson<Object>> submitName(@Field("name") String username);

    //修改头像
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.UserInfoEdit")
    Observable<BaseJson<Object>> editHeadImage(@Field("user_id") String person_id, @Field("token") String uu_id,
                                               @Field("head_pic") String url_image, @Field("nickname") String reason);

    //修改个性签名
    @FormUrlEncoded
    @POST("api/user/setUserInfo")
    Observable<BaseJson<Object>> editAutograph(@Field("bio") String content);

    //修改个人资料
    @FormUrlEncoded
    @POST("api/user/setUserInfo")
    Observable<BaseJson<Object>> editPersonData(@Field("birthday") String birthday, @Field("sys_id") String region, @Field("gender") int sex, @Field("nickname") String name, @Field("avatar") String url_image);

    //修改密码
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.UserChangePassword")
    Observable<BaseJson<Object>> changePas(@Field("user_id") String person_id, @Field("token") String uu_id, @Field("oldPassword") String oldpassword, @Field("newPassword") String newpassword, @Field("rePassword") String repassword);

    //设置支付密码
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.Reset_paypwd")
    Observable<BaseJson<Object>> settingPayPass1(@Field("user_id") String person_id, @Field("token") String uu_id, @Field("new_pass") String newpassword, @Field("repassword") String repassword);


    //修改备注
    @FormUrlEncoded
    @POST("api/index/setUserRemark")
    Call<BaseJson<Object>> setUserRemark(@Field("id") String id, @Field("name") String name);


    //搜索好友
    @FormUrlEncoded
    @POST("api/index/quen_user")
    Call<BaseJson<SearchResult>> getSearchUser(@Field("mf_id") String who_ar);

    //添加好友
    @FormUrlEncoded
    @POST("api/index/addFriends")
    Call<BaseJson<Object>> getAddFriend(@Field("id") String userid, @Field("detail") String reason, @Field("type") int type);

    //添加好友
    @FormUrlEncoded
    @POST("api/index/addFriends")
    Observable<BaseJson<UserDataBean>> getAddFriendOne(@Field("id") String userid, @Field("detail") String reason, @Field("type") int type);

    //二维码扫描
    @FormUrlEncoded
    @POST("api/index/validateQrcode")
    Call<BaseJson<ScanDataBean>> getScanCode(@Field("keywords") String keywords);

    //同意申请添加好友
    @FormUrlEncoded
    @POST("api/index/passFriends")
    Call<BaseJson<Object>> getAgreeAddFriend(@Field("id") String antoid);

    //好友列表
    @POST("/api/index/getMyFriends")
    Call<ResponseBody> getMyFriendsList();

    //删除好友
    @FormUrlEncoded
    @POST("api/index/delMyFriends")
    Call<BaseJson<Object>> deleteFriend(@Field("id") String autoid);

    //批量获取会员信息
    @Headers("Content-type: application/json")
    @POST("java/api/user/getUserinfoByIds")
    Call<BaseJson<List<UserVipInfoBean>>> getUserVipInfoList(@Body RequestUserVipInfoList usersWithGroupId);

    //新的朋友通知列表
    @FormUrlEncoded
    @POST("api/index/getNotice")
    Observable<BaseJson<NoticeListResult>> getNoticeList(@Field("page") int pageNo);

    //朋友圈列表
    @FormUrlEncoded
    @POST("api/index/getFriendsCircle")
    Observable<BaseJson<MomentsList>> getMomentsList(@Field("type") String type, @Field("page") int pageNo);

    //添加收藏
    @Headers("Content-type: application/json")
    @POST("/java/api/collection/list/add")
    Call<BaseJson<Object>> AddCollection(@Body RequestAddCollection data);

    //收藏转相册
    @Headers("Content-type: application/json")
    @POST("/java/api/album/collectionList")
    Call<BaseJson<Object>> getAddCollectionAlbum(@Body RequestWithIds ids);


    //我的黑名单
    @FormUrlEncoded
    @POST("api/index/getMyBlackFriends")
    Call<BaseJson<List<BlackFriendsBean>>> blackFriends(@Field("page") int pageNo);

    //添加黑名单
    @FormUrlEncoded
    @POST("api/index/addBlackFriends")
    Call<BaseJson<Object>> addBlackFriends(@Field("id") String id);

    //删除黑名单
    @FormUrlEncoded
    @POST("api/index/delBlackFriends")
    Call<BaseJson<Object>> deleteBlackFriends(@Field("id") String id);

    //删除我的收藏
    @FormUrlEncoded
    @POST("api/index/delCollection")
    Call<BaseJson<Object>> deleteMyCollection(@Field("id") String id);

    //获取社区列表
    @FormUrlEncoded
    @POST("api/index/getCommunityList")
    Observable<BaseJson<CommunityListBean>> getCommunityList(@Field("page") int page);

    //创建社区或者我加入的社区列表
    @FormUrlEncoded
    @POST("api/index/createCombyme")
    Observable<BaseJson<List<MyCommunityListBean>>> getCreateCommunityList(@Field("type") int type, @Field("page") int page);

    //创建社区
    @FormUrlEncoded
    @POST("api/index/createCommunity")
    Observable<BaseJson<Object>> createCommunity(@Field("name") String name, @Field("content") String content, @Field("is_public") int is_public);

    //加入社区
    @FormUrlEncoded
    @POST("api/index/joinCommunity")
    Observable<BaseJson<Object>> getAddCommunity(@Field("community_id") String community_id);

    //加入社区
    @FormUrlEncoded
    @POST("api/index/joinCommunity")
    Observable<BaseJson<Object>> getAddCommunity(@Field("invite_id") String userid, @Field("community_id") String community_id);

    //发布社区动态
    @FormUrlEncoded
    @POST("api/index/addCommunityNews")
    Observable<BaseJson<Object>> createCommunityInformation(@Field("city_id") String city_id, @Field("content") String content, @Field("images") String imagePath, @Field("community_id") String community_id);

    //联系人标签列表
    @POST("api/index/getMyTags")
    Observable<BaseJson<List<ContactLabelBean>>> getContactLabel();

    //新建联系人标签
    @FormUrlEncoded
    @POST("api/index/addTags")
    Observable<BaseJson<Object>> getCreateLabel(@Field("name") String name, @Field("ids") String ids);

    //黑名单列表
    @FormUrlEncoded
    @POST("api/index/getMyBlackFriends")
    Observable<BaseJson<List<BlackFriendsBean>>> getBlackFriends(@Field("page") int page);

    //删除黑名单
    @FormUrlEncoded
    @POST("api/index/delBlackFriends")
    Observable<BaseJson<Object>> getDeleteBlackFriends(@Field("id") String id);

    //举报
    @FormUrlEncoded
    @POST("api/index/addComplaints")
    Observable<BaseJson<Object>> feedBack(@Field("describe") String describe, @Field("images") String img, @Field("user_id") String userID, @Field("groupchat_id") String groupID);

    //举报
    @FormUrlEncoded
    @POST("api/index/addComplaints")
    Observable<BaseJson<Object>> report(@Field("describe") String describe, @Field("images") String img, @Field("groupchat_id") String groupID, @Field("bid") int bid);

    //我的群
    @POST("/api/index/getMyGroupList")
    Observable<BaseJson<List<MyGroupBean>>> getMyGroupOne();

    //创建群
    @FormUrlEncoded
    @POST("api/index/createGroupChat")
    Call<BaseJson<Object>> createGroupChat(@Field("name") String name, @Field("notice") String notice, @Field("users") String users);


    //组群信息
    @FormUrlEncoded
    @POST("/api/index/getGroupChatinfo")
    Call<BaseJson<GroupInfor>> getGroupChatData(@Field("group_id") String group_id);

    //修改群名称和群公告
    @FormUrlEncoded
    @POST("/api/index/setGroupChat")
    Call<BaseData> setGroupChat(@Field("group_id") String group_id, @Field("name") String group_name, @Field("notice") String group_notice);

    //群禁言
    @FormUrlEncoded
    @POST("/api/index/setGroupChat")
    Call<BaseData> setGroupNotSpeak(@Field("group_id") String group_id, @Field("is_banned") int is_banned);


    //修改群内名称
    @FormUrlEncoded
    @POST("/api/index/editUserGroupName")
    Call<BaseJson<Object>> setUserGroupName(@Field("group_id") String group_id, @Field("name") String name);


    //修改群头像
    @FormUrlEncoded
    @POST("/api/index/setGroupChat")
    Call<BaseData> setGroupAvatar(@Field("group_id") String group_id, @Field("avatar") String avatar);

    //群聊删除或者踢人
    @FormUrlEncoded
    @POST("/api/index/delGroupChatUser")
    Call<BaseData> delGroupChatUser(@Field("group_id") String group_id, @Field("users") String users);


    //解散群
    @Headers("Content-type: application/json")
    @POST("java/api/groupChat/dissolveGroupChat")
    Call<BaseData> delGroupChat(@Body RequestWithGroupId requestWithGroupId);


    //添加自定义表情
    @FormUrlEncoded
    @POST("api/Interfac/emoji_add")
    Call<BaseJson<Map<String, String>>> addCustomFace(@Field("image") String image);

    /**
     * 文件上传
     */
    @Headers({"CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000"})
    @Multipart
    @POST("api/common/upload")
    Call<BaseJson<UploadImage>> uploadImage(@Part MultipartBody.Part file);

    @Headers({"CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000"})
    @Multipart
    @POST("api/common/upload")
    Observable<BaseJson<UploadImage>> uploadImageOne(@Part MultipartBody.Part file);

    //获取商城首页版本信息
    @GET("shangcheng/public/duoshangcheng/index.php?service=Order.banbeninfo")
    Observable<BaseJson<List<VersionResult>>> getVersion();

    //群成员保护开关
    @POST("java/api/groupChat/personProtectSwitch")
    @Headers("Content-type: application/json")
    Call<BaseJson<Object>> setGroupMemberProtect(@Body RequestSetGroupMemberProtect admin);

    //邀请入群
    @FormUrlEncoded
    @POST("/api/index/addGroupChatUser")
    Call<BaseData> addGroupChatUser(@Field("group_id") String group_id, @Field("users") String users, @Field("source") int is_inviteadmin);

    //邀请入群
    @FormUrlEncoded
    @POST("/api/index/addGroupChatUser")
    Call<BaseData> addGroupChatUser(@Field("group_id") String group_id, @Field("users") String users, @Field("source") int is_inviteadmin, @Field("pid") String pid);

    //退出群聊
    @Headers("Content-type: application/json")
    @POST("java/api/groupChat/quitGroupChat")
    Call<BaseData> exitGroupChat(@Body RequestWithGroupId requestWithGroupId);


}
