package evnelor.feedback.upload;

import com.yy.evnelor.helper.feedback.IUploadInfo;

/**
 * Upload info
 */
public class UploadInfo implements IUploadInfo {

    ///cloud uploadtype
    public UploadType mUploadType = UploadType.LOG;

    public boolean mIsPersisted = true;

    ///bucketName
    public String mUploadBucketName = "";

    ///file name
    public String mUploadName = "";

    //upload path
    public String mUploadPath = "";

    ///sha1 info
    public String mSha1 = "";

    /**
     * Every string field defaults to empty rather than null, except mContentType, which starts as
     * "audio/mp3" whatever mUploadType is.
     */
    public String mContentType = "audio/mp3";

    public String mUploadId = "";

    ///Chunkip
    public String mUploadChunkIp = "";

    ///uploadzone
    public String mUploadZone = "";

    ///uploadhost
    public String mUploadHost = "";
}
