/*
 * Two flags: whether an error occurred and whether the server caused it.
 */
package app.setting.push

data class SetPushSettingData(
    val isError: Boolean = false,
    val isServerError: Boolean = false
)
