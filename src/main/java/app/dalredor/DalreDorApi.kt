/*
 * Posts JSON requests to a gateway service, each body stamped with the current microsecond clock
 * as logId, and leaves result handling to the matching toast callbacks.
 */
package app.dalredor

import evnelor.config.MicrosClock
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class DalreDorApi {

    fun deleteUidRelated() {
        val paramObj = JSONObject()
        paramObj.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postString("https://gw.example/api/dalreDorService/deleteUidRelated", paramObj, DeleteUidCallback())
    }

    fun setSignInDate(dayString: String) {
        val paramObj = JSONObject()
        paramObj.put("logId", MicrosClock.instance.currentMicros())
        // dayString is sent as given, with no format check.
        paramObj.put("date", dayString)
        KoHttp.postString("https://gw.example/api/dalreDorService/signInSetter", paramObj, SignInSetCallback())
    }

}
