/*
 * Carries the outcome of a Facebook SDK operation (a status code, an access token and error
 * details) as a Parcelable, so it can pass between Android components. writeToParcel and the
 * Parcel constructor must keep the same field order: the code name, then the token, the message
 * and the error code. CREATOR rebuilds instances through that constructor.
 */
package tv.athena.thirdparty.impl.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;

public class FacebookResult implements Parcelable {

    /**
     * Each constant carries a lowercase string for logging, while the parcel stores the constant
     * name instead.
     */
    public enum Code {
        // Different codes: success, cancelled, error
        SUCCESS("success"),
        CANCEL("cancel"),
        ERROR("error");

        public final String loggingValue;

        Code(String loggingValue) {
            this.loggingValue = loggingValue;
        }

        public String getLoggingValue() {
            return loggingValue;
        }
    }

    public final Code code;
    public final AccessToken token;
    public final String errorMessage;
    public final String errorCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as the enum name, such as "SUCCESS", which the Parcel constructor passes to
        // valueOf without any case conversion.
        dest.writeString(code.name());
        dest.writeParcelable(token, flags);
        dest.writeString(errorMessage);
        dest.writeString(errorCode);
    }

    public FacebookResult(String code, AccessToken token, String errorMessage, String errorCode) {
        // The input is upper-cased, so "success" and "Success" both map to SUCCESS, while an
        // unknown string makes valueOf throw IllegalArgumentException.
        this.code = Code.valueOf(code.toUpperCase());
        this.token = token;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;

    }

    public FacebookResult(Parcel parcel) {
        this.code = Code.valueOf(parcel.readString());
        this.token = parcel.readParcelable(AccessToken.class.getClassLoader());
        this.errorMessage = parcel.readString();
        this.errorCode = parcel.readString();
    }

    public static final Creator<FacebookResult> CREATOR = new Creator<FacebookResult>() {
        @Override
        public FacebookResult createFromParcel(Parcel source) {
            return new FacebookResult(source);
        }

        @Override
        public FacebookResult[] newArray(int size) {
            return new FacebookResult[size];
        }
    };
}
