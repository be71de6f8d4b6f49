// Stand-in for the athena SDK's third-party sign-in failure: where it failed, a code and a description.
package tv.athena.thirdparty.api

data class ThirdPartyFailResult(val failType: FailType, val resultCode: Int, val description: String) {
    enum class FailType { THIRDPARTY_SDK, THIRDPARTY_NOT_INSTALLED, NETWORK, UNKNOWN }
}
