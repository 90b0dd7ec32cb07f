/*
 * Builds the shared Retrofit ApiService and the OkHttp client behind it. getApiService creates the
 * service on its first call, using getClient() with no extra interceptors, and reuses it
 * afterwards. getClient creates one shared builder under double-checked locking and builds a new
 * client from it on every call. The client adds request headers and logging and checks each
 * response. A 401 while logged in logs the user out and posts BusinessEvent(7), and a token
 * response header replaces the stored token.
 */
package com.evlavik.business.net;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.evlavik.business.config.BusinessContext;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.convert.FastJsonConverterFactory;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.VersionUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorkManager {

    /**
     * Only the call that creates this builder adds its extra interceptors. Extras passed to later
     * getClient calls are ignored, and getApiService passes none.
     */
    private static OkHttpClient.Builder clientBuilder;
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            // FastJson decodes bodies into the HttpResult types, and the RxJava2 adapter lets
            // ApiService methods return Observable. The base URL comes from the system property
            // when it is set, else from the default.
            apiService = new Retrofit.Builder()
                    .client(getClient())
                    // The "business.api.url" system property points the app at another backend.
                    .baseUrl(System.getProperty("business.api.url", "https://www.shop-backend.example:8400/"))
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);

            return apiService;
        } else {
            return apiService;
        }
    }


    public static OkHttpClient getClient(Interceptor... interceptors) {
        if (clientBuilder == null) {
            synchronized (NetWorkManager.class) {
                if (clientBuilder == null) {
                    // Application interceptors run in the order added, so the header interceptor
                    // is outermost and the session check below sees each response first on its way
                    // back. The version header's value is read once, when the builder is made.
                    clientBuilder = new OkHttpClient.Builder()
                            .addInterceptor(new HeaderIntercept())
                            .addInterceptor(
                                    new LoggingInterceptor.Builder()
                                            .loggable(true)
                                            .setLevel(Level.BASIC)
                                            .log(Platform.INFO)
                                            .request("BusinessNet/Request")
                                            .response("BusinessNet/Response")
                                            .addHeader("version", VersionUtil.getAppVersionName(BusinessContext.context))
                                            .build())
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(chain -> {
                                // Proceeds first so both checks act on the server's actual
                                // response, which is returned unchanged either way.
                                Response response = chain.proceed(chain.request());
                                // A 401 before login passes through with no logout or event.
                                if (BusinessUserManager.isLogin && response.code() == 401) {
                                    //登陆过期
                                    BusinessUserManager.getInstance().logout();
                                    EventBus.getDefault().post(new BusinessEvent(7));
                                }
                                if (response.header("token") != null && BusinessUserManager.isLogin) {
                                    LogPrint.i("BusinessNet", "更新token");
                                    BusinessUserManager.getInstance().userData.setToken(response.header("token"));
                                    // The token is set before updateUserInfo runs, so that call
                                    // works with user data already holding the new token.
                                    BusinessUserManager.getInstance().updateUserInfo(BusinessUserManager.getInstance().userData.getUser());
                                }
                                return response;
                            });

                    // Null entries are skipped, so callers may pass null.
                    for (Interceptor interceptor : interceptors) {
                        if (interceptor != null) {
                            clientBuilder.addInterceptor(interceptor);
                        }
                    }
                }
            }
        }
        // Each call returns a new client, but all come from one builder and so share its
        // interceptors and settings.
        return clientBuilder.build();
    }

}
