/*
 * Always returns the KoHttp object; safeMode does not change the result.
 */
package f.o.f.net

import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.http.KoNetInterface

object KoNetProvider {
    fun getNet(safeMode: Boolean = true):KoNetInterface{
        return KoHttp
    }
}
