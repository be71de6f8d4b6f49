/*
 * Pairs a display string with a replay flag and defines a matching toString.
 */
package practice.answer

data class TabItemData(var showStr : String,var replayOrNo : Boolean){
    override fun toString(): String {
        return "TabItemData(showStr=$showStr, replayOrNo=$replayOrNo)"
    }
}
