// Stand-in for the athena SDK's signed-in account.
package tv.athena.auth.api

data class Account(
    val userId: Long,
    val name: String? = null,
    val headUrl: String? = null,
    /** How the account signed in: "phone", or the third-party product's name. */
    val loginType: String = "",
    /** True when the next start may sign this account in again without asking. */
    val autoLogin: Boolean = false
)
