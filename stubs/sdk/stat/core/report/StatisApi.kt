// Stand-in for the statistics SDK core's report API of one business: where it would report (abroad, test server).
package sdk.stat.core.report

class StatisApi {
    var isAbroad: Boolean = false
    var testServer: String? = null
    var businessType: Int = 0
}
