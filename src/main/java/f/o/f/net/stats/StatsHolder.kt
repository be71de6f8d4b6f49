/*
 * A single global, nullable HttpStats slot that any code may read or replace.
 */
package f.o.f.net.stats

/**
 * http请求统计工具类,用于统计每个请求的耗时等信息
 */
object StatsHolder {
    var stats: HttpStats? = null
}
