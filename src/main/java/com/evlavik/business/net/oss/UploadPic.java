/*
 * Uploads local image files to an OSS bucket and reports either a public URL or failure messages
 * to a listener. init resolves the endpoint at once and builds the shared client on a thread from
 * the class's pool. uploadImage derives an object key from the file's MD5 and the current month,
 * then starts an asynchronous put. Uploads read the static client, so init's task must have
 * finished first.
 */
package com.evlavik.business.net.oss;

import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlavik.business.config.BusinessContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadPic {
    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    private static final String BUCKET_NAME = "evlavik";
    /**
     * With no core threads and a SynchronousQueue, each task gets an idle thread or a new one
     * named ossUpload, and idle threads end after 10 seconds.
     */
    public static ExecutorService service = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), r -> {
        Thread thread = new Thread(r);
        thread.setName("ossUpload");
        return thread;
    });
    private static OSSClient ossClient;
    /** The endpoint of ossClient: ENDPOINT, or the one the "business.oss.endpoint" system property names. */
    private static URI endpoint;

    public static void init() {
        // Set on the caller's thread, before the client is built in the background.
        endpoint = URI.create(System.getProperty("business.oss.endpoint", ENDPOINT));
        service.execute(() -> {
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            // An endpoint given by IP is reached with this Host header (unused for the default endpoint).
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(endpoint.getHost());
            ossClient = new OSSClient(BusinessContext.context, endpoint.toString(), credentialProvider, conf);
        });
    }

    private static OSS getOSSClient() {
        return ossClient;
    }

    private static void upload(final String objectKey, String path, OssUploadListener ossListener) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, path);
        OSS client = getOSSClient();
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("oss", "put_success");
                String url = client.presignPublicObjectURL(BUCKET_NAME, objectKey);
                // The SDK leaves the endpoint's port out of this URL; an endpoint with one keeps it.
                url = endpoint.getPort() == -1 ? url : url.replaceFirst("^(\\w+://[^/]+)", "$1:" + endpoint.getPort());
                ossListener.onSuccess(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e("oss", "put_fail");
                // only one of the two exceptions is set, depending on where the failure happened
                ossListener.onFailure(clientException != null ? clientException.getMessage() : null,
                        serviceException != null ? serviceException.getRawMessage() : null);
            }
        });
    }

    public static void uploadImage(String path, OssUploadListener ossListener) {

        // Files with identical content uploaded in the same month get identical object keys.
        UploadPic.upload(getObjectImageKey(path), path, ossListener);
    }

    private static String getObjectImageKey(String imageFilePath) {
        File imageFile = new File(imageFilePath);
        String md5 = getMD5String(imageFile);
        // Gives use4android/business_image_release/, then a yyyyMM folder, the 32-character hex
        // MD5 and .jpg, whatever the file's real format.
        return String.format("use4android/business_image_release/%s/%s.jpg", getDateString(), md5);
    }

    private static String getDateString() {
        return DateFormat.format("yyyyMM", new Date()).toString();
    }


    /**
     * Returns null when the MD5 algorithm is unavailable or the file cannot be opened or read.
     */
    private static String getMD5String(File file) {
        MessageDigest MD5;
        try {
            MD5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream inputStream = null;
        byte[] buffer = new byte[1024];
        int len;
        String md5;
        try {
            inputStream = new FileInputStream(file);
            // Reads in 1024-byte chunks until read returns -1 at end of file; an empty file yields
            // the digest of no input.
            while ((len = inputStream.read(buffer)) > 0) {
                MD5.update(buffer, 0, len);
            }
            md5 = convertToHexString(MD5.digest());
        } catch (Exception e) {
            md5 = null;
        } finally {
            // Closing happens on every path; a failed close is only printed and does not change
            // the returned value.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return md5;
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String convertToHexString(byte[] data) {
        StringBuilder buf = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0x0f undoes sign extension. Byte -1 gives (b >> 4) & 0x0f = 15 and b &
            // 0x0f = 15, so "ff"; a 16-byte MD5 digest becomes 32 lowercase characters.
            buf.append(HEX_DIGITS[(b >> 4) & 0x0f]);
            buf.append(HEX_DIGITS[b & 0x0f]);
        }
        return buf.toString();
    }

    /**
     * onSuccess receives the public URL of the stored object, while onFailure receives the client
     * and service messages, either of which may be null.
     */
    public interface OssUploadListener {
        void onSuccess(String url);

        void onFailure(String clientMessage, String serviceMessage);


    }

}
