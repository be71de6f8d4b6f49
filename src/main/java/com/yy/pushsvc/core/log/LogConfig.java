/*
 * Holds the settings a log handler needs as immutable fields: the tag, per-file and total size
 * limits, the log directory, and the encryption and debug flags. It is a Parcelable so it can
 * travel between processes. getDefault builds one under the app cache directory. writeToParcel and
 * the Parcel constructor must write and read the fields in the same order.
 */
package com.yy.pushsvc.core.log;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yy.pushsvc.core.constant.YYPushConsts;

import java.io.File;

public class LogConfig implements Parcelable {

    /**
     * 4 MiB, that is 4 × 1024 × 1024 = 4,194,304 bytes per log file.
     */
    public final static int DEFAULT_SINGLE_MAXSIZE = 1024 * 1024 * 4;
    /**
     * 100 MiB = 104,857,600 bytes; computed in int arithmetic, which fits below 2^31, then widened
     * to long.
     */
    public final static long DEFAULT_CACHE_MAXSIZE = 1024 * 1024 * 100;

    public final String processTag;
    public final int singleMaxSize;
    public final long cacheMaxSize;
    public final String logpath;
    public final boolean isNeedEncrypt;
    public final boolean isDebug;

    /**
     * The tag is fixed to PushLog and the sizes use the defaults; only the path and the two flags
     * come from the caller.
     */
    public LogConfig(String logpath, boolean isNeedEncrypt, boolean isDebug){
        this.processTag = "PushLog";
        this.singleMaxSize = DEFAULT_SINGLE_MAXSIZE;
        this.cacheMaxSize = DEFAULT_CACHE_MAXSIZE;
        this.logpath = logpath;
        this.isNeedEncrypt = isNeedEncrypt;
        this.isDebug = isDebug;
    }

    public static LogConfig getDefault(Context context){
        // The path is the cache directory, then the push identification, then the package name,
        // each joined by the file separator; the default has encryption off and debug on.
        return new LogConfig(context.getCacheDir().getAbsolutePath()+ File.separator+ YYPushConsts.getPushIdentification()+ File.separator+context.getPackageName(), false, true);
    }

    public String getProcessTag(){
        return processTag;
    }

    @Override
    public String toString() {
        return "LogConfig{" +
                "processTag='" + processTag + '\'' +
                ", singleMaxSize=" + singleMaxSize +
                ", cacheMaxSize=" + cacheMaxSize +
                ", logpath='" + logpath + '\'' +
                ", isNeedEncrypt=" + isNeedEncrypt +
                ", isDebug=" + isDebug +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processTag);
        dest.writeInt(this.singleMaxSize);
        dest.writeLong(this.cacheMaxSize);
        dest.writeString(this.logpath);
        // Booleans are written as 1 or 0 because the Parcel constructor turns them back with == 1.
        dest.writeInt(this.isNeedEncrypt ? 1 : 0);
        dest.writeInt(this.isDebug ? 1 : 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
     * shift every later value.
     */
    public LogConfig(Parcel in) {
        this.processTag = in.readString();
        this.singleMaxSize = in.readInt();
        this.cacheMaxSize = in.readLong();
        this.logpath = in.readString();
        this.isNeedEncrypt = in.readInt() == 1;
        this.isDebug = in.readInt() == 1;
    }

    /**
     * Android uses this static CREATOR to rebuild LogConfig objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LogConfig> CREATOR = new Parcelable.Creator<LogConfig>() {
        @Override
        public LogConfig createFromParcel(Parcel source) {
            return new LogConfig(source);
        }

        @Override
        public LogConfig[] newArray(int size) {
            return new LogConfig[size];
        }
    };
}
