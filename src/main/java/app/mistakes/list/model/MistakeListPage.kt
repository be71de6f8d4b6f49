/*
 * Fills one page of list results from a JSON response. parseResponse reads the page number and a
 * hasNext value, then appends an item for each dataList entry whose quesInfo parses into a QAItem.
 * Items are appended rather than replaced, so a second parseResponse call on the same instance
 * keeps the earlier items.
 */
package app.mistakes.list.model

import com.yy.evnelor.search.result.model.QAItem
import org.json.JSONObject

public class MistakeListPage {


    public val hasMore: Boolean
        get() {
            // hasNext is null until parseResponse runs, and null counts as 0, so hasMore is false
            // before parsing; any positive value, such as 1, means more.
            return (hasNext ?: 0) > 0

        }

    public val dataList: MutableList<MistakeListItemInfo> = mutableListOf()

    private var hasNext: Int? = null

    public var page: Int = 0


    /**
     * A null response leaves page at 0, hasNext null and dataList unchanged.
     */
    internal fun parseResponse(response: JSONObject?) {
        hasNext = response?.optInt("hasNext")
        page = response?.optInt("page") ?: 0

        val dataArray = response?.optJSONArray("dataList")

        if (dataArray != null) {
            val numItems = dataArray.length()
            for (i in 0 until numItems) {
                val arrayItemObj = dataArray.optJSONObject(i)
                // Entries whose quesInfo yields no QAItem are skipped, so dataList can be shorter
                // than the JSON array.
                val qaItem = QAItem.parseQAItem(arrayItemObj.optJSONObject("quesInfo"))

                if (qaItem != null) {
                    dataList.add(
                        MistakeListItemInfo(
                            createTime = arrayItemObj.optLong("createTime"),
                            qaItem = qaItem
                        )
                    )
                }
            }
        }

    }
}
