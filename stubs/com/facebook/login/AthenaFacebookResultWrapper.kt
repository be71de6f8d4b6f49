// Stand-in for the athena SDK's Facebook bridge: reads the login outcome the Facebook SDK puts in its result Intent.
package com.facebook.login

import android.content.Intent
import tv.athena.thirdparty.impl.facebook.FacebookResult

object AthenaFacebookResultWrapper {

    /** The extra LoginFragment stores its LoginClient.Result under. */
    private const val RESULT_KEY = "com.facebook.LoginFragment:Result"

    /** Null when the Intent carries no Facebook login outcome. */
    @JvmStatic
    fun convert(intent: Intent): FacebookResult? {
        @Suppress("DEPRECATION")
        val result = intent.getParcelableExtra<LoginClient.Result>(RESULT_KEY) ?: return null
        return FacebookResult(result.code.name, result.token, result.errorMessage, result.errorCode)
    }
}
