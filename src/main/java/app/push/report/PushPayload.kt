package app.push.report

/**
 * 推送内容
 */
data class PushPayload (
        val isFromCreate: Boolean? = null,
        val dbPushId: String? = null,
        val pushId: Long? = null,
        val action: String? = null,
        val title: String? = null,
        val desc: String? = null
)
