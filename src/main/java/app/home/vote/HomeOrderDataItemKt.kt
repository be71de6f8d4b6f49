/*
 * Parses content as JSON and returns its id, or -1 when absent or unparseable.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.HomeOrderDataItem
import org.json.JSONException
import org.json.JSONObject

fun HomeOrderDataItem.getContentId(): Int {
    var id = -1
    try {
        id = JSONObject(content).optInt("id", -1)
    } catch (e: JSONException) {
    }
    return id
}
