/*
 * Retry reads as off because isFeatureEnabled returns false for every type; the max retry count is
 * 3.
 */
package f.o.f.net.stats

object RetryConfig {
    fun isRetryEnabled(): Boolean {
        return isFeatureEnabled(4)
    }
    fun getMaxRetry(): Int{
        return 3;

    }

    fun isFeatureEnabled(featureType: Int): Boolean {
        return false;

    }
}
