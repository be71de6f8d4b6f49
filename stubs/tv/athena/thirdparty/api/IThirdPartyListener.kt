// Stand-in for the athena SDK's third-party sign-in callback.
package tv.athena.thirdparty.api

interface IThirdPartyListener {
    fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo)
    fun onCancel(product: ThirdPartyProduct)
    fun onTPLFailed(product: ThirdPartyProduct, failResult: ThirdPartyFailResult, exception: Throwable?)
}
