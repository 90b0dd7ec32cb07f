/*
 * Stand-in for the unserved library com.ihsanbal.logging (LoggingInterceptor): adds the builder's
 * headers to each request and hands the logging on to okhttp's logging-interceptor.
 */
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {

    private final Map<String, String> headers;
    private final HttpLoggingInterceptor logging;

    private LoggingInterceptor(Builder builder) {
        headers = builder.headers;
        final String requestTag = builder.requestTag;
        final String responseTag = builder.responseTag;
        final int logType = builder.logType;
        // The tag is chosen per emitted line, so only the "<--" status line of a response gets the
        // response tag, and response headers and body lines carry the request tag. The library
        // instead prints each response as one block under the response tag.
        logging = new HttpLoggingInterceptor(message -> Platform.get().log(logType,
                (message.startsWith("<--") ? responseTag : requestTag) + ": " + message, null));
        logging.setLevel(builder.loggable ? toOkHttpLevel(builder.level) : HttpLoggingInterceptor.Level.NONE);
    }

    private static HttpLoggingInterceptor.Level toOkHttpLevel(Level level) {
        switch (level) {
            case BASIC:
                return HttpLoggingInterceptor.Level.BASIC;
            case HEADERS:
                return HttpLoggingInterceptor.Level.HEADERS;
            case BODY:
                return HttpLoggingInterceptor.Level.BODY;
            default:
                return HttpLoggingInterceptor.Level.NONE;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return logging.intercept(new HeaderChain(chain, request.build()));
    }

    /** The same chain, carrying the request with the added headers. */
    private static class HeaderChain implements Chain {
        private final Chain chain;
        private final Request request;

        HeaderChain(Chain chain, Request request) {
            this.chain = chain;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            return chain.proceed(request);
        }

        @Override
        public okhttp3.Connection connection() {
            return chain.connection();
        }

        @Override
        public okhttp3.Call call() {
            return chain.call();
        }

        @Override
        public int connectTimeoutMillis() {
            return chain.connectTimeoutMillis();
        }

        @Override
        public Chain withConnectTimeout(int timeout, java.util.concurrent.TimeUnit unit) {
            return new HeaderChain(chain.withConnectTimeout(timeout, unit), request);
        }

        @Override
        public int readTimeoutMillis() {
            return chain.readTimeoutMillis();
        }

        @Override
        public Chain withReadTimeout(int timeout, java.util.concurrent.TimeUnit unit) {
            return new HeaderChain(chain.withReadTimeout(timeout, unit), request);
        }

        @Override
        public int writeTimeoutMillis() {
            return chain.writeTimeoutMillis();
        }

        @Override
        public Chain withWriteTimeout(int timeout, java.util.concurrent.TimeUnit unit) {
            return new HeaderChain(chain.withWriteTimeout(timeout, unit), request);
        }
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private boolean loggable;
        private Level level = Level.BASIC;
        private int logType = Platform.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int logType) {
            this.logType = logType;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
