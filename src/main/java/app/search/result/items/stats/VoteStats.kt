package app.search.result.items.stats

import org.json.JSONObject

/**
 * Like / dislike counts and the current user's own votes, read from JSON.
 */
class VoteStats {

    /** Number of dislikes. */
    var depreciateNum: Int = 0

    /** Number of likes. */
    var praiseNum: Int = 0

    /** True when the current user has liked. */
    var praise: Boolean = false

    /** True when the current user has disliked. */
    var depreciate: Boolean = false

    companion object {

        /** Parses [jsonObject]; returns null if parsing throws. */
        fun parseJson(jsonObject: JSONObject): VoteStats? {
            // Missing or mistyped keys fall back to 0 or false, so a partial object still parses.
            // For example, {"praiseNum":3} gives 3 likes and all other fields at their defaults.
            return try {
                val stats = VoteStats()
                stats.depreciateNum = jsonObject.optInt("depreciateNum")
                stats.praiseNum = jsonObject.optInt("praiseNum")
                stats.praise = jsonObject.optBoolean("praise")
                stats.depreciate = jsonObject.optBoolean("depreciate")
                stats
            } catch (e: Exception) {
                null
            }
        }
    }
}
