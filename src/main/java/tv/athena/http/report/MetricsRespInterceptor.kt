/*
 * Reports each HTTP response's cost and status to MetricsReporter under the sCode given at
 * construction. The work runs inside a CoroutinesTask that is started as soon as it is created,
 * and it also writes a debug log line.
 */
package tv.athena.http.report

import android.util.Log
import sdk.common.util.metrics.MetricsReporter
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.IResponseInterceptor
import tv.athena.util.taskexecutor.CoroutinesTask

class MetricsRespInterceptor(val sCode : Int) : IResponseInterceptor {
    override fun intercept(
        request: IRequest<*>,
        response: IResponse<*>?,
        cost: Long,
        throwable: Throwable?
    ) {
       CoroutinesTask({
           // A missing response or status code is reported as "-1", and a missing URL as "unKnow".
           val statusCode: String = response?.statusCode?.toString() ?: "-1"
           var url = request.url ?: "unKnow"

           //过滤URL中的参数
           if (url.contains("?")) {
               // The query string is dropped so that requests are grouped by path. For example,
               // "a/b?x=1" is reported as "a/b".
               url = url.substring(0, url.indexOf("?"))
           }

           Log.d("HttpReport", "sCode : $sCode" +" ,url : ${url}" + "---> statusCode : $statusCode  --->cost : $cost")
           MetricsReporter.report(sCode, url, cost, statusCode)

       }).start()
    }
}
