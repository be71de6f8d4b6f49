// Stand-in for the athena widget SDK's RecyclerView data-binding helpers: the per-item layout and variable id providers.
package tv.athena.widget.recyclerview

class RecyclerViewBindingAdapter {

    /** Layout resource id to inflate for an item. */
    fun interface MultiLayoutResIdProvider {
        fun invoke(item: Any?, position: Int): Int
    }

    /** Binding variable id the item is set on. */
    fun interface MultiVariableIdProvider {
        fun invoke(item: Any?, position: Int): Int
    }
}
