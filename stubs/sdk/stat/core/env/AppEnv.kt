// Stand-in for the statistics SDK core's environment: no report server is set up here.
package sdk.stat.core.env

object AppEnv {
    @JvmStatic
    fun init() {
    }
}
