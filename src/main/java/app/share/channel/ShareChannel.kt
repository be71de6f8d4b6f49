package app.share.channel

/**
 * The apps a share can be sent to.
 */
sealed class ShareChannel {
    object WhatsApp : ShareChannel()
    object Twitter : ShareChannel()
    object Facebook : ShareChannel()
}
