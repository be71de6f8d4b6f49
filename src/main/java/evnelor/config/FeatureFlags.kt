package evnelor.config

/**
 * App-wide feature switch read by the base pages: when enabled, pages start with white status bar
 * text instead of black.
 */
class FeatureFlags private constructor() {

    @Volatile
    var isEnabled: Boolean = false

    companion object {
        val instance: FeatureFlags by lazy { FeatureFlags() }
    }
}
