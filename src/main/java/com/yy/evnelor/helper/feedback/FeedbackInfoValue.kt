package com.yy.evnelor.helper.feedback

import org.json.JSONObject

/**
 * The text part of a feedback upload. toString gives the JSON sent in the form field.
 */
class FeedbackInfoValue(
    private val feedbackMsg: String?,
    private val appId: String?,
    private val contactInfo: String?,
    private val deviceInfo: String?
) {
    override fun toString(): String {
        return JSONObject()
            .put("feedback", feedbackMsg ?: "")
            .put("appId", appId ?: "")
            .put("contactInfo", contactInfo ?: "")
            .put("deviceInfo", deviceInfo ?: "")
            .toString()
    }
}
