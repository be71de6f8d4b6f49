package app.kinds.bridge

/**
 * Whether the A/B client may be replaced by the debug proxy of the kinds settings screen.
 */
object ProxySwitch {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
