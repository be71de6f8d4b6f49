/*
 * Holds the result of building the home page: two error flags and the ordered render items. equals
 * and hashCode use both flags and the list's contents, so two infos with equal items in the same
 * order are equal.
 */
package app.home.render

class HomePageRenderInfo(
    var error: Boolean = false,
    var serverError: Boolean = false,
    val renderList: MutableList<PositionedRenderItem> = ArrayList()
) {

    override fun toString(): String {
        return "HomePageRenderInfo(isError=$error, isServerError=$serverError, renderList=${renderList})"
    }

    /**
     * Example: error true, serverError false and an empty list give 31*(31*1+0)+1 = 962. The list
     * is mutable, so the hash changes once the list is edited.
     */
    override fun hashCode(): Int {
        var result = if (error) 1 else 0
        result = 31 * result + if (serverError) 1 else 0
        result = 31 * result + (renderList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageRenderInfo) return false

        if (error != other.error) return false
        if (serverError != other.serverError) return false
        if (renderList != other.renderList) return false
        return true
    }
}
