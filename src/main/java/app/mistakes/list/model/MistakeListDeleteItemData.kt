/*
 * Pairs an error flag with an id string, and both have defaults so it can be built with no
 * arguments.
 */
package app.mistakes.list.model

data class MistakeListDeleteItemData(
    var isError: Boolean = false,
    var deleteId: String = ""
) {
    override fun toString(): String {
        return "MistakeListDeleteItemData(isError=$isError, deleteId=$deleteId)"
    }
}
