// Stand-in for the statistics SDK core's start options: app key, app id, version and channel.
package sdk.stat.core.api

class StatisOption {
    var appkey: String? = null
    var appId: String? = null
    var version: String? = null
    var from: String? = null
}
