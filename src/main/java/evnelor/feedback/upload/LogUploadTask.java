/*
 * Packs feedback logs into one archive and uploads it with the user's feedback text. Callers set
 * the public fields before run(). Special log files under 200 bytes are deleted and larger ones
 * are packed into logDirPath. The remaining logs plus everything in logDirPath go to
 * LogPacker.packFiles. An ExUploadListener gets onSuccess or onFailure with code 1 (packing failed
 * or no valid archive), 2 (archive too large or request failed) or 3 (nothing to pack).
 */
package evnelor.feedback.upload;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.yy.evnelor.component.http.ICallBack;
import com.yy.evnelor.helper.feedback.CollectLogFiles;
import com.yy.evnelor.helper.feedback.FeedbackInfoValue;
import com.yy.evnelor.helper.feedback.UploadRequestInfo;
import com.yy.evnelor.manager.EvneLorManager;

import app.evnelor.text.RuntimeContext;
import app.util2.EmptyUtils;
import app.util2.FileUtils;
import app.util.log.LogPacker;
import app.evnelor.text.util.log.Logger;
import app.util.task.TaskExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class LogUploadTask implements Runnable {

    /**
     * Raw List mutated in place: non-special log files and directory entries are appended to the
     * caller's list.
     */
    public List packedFiles;
    public List logFiles;
    public List excludedFiles;
    public long maxSize;
    public File archiveFile;
    public CollectLogFiles collector;
    public CollectLogFiles.UploadListener uploadListener;
    public UploadRequestInfo uploadInfo;
    public String deviceInfo;
    public String logDirPath;

    @Override
    public void run() {
        Logger.info("CollectLogFiles", "collectLogBySize() : Logs packing task started");

        // 特殊日志文件：过小的直接删除，其余单独打包到日志目录
        if (logFiles.size() > 0) {
            // Unchecked cast: an element that is not a File throws ClassCastException, which ends
            // run() before cleanUp.
            for (File file : (List<File>) logFiles) {
                if (collector.isSpecialLogFile(file.getName())) {
                    try {
                        // Special files under 200 bytes are deleted and skipped. A packing failure
                        // on a larger file is logged and the loop goes on.
                        if (file.length() < 200) {
                            file.delete();
                            continue;
                        }
                        LogPacker.getInstance().packFile(file, logDirPath);
                    } catch (Exception e) {
                        Logger.error("LogManager", "printStackTrace", e);
                    }
                } else {
                    packedFiles.add(file);
                }
            }
        }
        // Re-lists logDirPath after the loop, so files packed there join the archive. contains()
        // keeps entries already listed from being added twice, and a null listing adds nothing.
        File[] files = new File(logDirPath).listFiles();
        if (files != null) {
            for (File dirFile : files) {
                if (!packedFiles.contains(dirFile)) {
                    packedFiles.add(dirFile);
                }
            }
        }
        if( packedFiles.size()> 0){
            // first is a status where non-zero means failure, and second is the archive path;
            // either a non-zero status or a blank path counts as packing failure.
            Pair<Integer, String> packResult = LogPacker.getInstance().packFiles(packedFiles, excludedFiles, maxSize);
            // 跳转上传loading界面
            uploadListener.gotoSubmitWindow();

            if ((packResult.first.intValue() != 0) || (EmptyUtils.isBlank(packResult.second))) {
                TaskExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if ((uploadListener instanceof CollectLogFiles.ExUploadListener)) {
                            ((CollectLogFiles.ExUploadListener) uploadListener).onFailure(1);
                        }
                        CollectLogFiles.showToast(collector, RuntimeContext.appContext, "Log file compression failed", Toast.LENGTH_SHORT);
                    }
                });

            } else {
                HashMap<String, String> params = new HashMap();
                // The feedback text, app id, contact and deviceInfo are serialised into one
                // string, sent under the form key nyy.
                String info = new FeedbackInfoValue(uploadInfo.mFeedbackMsg,uploadInfo.mAppId, uploadInfo.mContactInfo, deviceInfo).toString();
                params.put("nyy", info);
                Logger.info("CollectLogFiles", "upload data ->" + info);
                if (FileUtils.isValidFile(packResult.second)) {
                    File uploadFile = new File(packResult.second);
                    // Only archives under 10 MB (10,485,760 bytes) are sent. Larger or invalid
                    // archives are not uploaded and the listener gets a failure.
                    if (uploadFile.length() < (1024 * 1024 * 10)) {
                        // Both callbacks delete the archive if it still exists. Success also
                        // thanks the user, and failure reports code 2.
                        EvneLorManager.INSTANCE.httpComponent().requestFile("https://feedback-report.example/userFeedback", params, uploadFile, new ICallBack<String>() {
                            @Override
                            public void onSuccess(@Nullable String data) {

                                Log.e("CollectLogFiles", "onResponse: " + data);
                                CollectLogFiles.showToast(collector, RuntimeContext.appContext, "Thank you for your suggestion!", Toast.LENGTH_SHORT);
                                if (FileUtils.isValidFile(packResult.second)) {
                                    FileUtils.deleteRecursively(packResult.second);
                                }
                                if (uploadListener instanceof CollectLogFiles.ExUploadListener) {
                                    ((CollectLogFiles.ExUploadListener) uploadListener).onSuccess();
                                }

                            }

                            @Override
                            public void onFailure(@Nullable Throwable throwable) {
                                Log.e("CollectLogFiles", "onError: " + throwable);
                                if (FileUtils.isValidFile(packResult.second)) {
                                    CollectLogFiles.showToast(collector, RuntimeContext.appContext, "Feedback Fail", Toast.LENGTH_SHORT);
                                    FileUtils.deleteRecursively(packResult.second);
                                }
                                if (uploadListener instanceof CollectLogFiles.ExUploadListener) {
                                    ((CollectLogFiles.ExUploadListener) uploadListener).onFailure(2);
                                }
                            }
                        });
                    } else {
                        // Oversized archives are deleted without uploading and report code 2, the
                        // same code as a failed request.
                        FileUtils.deleteRecursively(packResult.second);
                        reportFailure(2);
                    }
                } else {
                    // A path that does not name a valid file reports code 1, the same as a packing
                    // failure.
                    reportFailure(1);
                }
            }
        } else {
            // Nothing to pack: only an ExUploadListener is told, with code 3, called directly on
            // this thread and without a toast.
            if ((uploadListener instanceof CollectLogFiles.ExUploadListener)) {
                ((CollectLogFiles.ExUploadListener) uploadListener).onFailure(3);
            }
        }

        // Reached after every branch above that does not throw, whether or not an upload was
        // started.
        CollectLogFiles.cleanUp(archiveFile);

        Logger.info("CollectLogFiles", "collectLogBySize() : Logs packing task finished");
    }

    /**
     * Posts onFailure(code) to the main thread; listeners that are not ExUploadListener receive
     * nothing.
     */
    private void reportFailure(final int code) {
        TaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (uploadListener instanceof CollectLogFiles.ExUploadListener) {
                    ((CollectLogFiles.ExUploadListener) uploadListener).onFailure(code);
                }
            }
        });
    }
}
