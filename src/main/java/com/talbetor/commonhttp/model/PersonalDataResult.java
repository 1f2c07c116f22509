/*
 * Holds a user's profile and settings record as plain fields, with a getter and a setter for each.
 * Every field is an int or a String, and none carries @SerializedName, so any name-based JSON
 * mapping must use the keys exactly as the fields are spelled, underscores included. Because it is
 * Serializable and holds only primitive and String fields, the whole record can be put in an
 * Intent extra or written with Java serialization without extra code.
 */
package com.talbetor.commonhttp.model;

import java.io.Serializable;

public class PersonalDataResult implements Serializable {
           /**
            * id is an int, while uu_id and mf_id are kept as Strings. Nothing in this class
            * converts one kind of identifier into another.
            */
           private int    id                 ;
              private String    avatar             ; //头像
              private String    nickname           ; //昵称
              /**
               * gender is a bare int; this class defines no mapping from its numbers to meanings.
               */
              private int    gender             ; //性别
              private String    mf_id              ;
              /**
               * birthday is stored as text and is never parsed here, so its format is whatever the
               * sender used.
               */
              private String    birthday           ; //生日
              private String    bio                ; //账号签名
              private String    mobile             ; //手机号
              private String    qrcode             ; //二维码
              /**
               * The switches from here down are ints, not booleans. Nothing in the class limits
               * them, so a value such as 2 is stored and returned unchanged despite the 0/1
               * convention in the comments.
               */
              private int    is_received        ; // 是否打开了接收群消息声音 0 关闭 1 开启
              private int    font_size          ; //字体大小
              private String    uu_id              ; //账号
              private int       is_equipmentlock   ; //设备锁
              private int       is_validation      ;  //添加好友验证
              private int       is_phone    ;    //可用手机号搜索
              private int       is_uu     ;      //可用UU号搜索
              private int       news_vibration   ;  //新消息震动 0 关闭 1 开启
              private int      is_input      ;     //正在输入
              private int       is_group       ;    //允许后台挂机 0 关闭 1 开启
              private int       is_business    ;
              private int       is_qrcode     ;     //  二维码名片 0 不需要验证 1需要验证
    /**
     * live_price is kept as a String, so no number parsing or rounding happens in this class.
     */
    private String live_price;

              public int getId() {
                  return id;
              }

              /**
               * An object built with the default constructor starts with every int at 0 and every
               * String null until these setters run.
               */
              public void setId(int id) {
                  this.id = id;
              }

              public String getAvatar() {
                  return avatar;
              }

              public void setAvatar(String avatar) {
                  this.avatar = avatar;
              }

              public String getNickname() {
                  return nickname;
              }

              public void setNickname(String nickname) {
                  this.nickname = nickname;
              }

              public int getGender() {
                  return gender;
              }

              public void setGender(int gender) {
                  this.gender = gender;
              }

              public String getMf_id() {
                  return mf_id;
              }

              public void setMf_id(String mf_id) {
                  this.mf_id = mf_id;
              }

              public String getBirthday() {
                  return birthday;
              }

              public void setBirthday(String birthday) {
                  this.birthday = birthday;
              }

              public String getBio() {
                  return bio;
              }

              public void setBio(String bio) {
                  this.bio = bio;
              }

              public String getMobile() {
                  return mobile;
              }

              public void setMobile(String mobile) {
                  this.mobile = mobile;
              }

              public String getQrcode() {
                  return qrcode;
              }

              public void setQrcode(String qrcode) {
                  this.qrcode = qrcode;
              }

              public int getIs_received() {
                  return is_received;
              }

              /**
               * Like every setter in this class, it stores the argument as given and returns void,
               * so calls cannot be chained the way they can on AlbumEntity.
               */
              public void setIs_received(int is_received) {
                  this.is_received = is_received;
              }

              public int getFont_size() {
                  return font_size;
              }

              public void setFont_size(int font_size) {
                  this.font_size = font_size;
              }

              public String getUu_id() {
                  return uu_id;
              }

              public void setUu_id(String uu_id) {
                  this.uu_id = uu_id;
              }

              public int getIs_equipmentlock() {
                  return is_equipmentlock;
              }

              public void setIs_equipmentlock(int is_equipmentlock) {
                  this.is_equipmentlock = is_equipmentlock;
              }

              public int getIs_validation() {
                  return is_validation;
              }

              public void setIs_validation(int is_validation) {
                  this.is_validation = is_validation;
              }

              public int getIs_phone() {
                  return is_phone;
              }

              public void setIs_phone(int is_phone) {
                  this.is_phone = is_phone;
              }

              public int getIs_uu() {
                  return is_uu;
              }

              public void setIs_uu(int is_uu) {
                  this.is_uu = is_uu;
              }

              public int getNews_vibration() {
                  return news_vibration;
              }

              public void setNews_vibration(int news_vibration) {
                  this.news_vibration = news_vibration;
              }

              public int getIs_input() {
                  return is_input;
              }

              public void setIs_input(int is_input) {
                  this.is_input = is_input;
              }

              public int getIs_qrcode() {
                  return is_qrcode;
              }

              public void setIs_qrcode(int is_qrcode) {
                  this.is_qrcode = is_qrcode;
              }

              /**
               * is_business has no comment and no stated range. Like the other int switches, it
               * reads 0 until it is set or filled by deserialization.
               */
              public int getIs_business() {
                  return is_business;
              }

              public void setIs_business(int is_business) {
                  this.is_business = is_business;
              }

              public int getIs_group() {
                  return is_group;
              }

              public void setIs_group(int is_group) {
                  this.is_group = is_group;
              }

    public String getLive_price() {
        return live_price;
    }

    public void setLive_price(String live_price) {
        this.live_price = live_price;
    }
}
