// Stand-in for the athena SDK's remote config listener: told the new value of a watched key.
package tv.athena.config.manager.event

interface ConfigKeyChangedCallBack {
    fun keyChanged(newValue: String)
}
