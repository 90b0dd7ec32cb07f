/*
 * Keeps the login in memory and mirrors it as JSON under one SharedPreferences key: restore reads
 * it, login and every update rewrite it, and logout deletes it. isLogin is static while userData
 * belongs to the instance, but the single instance makes them one shared state.
 */
package com.evlavik.business.manager;

import com.alibaba.fastjson.JSON;
import com.evlavik.business.bean.UserData;
import com.evlavik.business.utils.SPUtil;

/**
 * The logged-in user. The login result is saved in SharedPreferences, so a restart stays logged in
 * until logout.
 */
public class BusinessUserManager {

    private static final String KEY_USER_DATA = "user_data";
    private static BusinessUserManager instance;

    public static boolean isLogin;
    public UserData userData;

    private BusinessUserManager() {
    }

    public static synchronized BusinessUserManager getInstance() {
        if (instance == null) {
            instance = new BusinessUserManager();
        }
        return instance;
    }

    /** Reads the saved login back; the Application calls it at start. */
    public void restore() {
        String saved = SPUtil.getString(KEY_USER_DATA);
        // An absent stored string gives null, and isLogin then follows from whether any data came
        // back.
        userData = saved == null ? null : JSON.parseObject(saved, UserData.class);
        isLogin = userData != null;
    }

    public void login(UserData data) {
        userData = data;
        isLogin = true;
        save();
    }

    public void logout() {
        isLogin = false;
        userData = null;
        SPUtil.remove(KEY_USER_DATA);
    }

    /**
     * These update methods dereference userData and its user directly, so they need a prior login
     * or restore; after logout they throw NullPointerException.
     */
    public void updateUserInfo(UserData.UserBean user) {
        userData.setUser(user);
        save();
    }

    public void setImUserId(String imUserId) {
        userData.getUser().setImUserId(imUserId);
        save();
    }

    public void updateAvatar(String avatar) {
        userData.getUser().setAvatar(avatar);
        save();
    }

    private void save() {
        SPUtil.putString(KEY_USER_DATA, JSON.toJSONString(userData));
    }
}
