/*
 * Copies the builder's settings into the SDK config, then applies that config.
 */
package app.support.abtest

class DefaultAbTestBuilder : AbTestBuilder() {
    override fun init() {
        applyConfig()
        getConfig().apply()
    }
}
