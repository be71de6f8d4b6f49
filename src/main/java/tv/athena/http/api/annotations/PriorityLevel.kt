package tv.athena.http.api.annotations

/**
 * 请求优先级
 */
object PriorityLevel {
    /**
     * 正常
     */
    const val NORMAL = 1

    /**
     * 高级
     */
    const val HIGH = 2
}
