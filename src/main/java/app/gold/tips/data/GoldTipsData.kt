/*
 * Error flag, with a count and a display flag defaulting to 0 and false.
 */
package app.gold.tips.data

data class GoldTipsData(val error: Boolean, val count:Int = 0,val display:Boolean = false) {
    override fun toString(): String {
        return "GoldTipsData(isError=$error, count=$count, display=$display)"
    }
}
