/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method is a request template:
 * the annotation gives the verb and path, and the parameter annotations give form fields, query
 * values, a JSON body or a multipart part. Paths without a leading slash resolve under the base
 * URL's path, while paths with one resolve from the host root. getBaseUrl targets a fixed absolute
 * address, and checkBaseUrl takes its whole address from the caller. Every reply is parsed into
 * BaseJson around a payload type. Most methods return cold RxJava Observables, but a few return
 * Call, so the caller must execute or enqueue those itself.
 */
package com.talbetor.mofangim.http;

import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.model.CustomerServiceBean;
import com.talbetor.commonhttp.model.GroupInfor;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.commonhttp.model.NotesDetailBean;
import com.talbetor.commonhttp.model.RequestWithGroupId;
import com.talbetor.commonhttp.model.RequestWithId;
import com.talbetor.commonhttp.model.RequestWithIds;
import com.talbetor.commonhttp.model.RequestWithKey;
import com.talbetor.commonhttp.model.RequestWithUserId;
import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.mofangim.base.BaseJson;
import com.talbetor.mofangim.datamodel.request.GroupMessageRemindDetailBean;
import com.talbetor.mofangim.datamodel.request.RequestAddAlbum;
import com.talbetor.mofangim.datamodel.request.RequestAddFriendCircleRemindWords;
import com.talbetor.mofangim.datamodel.request.RequestAddGroupRemindWords;
import com.talbetor.mofangim.datamodel.request.RequestAddMessageBoxNotDisturb;
import com.talbetor.mofangim.datamodel.request.RequestAddOrEditNotes;
import com.talbetor.mofangim.datamodel.request.RequestAddOrRemoveCommunityManager;
import com.talbetor.mofangim.datamodel.request.RequestAddSubscribeCommunity;
import com.talbetor.mofangim.datamodel.request.RequestAddSubscribeCommunityCity;
import com.talbetor.mofangim.datamodel.request.RequestAlbumList;
import com.talbetor.mofangim.datamodel.request.RequestAlbumNotificationList;
import com.talbetor.mofangim.datamodel.request.RequestBuyGroupMemberCountUpgrade;
import com.talbetor.mofangim.datamodel.request.RequestBuyOrRentNiceAccountWithMagicCoin;
import com.talbetor.mofangim.datamodel.request.RequestBuyRemindWords;
import com.talbetor.mofangim.datamodel.request.RequestBuyVipWithMagicCoin;
import com.talbetor.mofangim.datamodel.request.RequestCollectionList;
import com.talbetor.mofangim.datamodel.request.RequestCommunityInviteCodeList;
import com.talbetor.mofangim.datamodel.request.RequestCommunityInviteFriend;
import com.talbetor.mofangim.datamodel.request.RequestCommunityMemberList;
import com.talbetor.mofangim.datamodel.request.RequestCommunityMessageList;
import com.talbetor.mofangim.datamodel.request.RequestCommunitySubscribeList;
import com.talbetor.mofangim.datamodel.request.RequestCreateCommunity;
import com.talbetor.mofangim.datamodel.request.RequestCreateCommunityInviteCode;
import com.talbetor.mofangim.datamodel.request.RequestGroupAlbumList;
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize;
import com.talbetor.mofangim.datamodel.request.RequestMessageBoxNotDisturbList;
import com.talbetor.mofangim.datamodel.request.RequestMineCommunityList;
import com.talbetor.mofangim.datamodel.request.RequestModifyCommunity;
import com.talbetor.mofangim.datamodel.request.RequestModifyCommunityMember;
import com.talbetor.mofangim.datamodel.request.RequestModifyUserInfo;
import com.talbetor.mofangim.datamodel.request.RequestNiceAccountDetail;
import com.talbetor.mofangim.datamodel.request.RequestNiceAccountList;
import com.talbetor.mofangim.datamodel.request.RequestPublicCommunityList;
import com.talbetor.mofangim.datamodel.request.RequestReleaseCommunity;
import com.talbetor.mofangim.datamodel.request.RequestReleaseMoment;
import com.talbetor.mofangim.datamodel.request.RequestResetTeenageMode;
import com.talbetor.mofangim.datamodel.request.RequestSetAlbumAccessStatus;
import com.talbetor.mofangim.datamodel.request.RequestSetGroupMessageRemind;
import com.talbetor.mofangim.datamodel.request.RequestSetTeenageMode;
import com.talbetor.mofangim.datamodel.request.RequestTopCommunityMessage;
import com.talbetor.mofangim.datamodel.request.RequestTransferGroupOwner;
import com.talbetor.mofangim.datamodel.request.RequestUploadGroupAlbumList;
import com.talbetor.mofangim.datamodel.request.RequestVerifyAlbum;
import com.talbetor.mofangim.datamodel.request.RequestVerifyCommunityInviteCode;
import com.talbetor.mofangim.datamodel.request.RequestVipDailySIgn;
import com.talbetor.mofangim.datamodel.request.RequestVipRankingList;
import com.talbetor.mofangim.mvp.model.AddAgentBean;
import com.talbetor.mofangim.mvp.model.AgentListBean;
import com.talbetor.mofangim.mvp.model.AlbumAccessTypeBean;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.AlbumFansBean;
import com.talbetor.mofangim.mvp.model.AlbumForwardLinkBean;
import com.talbetor.mofangim.mvp.model.AlbumNotificationResult;
import com.talbetor.mofangim.mvp.model.AlbumUnreadNotificationCountBean;
import com.talbetor.mofangim.mvp.model.BaseUrlBean;
import com.talbetor.mofangim.mvp.model.CityBeanResult;
import com.talbetor.mofangim.mvp.model.CommunityAlbumEntity;
import com.talbetor.mofangim.mvp.model.CommunityCitySubscribeListResult;
import com.talbetor.mofangim.mvp.model.CommunityCommonBean;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityDetailsBean;
import com.talbetor.mofangim.mvp.model.CommunityInfoBean;
import com.talbetor.mofangim.mvp.model.CommunityInviteCodeListResult;
import com.talbetor.mofangim.mvp.model.CommunityJoinDetailBean;
import com.talbetor.mofangim.mvp.model.CommunityJoinResultBean;
import com.talbetor.mofangim.mvp.model.CommunityListBean;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;
import com.talbetor.mofangim.mvp.model.CommunityMemberBeanKt;
import com.talbetor.mofangim.mvp.model.CommunityMemberListResult;
import com.talbetor.mofangim.mvp.model.CommunityMessageListResult;
import com.talbetor.mofangim.mvp.model.CommunityMineListResult;
import com.talbetor.mofangim.mvp.model.CommunityPublicListResult;
import com.talbetor.mofangim.mvp.model.CommunitySubscribeListResult;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.mvp.model.ContactListBean;
import com.talbetor.mofangim.mvp.model.CustomFaceBean;
import com.talbetor.mofangim.mvp.model.CustomFaceListResultBean;
import com.talbetor.mofangim.mvp.model.FeedBackList;
import com.talbetor.mofangim.mvp.model.FriendCirclePermissionEntity;
import com.talbetor.mofangim.mvp.model.GroupAlbumListResult;
import com.talbetor.mofangim.mvp.model.GroupAvailableBean;
import com.talbetor.mofangim.mvp.model.GroupMemberCountUpgradeBean;
import com.talbetor.mofangim.mvp.model.GroupMessageRemindResult;
import com.talbetor.mofangim.mvp.model.GroupRemindWordsDetailBean;
import com.talbetor.mofangim.mvp.model.InformationResult;
import com.talbetor.mofangim.mvp.model.InviteFriendResult;
import com.talbetor.mofangim.mvp.model.LoginResult;
import com.talbetor.mofangim.mvp.model.MagicCoinBalanceBean;
import com.talbetor.mofangim.mvp.model.MagicCoinListResult;
import com.talbetor.mofangim.mvp.model.MagicXTeamMessageBean;
import com.talbetor.mofangim.mvp.model.MemberRedemptionEntity;
import com.talbetor.mofangim.mvp.model.MessageBoxListResult;
import com.talbetor.mofangim.mvp.model.MessageBoxNotDisturbListResult;
import com.talbetor.mofangim.mvp.model.MessageBoxSettingBean;
import com.talbetor.mofangim.mvp.model.MessageBoxUnreadBean;
import com.talbetor.mofangim.mvp.model.MfCoinUsageListResult;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.mofangim.mvp.model.NewFriendNotificationUnreadNumBean;
import com.talbetor.mofangim.mvp.model.NiceAccountDetailResult;
import com.talbetor.mofangim.mvp.model.NiceAccountFollowResult;
import com.talbetor.mofangim.mvp.model.NiceAccountSquareDetailResult;
import com.talbetor.mofangim.mvp.model.NiceAccountSquareResult;
import com.talbetor.mofangim.mvp.model.NoticeInfoBean;
import com.talbetor.mofangim.mvp.model.NoticeListResult;
import com.talbetor.mofangim.mvp.model.PayVipInfoBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.PointBean;
import com.talbetor.mofangim.mvp.model.PurchaseRecordListResult;
import com.talbetor.mofangim.mvp.model.RegionListResult;
import com.talbetor.mofangim.mvp.model.RegisterAgreementResult;
import com.talbetor.mofangim.mvp.model.RemindWordsListResult;
import com.talbetor.mofangim.mvp.model.SystemNewsList;
import com.talbetor.mofangim.mvp.model.TeenageModeInfo;
import com.talbetor.mofangim.mvp.model.UnreadNumBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.model.VersionResult;
import com.talbetor.mofangim.mvp.model.VipCenterInfoBean;
import com.talbetor.mofangim.mvp.model.VipDailySignResult;
import com.talbetor.mofangim.mvp.model.VipDeadLineBean;
import com.talbetor.mofangim.mvp.model.VipGrowthLevelResult;
import com.talbetor.mofangim.mvp.model.VipPurchaseInfoResult;
import com.talbetor.mofangim.mvp.model.VipRankingResult;
import com.talbetor.mofangim.mvp.model.WechatMsgData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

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
import retrofit2.http.Url;

/**
 * 作用：接口
 */
public interface ApiService {
  /**
   * 上传图片
   */
  @Headers({
      "CONNECT_TIMEOUT:300000",
      "READ_TIMEOUT:300000",
      "WRITE_TIMEOUT:300000"
  })
  @Multipart
  @POST("api/common/upload")
  Observable<BaseJson<UploadImage>> uploadImage(@Part MultipartBody.Part file);

  /**
   * 登录
   * @param mobile
   * @param pas
   * @param uu_id
   * @return
   */
  @POST("api/user/login")
  @FormUrlEncoded
  Observable<BaseJson<LoginResult>> login(@Field("account") String mobile, @Field("password") String pas, @Field("uu_id") String uu_id);

  /**
   * 注册
   * @param phone
   * @param code
   * @param password
   * @param re_password
   * @param uu_id
   * @return
   */
  @POST("api/user/registerByphone")
  @FormUrlEncoded
  Observable<BaseJson<Object>> reister(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("re_password") String re_password, @Field("uu_id") String uu_id);

  /**
   * Sends only a phone form field to api/index/sendCode and ignores any payload, since the result
   * is typed as BaseJson<Object>. Several other form calls here carry a code field next to a phone
   * or mobile field: reister, getForgetPas1, changePhone, bindMobile, verifyPhone and
   * editVoiceNotificationMobile. Because the Observable is cold, no request leaves until someone
   * subscribes, and each new subscription posts again. Retrying the stream therefore repeats the
   * sendCode request. If phone is null, Retrofit drops that field and the form is posted empty.
   */
  @POST("api/index/sendCode")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getVerificationCode(@Field("phone") String phone);

  /**
   * 重置密码
   * @param mobile
   * @param code
   * @param pwd1
   * @return
   */
  @POST("api/user/setUserPass")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getForgetPas1(@Field("phone") String mobile, @Field("code") String code, @Field("password") String pwd1);

  /**
   * 修改密码
   */
  @POST("api/user/setUserPw")
  @FormUrlEncoded
  Observable<BaseJson<Object>> changePas(@Field("payssword") String oldPwd, @Field("password") String pwd1, @Field("re_password") String pwd2);

  /**
   * 修改手机号
   * @param code
   * @param phone
   * @return
   */
  @POST("api/user/usermobileedit2")
  @FormUrlEncoded
  Observable<BaseJson<Object>> changePhone(@Field("code") String code, @Field("mobile") String phone);

  /**
   * 绑定手机号
   */
  @POST("api/user/phoneBind")
  @FormUrlEncoded
  Observable<BaseJson<Object>> bindMobile(@Field("phone") String phone, @Field("code") String code);

  /**
   * Takes no parameters and carries no form annotation, so Retrofit posts an empty body to
   * api/Interfac/weidu_num. The answer is read only through the data field of BaseJson, parsed as
   * UnreadNumBean. getNewFriendNotificationUnreadNum, getCircleNum and getMessageBoxUnread fetch
   * other unread counts from separate paths. No page or id is sent, so the server can only pick
   * the account from whatever the shared HTTP client attaches to every request.
   */
  @POST("api/Interfac/weidu_num")
  Observable<BaseJson<UnreadNumBean>> getUnreadNum();

  /**
   * 获取个人信息
   * @return
   */
  @POST("java/api/user/getUserinfoNow")
  Observable<BaseJson<PersonalDataResult>> getPersonalData();

  /**
   * 修改用户信息
   */
  @POST("api/user/setUserInfo")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyUserInfo(@Body RequestModifyUserInfo host);

  @POST("api/Interfac/addFriendsList")
  @FormUrlEncoded
  Observable<BaseJson<SystemNewsList>> getSystemNewsList(@Field("page") int page, @Field("quen") int type, @Field("type") int type2);

  /**
   * 获取首页资讯来累表
   */
  @POST("api/index/addFriendsList")
  @FormUrlEncoded
  Observable<BaseJson<SystemNewsList>> getSystemNewsList(@Field("page") int page);

  /**
   * 获取我的朋友
   * @return
   */
  @POST("api/index/getMyFriends")
  Observable<BaseJson<ContactListBean>> getMyFriends();

  /**
   * 获取群聊
   */
  @POST("api/index/getMyGroupList")
  Observable<BaseJson<List<MyGroupBean>>> getMyGroup();

  /**
   * 获取群聊信息
   */
  @POST("/api/index/getGroupChatinfo")
  @FormUrlEncoded
  Observable<BaseJson<GroupInfor>> getGroupChatData(@Field("group_id") String groupId);

  /**
   * 获取标签
   */
  @POST("api/index/getMyTags")
  Observable<BaseJson<List<ContactLabelBean>>> getContactLabel();

  /**
   * 获取自己添加群
   */
  @POST("api/index/createCombyme")
  @FormUrlEncoded
  Observable<BaseJson<List<MyCommunityListBean>>> getCreateCommunityList(@Field("type") int communityType, @Field("page") int page);

  /**
   * 删除社群消息
   */
  @POST("api/index/delCommunityNews")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getDelCommunityMessage(@Field("id") String groupId, @Field("news_id") String newsId);

  /**
   * 退出群聊
   */
  @POST("api/index/exitCommunity")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getQuitCommunity(@Field("id") int id);

  /**
   * 拉黑社群成员
   */
  @POST("api/index/laheiCommunityMem")
  @FormUrlEncoded
  Observable<BaseJson<Object>> laheiCommunityMember(@Field("id") int id, @Field("user_id") String userIds, @Field("status") int status);

  /**
   * T出群聊
   */
  @POST("api/index/delCommunityMem")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getDelCommunityMember(@Field("id") int id, @Field("user_id") String userIds);

  /**
   * 设置用户备注
   */
  @POST("api/index/setUserRemark")
  @FormUrlEncoded
  Observable<BaseJson<Object>> setUserRemark(@Field("id") String id, @Field("name") String name);

  /**
   * 获取个人主页圈子未读列表
   */
  @POST("api/index/friendscircle_weidu_list")
  Observable<BaseJson<List<WechatMsgData>>> getCircleUnReadList();

  /**
   * 获取个人主页圈子未读数性质
   */
  @POST("api/index/friendscircle_weidu")
  Observable<BaseJson<Integer>> getCircleNum();

  /**
   * 获取新朋友通知未读数量
   */
  @POST("api/Interfac/groupchat_num")
  Observable<BaseJson<NewFriendNotificationUnreadNumBean>> getNewFriendNotificationUnreadNum();

  /**
   * 获取通告信息
   */
  @POST("api/index/getNoticeInfo")
  @FormUrlEncoded
  Observable<BaseJson<NoticeInfoBean>> getNoticeInfo(@Field("id") long id);

  /**
   * 设置个人私密信息
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData(@Field("is_validation") int is_validation, @Field("is_phone") int getIs_phone, @Field("is_uu") int getIs_uu, @Field("news_vibration") int is_vibration);

  /**
   * 设置个人私密信息
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData(@Field("is_qrcode") int is_qrcode, @Field("is_business") int is_business, @Field("is_group") int is_group);

  /**
   * 设备锁
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData(@Field("is_equipmentlock") int is_equipmentlock);

  /**
   * 是否输入状态可见
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editInput(@Field("is_input") int is_input);

  /**
   * 是否需要认证
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editRqyz(@Field("is_rqyz") int is_rqyz);

  /**
   * Posts the caller's id as the single form field hy_id to api/user/ckhysq. This is one of only
   * two calls here whose payload is a bare String rather than a bean; attention is the other. For
   * example, ckhysq("42") sends hy_id=42. If id is null, Retrofit omits the field, and the server
   * receives an empty form.
   */
  @POST("api/user/ckhysq")
  @FormUrlEncoded
  Observable<BaseJson<String>> ckhysq(@Field("hy_id") String id);

  /**
   * 禁止查看他的朋友圈
   */
  @POST("api/index/setFriendPer")
  @FormUrlEncoded
  Observable<BaseJson<Object>> addNotSee(@Field("id") String id, @Field("type") int type);

  /**
   * 可查看他的朋友圈
   */
  @POST("api/index/delFriendPer")
  @FormUrlEncoded
  Observable<BaseJson<Object>> delNotSee(@Field("id") String id, @Field("type") int type);

  /**
   * 删除黑名单
   */
  @POST("api/index/delBlackFriends")
  @FormUrlEncoded
  Observable<BaseJson<Object>> deleteBlackFriends(@Field("id") String userId);

  /**
   * 增加黑名单
   */
  @POST("api/index/addBlackFriends")
  @FormUrlEncoded
  Observable<BaseJson<Object>> addBlackFriends(@Field("id") String userId);

  /**
   * 更换手机号前验证
   */
  @POST("api/user/usermobileedit1")
  @FormUrlEncoded
  Observable<BaseJson<Object>> verifyPhone(@Field("code") String code, @Field("paypassword") String paypassword);

  /**
   * 标签右侧详情
   */
  @POST("api/index/getMyTagsInfo")
  @FormUrlEncoded
  Observable<BaseJson<ContactLabelDetailsBean>> getContactLabelDetails(@Field("id") String id);

  /**
   * 创建标签
   */
  @POST("api/index/addTags")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getCreateLabel(@Field("name") String name, @Field("ids") String ids);

  /**
   * 取消或者打标签
   */
  @POST("api/index/setMyTags")
  @FormUrlEncoded
  Observable<BaseJson<ContactLabelDetailsBean>> setContactLabel(@Field("id") String id, @Field("user_id") String user_id, @Field("type") int type);

  /**
   * 删除标签
   */
  @POST("api/index/delTags")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getDelLabel(@Field("id") String id);

  /**
   * 获取公告详情
   */
  @POST("api/index/getCommunityNews")
  @FormUrlEncoded
  Observable<BaseJson<CommunityDetailsBean>> getCommunityDetails(@Field("page") int page);

  /**
   * 拉取未读资讯
   */
  @POST("api/index/getNoReadCommunityNews")
  Observable<BaseJson<Integer>> getUnreadCommunityMessage();

  /**
   * 拉取指定项目的资讯
   */
  @POST("api/index/getNoReadSpecifyCommunityNews")
  @FormUrlEncoded
  Observable<BaseJson<Integer>> getAppointUnreadCommunityMessage(@Field("id") String community_id);

  /**
   * 标记项目为已读
   */
  @POST("api/index/setReadCommunityNews")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getReadCommunityMessage(@Field("id") String id);

  /**
   * 获取市
   */
  @POST("api/index/getProCity")
  @FormUrlEncoded
  Observable<BaseJson<List<CityBeanResult>>> getCity(@Field("pid") int pid);

  /***
   * 获取省
   */
  @POST("api/index/getProCity")
  Observable<BaseJson<List<CityBeanResult>>> getProvince();

  /**
   * 全部公群
   * */
  @POST("api/index/getCommunityList")
  @FormUrlEncoded
  Observable<BaseJson<CommunityListBean>> getCommunityList(@Field("page") int page);

  /**
   * 获取社群信息
   * */
  @POST("api/index/getCommunityInfo")
  @FormUrlEncoded
  Observable<BaseJson<CommunityDataBean>> getCommunityData(@Field("id") String communityId);

  /**
   * 创建
   */
  @POST("api/index/createCommunity")
  @FormUrlEncoded
  Observable<BaseJson<Object>> createCommunity(@Field("name") String name, @Field("content") String content, @Field("is_public") int is_public, @Field("id") String id, @Field("is_status") int is_status);

  /**
   * 积分兑换
   */
  @POST("api/Interfac/new_jifen")
  @FormUrlEncoded
  Observable<BaseJson<Object>> redemptionVip(@Field("id") int id);

  /**
   * 编辑社团
   */
  @POST("api/index/createCommunity_edit")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editCommunity(@Field("id") String id, @Field("is_status") int is_status);

  /**
   * 更新头像
   */
  @POST("api/user/updateAvatar")
  @FormUrlEncoded
  Observable<BaseJson<Object>> submitName(@Field("name") String name);

  /**
   * 头像修改
   */
  @POST("shangcheng/public/duoshangcheng/index.php?service=Login.UserInfoEdit")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editHeadImage(@Field("user_id") String user_id, @Field("token") String token, @Field("head_pic") String head_pic, @Field("nickname") String nickname);

  /**
   * 设置支付密码
   */
  @POST("shangcheng/public/duoshangcheng/index.php?service=Login.Reset_paypwd")
  @FormUrlEncoded
  Observable<BaseJson<Object>> settingPayPass1(@Field("user_id") String user_id, @Field("token") String token, @Field("new_pass") String newPass, @Field("repassword") String repassword);

  /**
   * 激活码兑换会员
   */
  @POST("api/Interfac/new_jhm")
  @FormUrlEncoded
  Observable<BaseJson<Object>> redemptionMember(@Field("number") String number);

  /**
   * 会员兑换信息
   */
  @POST("api/Interfac/new_member")
  Observable<BaseJson<MemberRedemptionEntity>> getMemberData();

  /**
   * 注销账号
   */
  @POST("api/user/userCancellation")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAccountCancellation(@Field("code") String code);

  /**
   * 拉取版本检测
   */
  @GET("api/index/banben")
  Observable<BaseJson<VersionResult>> getVersion();


  /**
   * 拉取服务器列表进行版本检测
   */
  @GET("https://files.example/dispatchfile/raw/master/main.json")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<BaseUrlBean>> getBaseUrl();

  /**
   * 检测服务器地址
   */
  @GET
  Observable<BaseJson<VersionResult>> checkBaseUrl(@Url() String baseUrl);

  /**
   * 扫描二维码
   */
  @POST("api/index/validateQrcode")
  @FormUrlEncoded
  Observable<BaseJson<ScanDataBean>> getScanCode(@Field("keywords") String keywords);

  /**
   * 群成员列表
   * */
  @POST("api/index/getCommunityMem")
  @FormUrlEncoded
  Observable<BaseJson<List<CommunityMemberBean>>> getCommunityAdmin(@Field("id") String id, @Field("type") int type, @Field("page") int page, @Field("key") String key);

  /**
   * 审核
   */
  @POST("api/index/setCommunityLogStatus")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getCommunityApply(@Field("log_id") String logId, @Field("status") int status);

  /**
   * 设置管理员 1 2 3
   */
  @POST("api/index/addCommunityAdmin")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAddCommunityAdmin(@Field("id") String id, @Field("user_id") String user_id, @Field("type") int type);

  /**
   * 设置免打扰，置顶
   */
  @POST("api/index/editCommunityAdmin")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editCommunityMember(@Field("logid") int logId, @Field("kg") int kg);

  /**
   * 进群页面保存数据
   */
  @POST("api/user/setUserCommunityInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getCommunityMessageSubscription(@Field("id") String groupId, @Field("city") String city, @Field("switch") int IsStatus);

  /**
   * 保存相册筛选
   */
  @POST("api/user/setUserCommunityInfo_1")
  @FormUrlEncoded
  Observable<BaseJson<Object>> saveAlbumFilter(@Field("id") String groupId, @Field("city") String city);

  /**
   * 项目页面申请加入
   */
  @POST("api/index/joinCommunity")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAddCommunity(@Field("invite_id") String invite_id, @Field("community_id") String communityId);

  /**
   * 项目页面申请加入
   */
  @POST("api/index/joinCommunity")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAddCommunity(@Field("community_id") String communityId);

  /**
   * 修改语音通知手机号
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editVoiceNotificationMobile(@Field("yuyin_tel") String mobile, @Field("code") String code);

  /**
   * Like editPersonData1 through editPersonData4, editAutograph, editInput, editRqyz and the
   * editPersonData overloads, this posts to api/user/setUserInfo. Each variant sends only its own
   * fields, so editPersonData5("7") posts just sys_id=7, and no other profile value goes with it.
   * modifyUserInfo hits the same path but sends a JSON body instead of a form. A change to that
   * path has to be made on every one of these methods, because nothing shares the string.
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData5(@Field("sys_id") String sysId);

  /**
   * 修改生日
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData4(@Field("birthday") String birthday);

  /**
   * 修改头像
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData1(@Field("avatar") String avatar);

  /**
   * 修改昵称
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData2(@Field("nickname") String nickname);

  /**
   * 修改性别
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editPersonData3(@Field("gender") int gender);

  /**
   * 修改个性签名
   */
  @POST("api/user/setUserInfo")
  @FormUrlEncoded
  Observable<BaseJson<Object>> editAutograph(@Field("bio") String bio);

  /**
   * 添加好友
   */
  @POST("api/index/addFriends")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAddFriend(@Field("id") String id, @Field("detail") String after, @Field("type") int type);

  /**
   * 处理好友申请
   */
  @POST("api/index/passFriends")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAgreeAddFriend(@Field("id") String id, @Field("status") int status);

  /**
   * 处理入群申请
   */
  @POST("api/index/passFriends_qun")
  @FormUrlEncoded
  Observable<BaseJson<Object>> handlerGroupApply(@Field("id") String id, @Field("status") String status);

  /**
   * 删除朋友申请
   */
  @POST("api/Interfac/del_addfriends")
  @FormUrlEncoded
  Observable<BaseJson<Object>> deleteNewFriendNotification(@Field("ids") String ids);

  /**
   * 公告列表
   */
  @POST("api/index/getNotice")
  @FormUrlEncoded
  Observable<BaseJson<NoticeListResult>> getNoticeList(@Field("page") int page);

  /**
   * 获取笔记详情
   */
  @POST("api/index/getBjInfo")
  @FormUrlEncoded
  Observable<BaseJson<NotesDetailBean>> getNotesDetail(@Field("id") long id);

  /**
   * 创建群公告
   */
  @POST("api/index/addCommunityNews")
  @FormUrlEncoded
  Observable<BaseJson<Object>> createCommunityInformation(@Field("city_id") String region, @Field("content") String content, @Field("images") String images, @Field("community_id") String communityId, @Field("quan") String quan);

  /**
   * 朋友圈列表
   */
  @POST("api/index/getFriendsCircle")
  @FormUrlEncoded
  Observable<BaseJson<MomentsList>> getMomentsList(@Field("type") String type, @Field("user_id") String user_id, @Field("page") int page);

  /**
   * 朋友圈详情
   */
  @POST("api/index/getFriendsCircleInfo")
  @FormUrlEncoded
  Observable<BaseJson<MomentsListDetailsBean>> getMomentsListDetails(@Field("id") int id);

  /**
   * 朋友圈转发
   */
  @POST("api/index/forwardingFriendsCircle")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getMomentsTransfer(@Field("id") int user_id);

  /**
   * 朋友圈删除
   */
  @POST("api/index/delFriendsCircle")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getMomentsDelete(@Field("id") int id);

  /**
   * 朋友圈点赞 id 作品id  type 1   0 取消
   */
  @POST("api/index/giveLikeFriendsCircle")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getMomentsZan(@Field("id") int user_id, @Field("type") int type);

  /**
   * 朋友圈评论
   */
  @POST("api/index/commentsFriendsCircle")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getMomentsComment(@Field("id") int user_id, @Field("content") String content, @Field("type") int type, @Field("leader_id") String leader_id);

  /**
   * 删除评论 id comment_id
   */
  @POST("api/index/delComments")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getDeleteMomentsComment(@Field("comment_id") int comment_id);

  /**
   * 发布朋友圈
   */
  @POST("java/api/momentsSubscribe/addFriendsCircle")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> releaseMoments(@Body RequestReleaseMoment host);

  /**
   * 获取资讯
   */
  @POST("shangcheng/public/duoshangcheng/index.php?service=Login.shouye3")
  @FormUrlEncoded
  Observable<BaseJson<List<InformationResult>>> getZixunList(@Field("page") int user_id);

  /**
   * 朋友圈对谁可见 type 0 可见 1不可见id    type 2可见的列表 3不可见列表
   */
  @POST("api/index/friendscircle_list")
  @FormUrlEncoded
  Observable<BaseJson<FriendCirclePermissionEntity>> getFriendCirclePermissionList(@Field("page") int id, @Field("type") int type);

  /**
   * 朋友圈对谁可见       删除 type 0 可见 1不可见id    type 2可见的列表 3不可见列表
   */
  @POST("api/index/delFriendPer")
  @FormUrlEncoded
  Observable<BaseJson<Object>> removeFriendCirclePermissionList(@Field("id") int id, @Field("type") int type);

  /**
   * 注销账号
   */
  @POST("api/Interfac/new21_userCancellation")
  Observable<BaseJson<Object>> cancellation();

  /**
   * 注销说明
   */
  @POST("api/Interfac/new21")
  Observable<BaseJson<Map<String, String>>> getCancellationHtml();

  /**
   * 二维码规则
   */
  @POST("api/Interfac/text")
  Observable<BaseJson<Map<String, String>>> getRuleHtml();

  /**
   * 升级规则
   */
  @POST("api/Interfac/sjgz")
  Observable<BaseJson<Map<String, String>>> getUpLevelRule();

  /**
   * 意见反馈
   */
  @POST("api/index/addComplaints")
  @FormUrlEncoded
  Observable<BaseJson<Object>> feedBack(@Field("describe") String describe, @Field("images") String images, @Field("user_id") String userId);

  /**
   * 举报
   */
  @POST("api/index/addComplaints")
  @FormUrlEncoded
  Observable<BaseJson<Object>> report(@Field("describe") String describe, @Field("images") String images, @Field("groupchat_id") String groupChatId, @Field("bid") int bid);

  /**
   * 意见反馈
   * @param page 页码
   * @return 返回意见反馈列表
   */
  @GET("api/software/feedBackList")
  Observable<BaseJson<FeedBackList>> feedBackList(@Query("page") int page);

  /**
   * 根据用户输入的关键字获取城市列表
   * @param regionName 关键字
   * @return 返回的城市列表
   */
  @POST("api/index/get_area")
  @FormUrlEncoded
  Observable<BaseJson<List<RegionListResult>>> getRegionList(@Field("region_name") String regionName);

  /**
   * 获取注册协议
   * @param type 注册协议类型
   * @return 注册协议基本信息
   */
  @GET("api/software/systemAgree")
  Observable<BaseJson<RegisterAgreementResult>> getRegisterAgreement(@Query("type") String type);

  /**
   * 获取注册链接
   * @return 获取的注册链接
   */
  @POST("pay_kuaijie/Pipipi/yaoqinghaibao")
  @FormUrlEncoded
  Observable<BaseJson<InviteFriendResult>> getRegisterLink(@Field("user_id") String userId, @Field("token") String token);

  /**
   * 获取付费会员信息
   */
  @POST("api/Interfac/level_gold")
  @FormUrlEncoded
  Observable<BaseJson<PayVipInfoBean>> getPayVipInfo(@Field("phone_type") int phoneType, @Field("pay_type") int payType, @Field("level_id") long levelId);

  /**
   * 获取积分
   */
  @POST("api/Interfac/my_score")
  @FormUrlEncoded
  Observable<BaseJson<PointBean>> getPointData(@Field("page") int page);

  /**
   * 判断账号是否为同用户
   */
  @POST("api/user/sflogin")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getEndSession(@Field("number") String number);

  /**
   * 添加或编辑备注
   */
  @POST("api/user/desczx")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getAddAgentBeizhu(@Field("id") String id, @Field("desc") String desc);

  /**
   * 拉取代理人
   */
  @POST("api/user/listzx")
  Observable<BaseJson<List<AgentListBean>>> getAgentList();

  /**
   * 添加/编辑代理人资料
   */
  @POST("api/user/setUserInfozx")
  @FormUrlEncoded
  Observable<BaseJson<Object>> getSettingAgentData(@Field("zuoxi_title") String zuoxi_title, @Field("zuoxi_logo") String zuoxi_logo, @Field("zuoxi_backgroung") String zuoxi_backgroung);

  /**
   * 添加代理人
   */
  @POST("api/user/addzx")
  @FormUrlEncoded
  Observable<BaseJson<AddAgentBean>> getAddAgentData(@Field("desc") String desc);

  /**
   * 移除群成员
   * @param id 项目id
   */
  @POST("api/newscommunity/community_user_del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> kickCommunityMember(@Body RequestWithId id);

  /**
   * 查询群申请列表
   * @param id 项目id
   */
  @POST("api/newscommunity/community_code_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityJoinDetailBean>> getCommunityJoinDetail(@Body RequestWithId id);

  /**
   * 创建群公告
   */
  @POST("api/newscommunity/community_news_add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> releaseCommunity(@Body RequestReleaseCommunity requestReleaseCommunity);

  /**
   * 获取群公告列表
   */
  @POST("api/newscommunity/community_news_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityMessageListResult>> getCommunityMessageList(@Body RequestCommunityMessageList requestCommunityMessageList);

  /**
   * 获取群公告消息盒子列表
   */
  @POST("api/newscommunity/box_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityMessageListResult>> getCommunityMessageBoxList(@Body RequestCommunitySubscribeList host);

  /**
   * 置顶群公告
   */
  @POST("api/newscommunity/community_news_edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> topCommunityMessage(@Body RequestTopCommunityMessage host);

  /**
   * 校验邀请码入群
   */
  @POST("api/newscommunity/community_code_add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityJoinResultBean>> verifyCommunityInviteCode(@Body RequestVerifyCommunityInviteCode requestVerifyCommunityInviteCode);

  /**
   * 退出社群
   */
  @POST("api/newscommunity/community_user_tuichu")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> exitCommunity(@Body RequestCreateCommunityInviteCode requestCreateCommunityInviteCode);

  /**
   * 删除群公告
   */
  @POST("api/newscommunity/community_news_del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteCommunityMessage(@Body RequestWithId requestCreateCommunityInviteCode);

  /**
   * 创建社群
   */
  @POST("api/newscommunity/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> createCommunity(@Body RequestCreateCommunity host);

  /**
   * 编辑社群
   */
  @POST("api/newscommunity/edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyCommunity(@Body RequestModifyCommunity host);

  /**
   * 解散社群
   */
  @POST("api/newscommunity/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> dissolveCommunity(@Body RequestWithId host);

  /**
   * 群新建邀请码
   */
  @POST("api/newscommunity/code_add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> createCommunityInviteCode(@Body RequestCreateCommunityInviteCode host);

  /**
   * 删除邀请码
   */
  @POST("api/newscommunity/code_del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteCommunityInviteCode(@Body RequestWithId host);

  /**
   * 拉取公开社群列表
   */
  @POST("api/newscommunity/index_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityPublicListResult>> getPublicCommunityList(@Body RequestPublicCommunityList host);

  /**
   * 获取我的社团信息
   */
  @POST("api/newscommunity/index")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityMineListResult>> getMineCommunityList(@Body RequestMineCommunityList host);

  /**
   * 拉群详情
   */
  @POST("api/newscommunity/view")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityInfoBean>> getCommunityInfo(@Body RequestWithId host);

  /**
   * 拉取群成员列表
   */
  @POST("api/newscommunity/community_user_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityMemberListResult>> getCommunityMemberList(@Body RequestCommunityMemberList requestCommunitySubscribeList);

  /**
   * 加入群聊
   */
  @POST("api/newscommunity/community_add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityJoinResultBean>> joinCommunity(@Body RequestWithId host);

  /**
   * 邀请好友入群
   */
  @POST("api/newscommunity/add_user")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> communityInviteFriend(@Body RequestCommunityInviteFriend host);

  /**
   * 新建邀请人入群的时候，拉群员小心
   */
  @POST("api/newscommunity/user_view")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityMemberBeanKt>> getCommunityJoinReviewMemberInfo(@Body RequestCommunityInviteFriend host);

  /**
   * 拉群成员信息
   */
  @POST("api/newscommunity/community_user_view")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityMemberBeanKt>> getCommunityMemberInfo(@Body RequestWithId host);

  /**
   * 拉取群成员关系链
   */
  @POST("api/newscommunity/chain")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<List<CommunityMemberBeanKt>>> getCommunityMemberRelationshipList(@Body RequestWithId host);

  /**
   * 拉取群 添加管理员 禁言  禁圈
   */
  @POST("api/newscommunity/add_admin")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<List<CommunityMemberBeanKt>>> addOrRemoveCommunityManager(@Body RequestAddOrRemoveCommunityManager host);

  /**
   * 拉取群 修改群成员信息
   */
  @POST("api/newscommunity/edit_user")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyCommunityMemberInfo(@Body RequestModifyCommunityMember host);

  /**
   * 拉取共同社群
   */
  @POST("api/newscommunity/user_community")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<List<CommunityCommonBean>>> getCommonCommunityList(@Body RequestWithId host);

  /**
   * 获取群邀请码列表
   */
  @Headers(value = {"Content-type: application/json"})
  @POST("api/newscommunity/code_list")
  Observable<BaseJson<CommunityInviteCodeListResult>> getCommunityInviteCodeList(@Body RequestCommunityInviteCodeList host);

  /**
   * 获取社群相册
   */
  @POST("api/Interfac/shequ_album_list")
  @FormUrlEncoded
  Observable<BaseJson<CommunityAlbumEntity>> getCommunityAlbum(@Field("page") int page, @Field("type") int type, @Field("key") String key, @Field("sys_region_id") String sysRegionId, @Field("community_id") String communityId);

  /**
   * 添加城市订阅
   */
  @POST("java/api/community/region/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> addCommunityCitySubscribe(@Body RequestAddSubscribeCommunityCity host);

  /**
   * 拉取城市订阅列表
   */
  @POST("api/newscommunity/region_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunityCitySubscribeListResult>> getCommunityCitySubscribeList(@Body RequestCommunitySubscribeList host);

  /**
   * 删除城市订阅
   */
  @POST("java/api/community/region/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteCommunityCitySubscribe(@Body RequestAddSubscribeCommunityCity host);

  /**
   * 修改城市订阅
   */
  @POST("/java/api/community/region/edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyCommunityCitySubscribe(@Body RequestAddSubscribeCommunityCity host);

  /**
   * 象限设置，置顶，免打扰
   */
  @POST("java/api/community/subscribe/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> addCommunitySubscribe(@Body RequestAddSubscribeCommunity host);

  //拉取象限设置，置顶，免打扰列表
  @POST("api/newscommunity/subscribe_list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<CommunitySubscribeListResult>> getCommunitySubscribeList(@Body RequestCommunitySubscribeList host);

  //删除象限设置，置顶，免打扰
  @POST("java/api/community/subscribe/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteCommunitySubscribe(@Body RequestAddSubscribeCommunity host);

  /**
   * 修改象限设置，置顶，免打扰
   */
  @POST("java/api/community/subscribe/edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyCommunitySubscribe(@Body RequestAddSubscribeCommunity host);

  /**
   * 设置我的朋友圈
   */
  @FormUrlEncoded
  @POST("api/index/uploadFriBack")
  Observable<BaseJson<Object>> setMomentsBg(@Field("image") String image);

  /**
   * 获取提醒标签列表
   * @param remindRequestEntity 请求数据
   * @return 返回提醒词列表的数据
   */
  @POST("java/api/momentsSubscribe/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<RemindWordsListResult>> getFriendCircleRemindWordsList(@Body RequestListWithPageAndSize remindRequestEntity);

  //添加提醒词
  @POST("java/api/momentsSubscribe/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> addFriendCircleRemindWords(@Body RequestAddFriendCircleRemindWords remindRequestEntity);

  //编辑提醒词
  @POST("java/api/momentsSubscribe/edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyFriendCircleRemindWords(@Body RequestAddFriendCircleRemindWords remindRequestEntity);

  //删除提醒词
  @POST("java/api/momentsSubscribe/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteFriendCircleRemindWords(@Body RequestWithId remindRequestEntity);

  //获取群提醒状态列表
  @POST("java/api/group/groupRemind/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<GroupMessageRemindResult>> getGroupMessageRemindList();

  //获取群提醒单个群详情
  @POST("java/api/group/groupRemind/getByGroupId")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<GroupMessageRemindDetailBean>> getGroupMessageRemindDetail(@Body RequestWithGroupId host);

  //设置群提醒
  @POST("java/api/group/groupRemind/set")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> setGroupMessageRemind(@Body RequestSetGroupMessageRemind host);

  //获取群提醒词列表
  @POST("java/api/group/keyword/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<RemindWordsListResult>> getGroupRemindWordsList(@Body RequestListWithPageAndSize host);

  //新增群提醒词列表
  @POST("java/api/group/keyword/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> addGroupRemindWords(@Body RequestAddGroupRemindWords host);

  //编辑群提醒词列表
  @POST("java/api/group/keyword/edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> modifyGroupRemindWords(@Body RequestAddGroupRemindWords host);

  //删除群提醒词
  @POST("java/api/group/keyword/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteGroupRemindWords(@Body RequestWithId host);

  //获取群提醒词详情
  @POST("java/api/group/keyword/getByRemindId")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<GroupRemindWordsDetailBean>> getGroupRemindWordsDetail(@Body RequestWithId host);

  //购买提醒词升级
  @POST("/java/api/group/remind/upgrade")
  @Headers(value = {"Content-type: application/json"})
  Call<BaseJson<Object>> buyRemindWords(@Body RequestBuyRemindWords host);

  //校验群是否能开通自动接龙
  @POST("java/api/groupChat/verifyAvailable")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<GroupAvailableBean>> verifyGroupAvailable(@Body RequestWithGroupId host);

  //获取群人数升级信息
  @POST("java/api/groupChat/growGroupCardList")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<GroupMemberCountUpgradeBean>> getGroupMemberCountUpgradeInfo(@Body RequestWithGroupId host);

  //购买群人数升级
  @POST("java/api/groupChat/growGroup")
  @Headers(value = {"Content-type: application/json"})
  Call<BaseJson<Object>> buyGroupMemberCountUpgrade(@Body RequestBuyGroupMemberCountUpgrade host);

  //转让群主
  @POST("api/Interfac/groupchat_zhuanrang")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> transferGroupOwner(@Body RequestTransferGroupOwner host);

  //获取群 列表
  @POST("java/api/groupAlbum/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<GroupAlbumListResult>> getGroupAlbumList(@Body RequestGroupAlbumList host);

  //群自动接龙获取群接龙列表
  @POST("java/api/groupAlbum/getDetail")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumEntity>> getGroupMemberAlbumList(@Body RequestGroupAlbumList host);

  //群自动接龙群接龙增加
  @POST("java/api/groupAlbum/upload")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> uploadGroupAlbumList(@Body RequestUploadGroupAlbumList host);

  //群自动接龙群接龙删除
  @POST("java/api/groupAlbum/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteGroupMemberAlbumList(@Body RequestUploadGroupAlbumList host);

  /**********************************************************************消息盒子接口*****************************************************************************************/
  //获取消息盒子列表
  @POST("java/api/messageBox/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MessageBoxListResult>> getMessageBoxList(@Body RequestListWithPageAndSize host);

  //获取消息盒子详情
  @POST("java/api/messageBox/getById")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MessageBoxListResult.Data>> getMessageBoxDetail(@Body RequestWithId host);

  //清空消息盒子
  @POST("java/api/messageBox/batchDel")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> cleanMessageBox();

  //获取消息盒子设置
  @POST("/java/api/messageBox/getSetUp")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MessageBoxSettingBean>> getMessageBoxSetting();

  //获取消息盒子未读数
  @POST("java/api/messageBox/getUnRead")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MessageBoxUnreadBean>> getMessageBoxUnread();

  //获取提醒免打扰列表
  @POST("java/api/remindNotdisturb/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MessageBoxNotDisturbListResult>> getMessageBoxNotDisturbList(@Body RequestMessageBoxNotDisturbList host);

  //添加提醒免打扰
  @POST("java/api/remindNotdisturb/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> addMessageBoxNotDisturb(@Body RequestAddMessageBoxNotDisturb host);

  //移除提醒免打扰
  @POST("java/api/remindNotdisturb/del")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> removeMessageBoxNotDisturb(@Body RequestWithId host);

  //获取系统消息列表
  @POST("java/api/user/getSystemMessage")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<List<MagicXTeamMessageBean>>> getMagicXTeamMessageList(@Body RequestListWithPageAndSize host);

  /**********************************************************************青少年模式接口*****************************************************************************************/
  //查询青少年模式
  @POST("java/api/teen/query")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<TeenageModeInfo>> getTeenageModeInfo();

  //开启青少年模式
  @POST("java/api/teen/open")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> openTeenageMode(@Body RequestSetTeenageMode host);

  //关闭青少年模式
  @POST("java/api/teen/close")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> closeTeenageMode(@Body RequestSetTeenageMode host);

  //重置青少年模式
  @POST("java/api/teen/reSet")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> resetTeenageMode(@Body RequestResetTeenageMode host);

  /**********************************************************************Magic币接口*****************************************************************************************/
  //Magic币余额刷新
  @POST("java/api/mfCoin/getBalance")
  @Headers(value = {"Content-type: application/json"})
  Call<BaseJson<MagicCoinBalanceBean>> getMagicCoinBalance();

  //支付获取魔法号
  @POST("java/api/mfCoin/luckyNumber/leaseOrBuy")
  @Headers(value = {"Content-type: application/json"})
  Call<BaseJson<Object>> buyOrRentNiceAccountWithMagicCoin(@Body RequestBuyOrRentNiceAccountWithMagicCoin host);

  //支付获取会员
  @POST("java/api/mfCoin/member/recharge")
  @Headers(value = {"Content-type: application/json"})
  Call<BaseJson<Object>> buyVipWithMagicCoin(@Body RequestBuyVipWithMagicCoin host);

  //获取我的魔法号列表
  @POST("java/api/mfCoin/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MagicCoinListResult>> getMagicCoinList();

  //魔法号使用记录
  @POST("java/api/mfCoin/use/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MfCoinUsageListResult>> getMfCoinUsageList(@Body RequestListWithPageAndSize host);

  //魔法号部分
  //获取魔法号开通列表
  @POST("java/api/luckyNumber/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<NiceAccountSquareResult>> getNiceAccountSquareInfo(@Body RequestWithKey host);

  //获取我的魔法号
  @POST("java/api/luckyNumber/getSelf")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<NiceAccountDetailResult>> getMyNiceAccountDetail();

  //拉取魔法好详情
  @POST("java/api/luckyNumber/getDetail")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<NiceAccountDetailResult>> getNiceAccountDetail(@Body RequestNiceAccountDetail host);

  //关注魔法号
  @POST("java/api/luckyNumber/follow")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<NiceAccountFollowResult>> followNiceAccount(@Body RequestNiceAccountDetail host);

  //查询关注列表
  @Headers("Content-type: application/json")
  @POST("java/api/luckyNumber/follow/get")
  Observable<BaseJson<List<NiceAccountSquareResult.NiceAccountTypeBean>>> getNiceAccountFollowList();

  //查询魔法列表
  @POST("java/api/luckyNumber/getByType")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<NiceAccountSquareDetailResult>> getNiceAccountList(@Body RequestNiceAccountList requestNiceAccountList);
  /**********************************************************************Magic币接口END*****************************************************************************************/

  /**********************************************************************收藏接口部分*****************************************************************************************/
  //拉取收藏列表
  @POST("java/api/collection/list/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<MyCollectionBean>> getMyCollection(@Body RequestCollectionList requestNiceAccountList);

  //收藏相册列表
  @POST("/java/api/album/collectionList")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> collectAlbumList(@Body RequestWithIds requestNiceAccountList);

  //删除收藏的相册
  @POST("/java/api/collection/list/albumBatchDel")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteCollectionAlbumList(@Body RequestWithIds requestNiceAccountList);

  //删除收藏
  @POST("/java/api/collection/list/batchDel")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteCollectionList(@Body RequestWithIds requestNiceAccountList);

  //置顶收藏
  @POST("/java/api/collection/top/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> topCollection(@Body RequestWithId requestNiceAccountList);

  //取消置顶收藏
  @POST("/java/api/collection/top/cancel")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> cancelTopCollection(@Body RequestWithId requestNiceAccountList);

  //添加笔记
  @POST("java/api/collection/list/addOrEditNotes")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> getAddNotes(@Body RequestAddOrEditNotes host);

  //编辑笔记
  @POST("java/api/collection/list/addOrEditNotes")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> getEditNotes(@Body RequestAddOrEditNotes host);

  //收藏相册
  @POST("api/Interfac/album_cs")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> getAddCollectionAlbum(@Body RequestWithId host);
  /**********************************************************************收藏接口END*****************************************************************************************/

  /**********************************************************************掌上相册接口*****************************************************************************************/
  //获取验证权限
  @POST("/java/api/album/queryAccessType")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumAccessTypeBean>> getAlbumAccessType(@Body RequestWithUserId requestNiceAccountList);

  //验证相册访问
  @POST("/java/api/album/verify")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumAccessTypeBean.Info>> verifyAlbum(@Body RequestVerifyAlbum requestVerifyAlbum);

  //设置验证权限
  @POST("/java/api/album/setAccessWay")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumAccessTypeBean.Info>> setAlbumAccessType(@Body AlbumAccessTypeBean.Info requestListWithPageAndSize);

  //获取相册列表
  @POST("java/api/album/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumEntity>> getAlbumList(@Body RequestAlbumList requestListWithPageAndSize);

  //获取收藏的相册
  @POST("java/api/album/queryCollection")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumEntity>> getAlbumCollect(@Body RequestAlbumList requestListWithPageAndSize);

  //新增相册
  @POST("java/api/album/add")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> commitAlbum(@Body RequestAddAlbum requestListWithPageAndSize);

  //编辑相册
  @POST("java/api/album/edit")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> editAlbum(@Body RequestAddAlbum requestListWithPageAndSize);

  //删除相册
  @POST("/java/api/album/batchDel")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> deleteSelfAlbumList(@Body RequestWithIds requestListWithPageAndSize);

  //获取我的相册详情
  @FormUrlEncoded
  @POST("api/Interfac/album_view")
  Observable<BaseJson<AlbumDetailEntity>> getMyAlbumDetail(@Field("id") String id);

  //获取他人相册详情
  @FormUrlEncoded
  @POST("api/Interfac/album_sm_view")
  Observable<BaseJson<AlbumDetailEntity>> getOtherAlbumDetail(@Field("id") String id);

  //获取他人相册列表
  @FormUrlEncoded
  @POST("api/Interfac/album_list_id")
  Observable<BaseJson<CommunityAlbumEntity>> getOtherAlbumList(@Field("id") String id, @Field("page") int page, @Field("key") String key);

  //关注或取消关注
  @POST("java/api/follow/addOrCancel")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<String>> attention(@Body RequestWithUserId host);

  //获取相册粉丝
  @POST("/java/api/follow/fansList")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumFansBean>> getAlbumFansList(@Body RequestListWithPageAndSize requestListWithPageAndSize);

  //获取相册关注
  @POST("/java/api/follow/followList")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumFansBean>> getAlbumFollowList(@Body RequestListWithPageAndSize requestListWithPageAndSize);

  //移除相册粉丝
  @POST("/java/api/follow/removeFans")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> removeAlbumFans(@Body RequestWithUserId requestListWithPageAndSize);

  //获取相册转发链接
  @POST("/java/api/album/forward")
  Observable<BaseJson<AlbumForwardLinkBean>> getAlbumForwardLink();

  //获取相册通知列表
  @POST("/java/api/message/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<AlbumNotificationResult>> getAlbumNotificationList(@Body RequestAlbumNotificationList requestListWithPageAndSize);

  //设置通知状态
  @POST("/java/api/message/set")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> setAlbumAccessStatus(@Body RequestSetAlbumAccessStatus requestListWithPageAndSize);

  //获取未读通知数
  @POST("/java/api/message/getUnRead")
  Observable<BaseJson<AlbumUnreadNotificationCountBean>> getAlbumUnreadNotificationCount();
  /**********************************************************************掌上相册接口*****************************************************************************************/

  /**********************************************************************VIP接口*****************************************************************************************/
  //每日签到
  @POST("/java/api/member/signIn")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<Object>> dailySign();

  //V等级成长信息获取
  @POST("java/api/member/centre/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipCenterInfoBean>> getVipCenterInfo();

  //V等级 每日签到信息
  @POST("java/api/member/signInLog/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipDailySignResult>> getVipDailySignInfo(@Body RequestVipDailySIgn requestVipDailySIgn);

  //V等级获取充值记录
  @POST("java/api/member/purchaseRecords/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<PurchaseRecordListResult>> getPurchaseRecordList(@Body RequestListWithPageAndSize requestListWithPageAndSize);

  //V等级获取成长记录
  @POST("java/api/member/growLevel/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipGrowthLevelResult>> getVipGrowthLevelInfo(@Body RequestListWithPageAndSize requestListWithPageAndSize);

  //V等级总成长排行榜
  @POST("java/api/member/totalGrowRanking/list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipRankingResult>> getTotalRankingList(@Body RequestVipRankingList requestListWithPageAndSize);

  //V等级今日成长排行榜
  @POST("java/api/member/dayGrowRanking/list")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipRankingResult>> getTodayRankingList(@Body RequestVipRankingList requestListWithPageAndSize);

  //V等级获取记录
  @POST("java/api/member/roleImage/get")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipPurchaseInfoResult>> getVipPurchaseInfo();

  //会员到期提醒
  @POST("java/api/member/deadline/remind")
  @Headers(value = {"Content-type: application/json"})
  Observable<BaseJson<VipDeadLineBean>> getVipDeadLineRemind();

  /**********************************************************************VIP接口*****************************************************************************************/

  /**********************************************************************表情接口*****************************************************************************************/
  //获取自定义表生列表
  @POST("api/Interfac/emoji_list")
  Observable<BaseJson<CustomFaceListResultBean>> getCustomFaceList();

  //添加本地表情
  @POST("api/Interfac/emoji_add")
  @FormUrlEncoded
  Observable<BaseJson<CustomFaceBean>> addCustomFace(@Field("image") String logo);

  //删除本地表情
  @POST("api/Interfac/emoji_del")
  @FormUrlEncoded
  Observable<BaseJson<Object>> deleteCustomFace(@Field("id") String id);
  /**********************************************************************表情接口*****************************************************************************************/

  /*********************************************************************客服接口***********************************************************************************************/
  //获取客服列表
  @POST("api/index/kefu_list")
  Observable<BaseJson<List<CustomerServiceBean>>> getCustomerServiceList();
  /**********************************************************************客服接口*****************************************************************************************/

  //魔方号登录
  @FormUrlEncoded
  @POST("api/user/loginByuuid")
  Observable<BaseJson<LoginResult>> loginOne(@Field("mf_id") String mf_id, @Field("password") String password, @Field("uu_id") String uu_id);
}
