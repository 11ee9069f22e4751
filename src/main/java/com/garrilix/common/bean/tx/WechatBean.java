/*
 * A read-only copy of a WeChat user record. Every field is a string except sex, which is an int
 * and so reads 0 when the record leaves it out, a value that is neither male nor female.
 */
package com.garrilix.common.bean.tx;

/**
 * The WeChat user of sns/userinfo; sex is 1 for male, 2 for female.
 */
public class WechatBean {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private int sex;
    private String province;
    private String city;

    public String getOpenid() { return openid; }

    public String getUnionid() { return unionid; }

    public String getNickname() { return nickname; }

    public String getHeadimgurl() { return headimgurl; }

    public int getSex() { return sex; }

    public String getProvince() { return province; }

    public String getCity() { return city; }
}
