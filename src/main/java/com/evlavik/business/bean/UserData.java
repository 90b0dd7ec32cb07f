package com.evlavik.business.bean;

/**
 * Login result: the auth token (replaced when a response carries a token header) and the user.
 */
public class UserData {

    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The logged-in user; imUserId and avatar are also updated locally by BusinessUserManager.
     */
    public static class UserBean {

        private String imUserId;
        private String nickName;
        private String avatar;

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
