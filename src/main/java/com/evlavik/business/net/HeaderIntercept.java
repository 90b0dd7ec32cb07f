/*
 * Runs as an OkHttp interceptor that reads the user manager's shared login state on each request
 * and copies the token into a rebuilt request.
 */
package com.evlavik.business.net;

import com.evlavik.business.manager.BusinessUserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token in the "token" header of each request.
 */
public class HeaderIntercept implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        BusinessUserManager manager = BusinessUserManager.getInstance();
        // When logged out or without a token, the request goes on unchanged. header() replaces any
        // existing "token" value rather than adding a second one.
        if (BusinessUserManager.isLogin && manager.userData != null && manager.userData.getToken() != null) {
            request = request.newBuilder().header("token", manager.userData.getToken()).build();
        }
        return chain.proceed(request);
    }
}
