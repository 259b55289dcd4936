/*
 * Plain bean for a mini-program user: id, WeChat id, nickname and avatar URL. The tests find
 * user_info rows by user_wx_id holding the jscode2session openid. Repeating addUser with the same
 * code updates that row instead of adding one.
 */
package com.welrolix.mbtools.model;

public class UserInfoEntity {

    private Integer id;
    private String userWxId;
    private String nickName;
    private String avatarUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserWxId() {
        return userWxId;
    }

    public void setUserWxId(String userWxId) {
        this.userWxId = userWxId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
