// Stand-in for the athena SDK's third-party account: the provider's token and the user's public profile.
package tv.athena.thirdparty.api

import android.net.Uri

data class ThirdPartyUserInfo(
    val token: String,
    val uid: String,
    val nickname: String,
    val gender: Int,
    val avatar: Uri,
    val extra: String
)
