/*
 * Carries the outcome of one login attempt: the success flag, an error code and message that
 * default to -1 and empty, the account, the login type and the source. equals and hashCode both
 * use all six properties, so two results are equal only when every field matches. Most fields are
 * var, so changing one after the object is stored in a hash set or used as a map key changes its
 * hash.
 */
package app.login

import tv.athena.auth.api.Account

class LoginResult2 (
    var isLoginSuccess: Boolean,
    var errorCode: Int = -1,//登陆失败的错误码
    var msg: String = "",//登陆失败的错误消息
    var account: Account? = null,//登陆用户信息
    var loginType: String? = null,//登陆类型
    val from: String? = null
) {

    override fun toString(): String {
        return "LoginResultData(mIsLoginSuccess=$isLoginSuccess, errorCode=$errorCode, msg=$msg, info=$account, loginType=$loginType, from=$from)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult2) return false

        if (isLoginSuccess != other.isLoginSuccess) return false
        if (errorCode != other.errorCode) return false
        if (msg != other.msg) return false
        if (account != other.account) return false
        if (loginType != other.loginType) return false
        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 1 or 0 and folds in each field as 31 * result + hash; a success with errorCode
        // -1 gives 31 * 1 + (-1) = 30 before msg is added.
        var result = if (isLoginSuccess) 1 else 0
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + (account?.hashCode() ?: 0)
        result = 31 * result + (loginType?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        return result
    }
}
