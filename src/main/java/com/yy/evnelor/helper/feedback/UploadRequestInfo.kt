package com.yy.evnelor.helper.feedback

/**
 * One feedback report: its text, the contact the user left and whether logs go with it.
 */
class UploadRequestInfo(
    @JvmField val mFeedbackTime: String,
    @JvmField val mImagePath: String,
    @JvmField val mUploadLog: Boolean,
    @JvmField val mFeedbackMsg: String,
    @JvmField val mAppId: String,
    @JvmField val mCreateTime: String,
    @JvmField val mContactInfo: String,
    @JvmField val mExtInfo: String
) {
    override fun toString(): String {
        return "UploadRequestInfo(mAppId=$mAppId, mFeedbackTime=$mFeedbackTime, mUploadLog=$mUploadLog, mFeedbackMsg=$mFeedbackMsg, mContactInfo=$mContactInfo)"
    }
}
