/*
 * Compresses bitmaps to WebP files in the app cache and uploads files to object storage, then
 * reports the resulting URL, elapsed time and status. When the upload_host string resource is set,
 * uploads go to that host with a fixed signer; otherwise they go to the ap-south-1 OSS endpoint
 * with a Base64-decoded key pair. uploadBitmapOrFile and uploadBitmapToDir write on a TaskExecutor
 * thread and hand off to the asynchronous uploadToOss, which answers through UploadListener.
 * uploadAndGetUrl instead blocks and returns the URL or null. Object keys start with the current
 * date, formatted differently by the two paths.
 */
package com.evnelor.camera.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evnelor.camera.CameraModuleInterface;
import com.yy.evnelor.R;
import com.yy.gslbsdk.HttpDnsService;

import app.evnelor.text.RuntimeContext;
import app.evnelor.text.util.log.Logger;
import app.util.task.TaskExecutor;
import app.core.common.util.Base64Utils;
import app.util2.DateUtils;
import app.core.stats.event.report.EventBuilder;
import app.core.stats.event.report.EventReporter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Uploads images to the "evnelor" OSS bucket under a date-prefixed key and reports the elapsed
 * time.
 */
public class UploadImageUtil {

    /**
     * Absolute path of the doubtgo subfolder of the app cache, ending in a slash. The static block
     * creates it when the class loads, and the writers create it again if it has since been
     * removed.
     */
    public static final String cacheDir;

    static {
        cacheDir = RuntimeContext.appContext.getCacheDir().getAbsolutePath() + "/doubtgo/";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    /**
     * The local server takes uploads without a credential.
     */
    private static final OSSCredentialProvider LOCAL_SIGNER = new OSSCustomSignerCredentialProvider() {
        @Override
        public String signContent(String content) {
            // The SDK uses this string as the request signature, so every request to the local
            // host carries the same value whatever its content.
            return "OSS local:unsigned";
        }
    };

    /**
     * The upload_host setting: when set, uploads go to that server (the bucket in the path, served
     * back at the same URL) instead of Aliyun OSS; null when it is empty.
     */
    @Nullable
    private static String localUploadHost() {
        String host = RuntimeContext.appContext.getString(R.string.upload_host).trim();
        return host.isEmpty() ? null : host.replaceAll("/+$", "");
    }

    public interface UploadListener {
        void onSuccess(String url);

        void onFail(String msg);
    }

    /**
     * Only forwards to the asynchronous upload, so it returns before the transfer finishes.
     */
    public static void upload(Context context, File file, UploadListener listener) {
        uploadToOss(context, file, listener);
    }

    /**
     * Returns at once, and the result arrives on listener through the SDK callback. The key is the
     * current day as yyyy-MM-dd, a slash and the file name, so two files with the same name
     * uploaded on the same day share a key.
     */
    public static void uploadToOss(Context context, File file, final UploadListener listener) {
        final long startTime = SystemClock.uptimeMillis();
        final String dateString = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        PutObjectRequest put = new PutObjectRequest("evnelor",
                dateString + "/" + file.getName(),
                file.getAbsolutePath());
        HttpDnsService.getInstance();
        final String localHost = localUploadHost();
        String hostIPStr = localHost != null ? localHost : "https://oss-ap-south-1.aliyuncs.com";
        Charset forName = Charset.forName("UTF-8");
        // Local uploads use LOCAL_SIGNER; OSS uploads build a plain-text key pair from two Base64
        // strings decoded as UTF-8.
        OSSCredentialProvider credentialProvider = localHost != null ? LOCAL_SIGNER : new OSSPlainTextAKSKCredentialProvider(new String(Base64Utils.decode("TFZUMXTVNGNFgSp6CJRqHPAwF6Asi8PR", 0), forName),
                new String(Base64Utils.decode("WXRYOEtJbXJhU1N0VUV0Z2VITFVLbll5cVNkeEw4", 0), forName));
        OSSClient client = new OSSClient(context, hostIPStr, credentialProvider);
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is assembled from the host and key rather than read from the result: the
                // local host plus the bucket path plus the key, or the fixed bucket base plus the
                // key.
                String returnValue = (localHost != null ? localHost + "/evnelor/" : "http://bucket.oss.example/") + dateString +
                        "/" + file.getName();
                long used = SystemClock.uptimeMillis() - startTime;
                Logger.debug("OSSClient", "onSuccess img url:+" + returnValue + "+ used:" + (SystemClock.uptimeMillis() - startTime) + "ms");
                if (listener != null) {
                    listener.onSuccess(returnValue);
                }
                // Only successful uploads send the 10008/0007 statistics event, which carries the
                // elapsed milliseconds.
                reportStatistics("10008", "0007", used);
                CameraModuleInterface.INSTANCE.reportUploadMetrics(used,"200");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A service exception takes precedence over a client exception and passes its
                // error code as the failure message.
                if (serviceException != null) {
                    reportFailure(serviceException.getErrorCode());
                } else if (clientException != null) {
                    clientException.printStackTrace();
                    reportFailure(clientException.getMessage());
                }

            }

            // Shared failure path: logs the message, passes it to the listener if there is one,
            // then records the elapsed time with status "Err:" plus the message.
            public final void reportFailure(String msg) {
                Logger.debug("OSSClient", "onFailure: " + msg);
                if (listener != null) {
                    listener.onFail(msg);
                }
                long used = SystemClock.uptimeMillis() - startTime;
                CameraModuleInterface.INSTANCE.reportUploadMetrics(used,"Err:"+msg);
            }
        });
    }

    public static void reportStatistics(final String code, final String subCode, long cost) {
        sendStatistics(code, subCode, cost);
    }

    /**
     * Writes the bitmap as a quality-70 WebP in the given directory on a TaskExecutor thread and
     * uploads it from there. If the file cannot be created or writing throws, the upload is
     * skipped and listener is never called.
     */
    public static void uploadBitmapToDir(final String cacheDir, final Bitmap bitmap, final UploadListener listener) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The name is the current milliseconds followed by one random digit from 0 to 9:
                // 1700000000000 and 3 give original_17000000000003.webp. Two calls in the same
                // millisecond with the same digit produce the same name, and createNewFile then
                // returns false.
                File file = new File(cacheDir, "original_" + System.currentTimeMillis() + new Random().nextInt(10) + ".webp");
                try {
                    if (file.createNewFile()) {
                        FileOutputStream fos = new FileOutputStream(file);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 70, bos);
                            bos.flush();
                        } finally {
                            // Closing the buffered stream also closes fos, and the finally block
                            // keeps that true when compress throws.
                            bos.close();
                        }
                        // The upload starts only after the stream is closed, so the SDK reads the
                        // complete file.
                        UploadImageUtil.upload(RuntimeContext.appContext, file, listener);
                    } else {
                        Logger.error("OSSClient", "createNewFile fail");
                    }
                } catch (IOException throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static void saveBitmap(String cacheDir, Bitmap bitmap) {
    }

    /**
     * Does the same WebP write as uploadBitmapToDir, but on the calling thread, into the static
     * cacheDir, and with no upload.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(cacheDir, "original_" + System.currentTimeMillis() + new Random().nextInt(10) + ".webp");
        try {
            if (file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                try {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 70, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
            } else {
                Logger.error("OSSClient", "createNewFile fail");
            }
        } catch (IOException throwable) {
            throwable.printStackTrace();
        }
        // The File is returned even when createNewFile returned false or writing threw, so the
        // caller may get a file that is missing or only partly written.
        return file;
    }

    /**
     * Reports one event with code as the id, subCode as the label, and cost as a decimal string
     * under key1.
     */
    public static void sendStatistics(final String code, final String subCode, final long cost) {

        EventReporter.report(
                EventBuilder.create()
                        .eventId(code)
                        .label(subCode)
                        .put("key1",cost + "")
        );
    }

    /**
     * 上传一个bitmap或者一个file，二选一
     */
    public static void uploadBitmapOrFile(final Bitmap original, final File auditImgFile, final UploadListener uploadListener) {
        // Exactly one argument must be non-null. A file is uploaded directly, while a bitmap goes
        // through uploadBitmapToDir, which queues a second task. If both are null or both are set,
        // nothing happens and the listener is never called.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (original == null && auditImgFile != null) {
                    UploadImageUtil.upload(RuntimeContext.appContext, auditImgFile, uploadListener);
                }
                if (original != null && auditImgFile == null) {
                    uploadBitmapToDir(UploadImageUtil.cacheDir, original, uploadListener);

                }
            }
        });
    }


    @Nullable
    public static String uploadAndGetUrl(Context context,File input,String childDir) {
        long startTime = SystemClock.uptimeMillis();
        // This path uses yyyyMMdd, unlike the yyyy-MM-dd keys of uploadToOss, so its objects land
        // under separate date folders.
        final String dateString = DateUtils.formatDate(new Date(), "yyyyMMdd");
        HttpDnsService.getInstance();
        final String localHost = localUploadHost();
        String hostIPStr = localHost != null ? localHost : "https://oss-ap-south-1.aliyuncs.com";
        OSSCredentialProvider credentialProvider = null;
        Charset forName = Charset.forName("UTF-8");
        credentialProvider = localHost != null ? LOCAL_SIGNER : new OSSPlainTextAKSKCredentialProvider(new String(Base64Utils.decode("TFZUMXTVNGNFgSp6CJRqHPAwF6Asi8PR", 0), forName),
                new String(Base64Utils.decode("WXRYOEtJbXJhU1N0VUV0Z2VITFVLbll5cVNkeEw4", 0), forName));
        PutObjectRequest put = new PutObjectRequest("evnelor",
                dateString + "/" +childDir+ input.getName(),
                input.getAbsolutePath());
        OSSClient client = new OSSClient(context, hostIPStr, credentialProvider);
        try {
            OSSResult result = client.putObject(put);
            // Any status other than 200 counts as a failure and is recorded as "Error:" plus the
            // status code.
            if (result.getStatusCode() == 200){
                String returnValue = (localHost != null ? localHost + "/evnelor/" : "http://bucket.oss.example/") + dateString +
                        "/" + childDir+input.getName();
                long used = SystemClock.uptimeMillis() - startTime;
                Logger.debug("OSSClient","onSuccess img url:+" + returnValue+"+ used:"+used+"ms");
                CameraModuleInterface.INSTANCE.reportUploadMetrics(used,"200");
                return returnValue;
            }else {
                long used = SystemClock.uptimeMillis() - startTime;
                int statusCode = result.getStatusCode();
                CameraModuleInterface.INSTANCE.reportUploadMetrics(used,"Error:"+statusCode);
                Logger.debug("OSSClient","阿里云返回错误响应码"+statusCode);
                return null;
            }
        }catch (ClientException clientException){
            clientException.printStackTrace();
        } catch (ServiceException serviceException) {
            serviceException.printStackTrace();
        }
        return null;
    }
}
