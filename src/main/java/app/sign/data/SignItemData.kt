/*
 * Status checks compare exact strings, so other status values satisfy neither helper.
 */
package app.sign.data

/**
 * @description：首页签到 view item数据类
 */
data class SignItemData(
        val status: String,
        val gold: Int,
        val day: String
) {
    fun isNotSign() = status == "NOT_SIGN"

    fun isCurrentSign() = status == "CURRENT_SIGN"

}
