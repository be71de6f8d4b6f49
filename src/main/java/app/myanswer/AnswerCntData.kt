/*
 * Holds an answer count and a login flag, both read through getters.
 */
package app.myanswer

data class AnswerCntData(private val cnt: Int, private val isLogin: Boolean) {
    fun getCount(): Int = cnt

    fun isLogin(): Boolean = isLogin
}
