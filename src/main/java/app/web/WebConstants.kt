package app.web

/**
 * 描述：web 模块使用到的常量
 */
object WebConstants {

    /**
     * intent 跳转 scheme 前缀
     */
    @JvmField
    var intentScheme = "intent://platformapi/startapp?"

    // log 相关的 tag
    @JvmField
    var reqLogTag = "LiteWeb_req" // 接口请求
    @JvmField
    var rspLogTag = "LiteWeb_rsp" // 接口响应
    /**
     * Every log tag shares the LiteWeb_ prefix, so one filter matches them all.
     */
    @JvmField
    var extLogTag = "LiteWeb_ext"
    @JvmField
    var loadLogTag = "LiteWeb_load"

    /**
     * H5的js接口注册相关
     */
    @JvmField
    var jsInterfaceV2Name = "AndroidJSInterfaceV2"
    @JvmField
    var jsBridgeName = "AndroidJs"
}
