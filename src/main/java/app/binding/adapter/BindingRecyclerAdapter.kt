/*
 * Adapts an ObservableArrayList to a RecyclerView where each row is a data binding layout.
 * Subclasses pick a layout for each item through getViewType, and RecyclerView hands that number
 * back as viewType to onCreateViewHolder. onCreateViewHolder inflates the layout and stores the
 * binding on the holder. onBindViewHolder then runs the bind hooks and wires row, long and
 * child-view clicks, all of which read items when the click happens. While the adapter is
 * attached, listChangedCallback passes each list change to the matching notify call unless
 * notifyEnabled is false.
 */
package app.binding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 该Adapter不考虑支持ListView
 */
abstract class BindingRecyclerAdapter<Model> : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * The change callback is added to whichever list this holds at attach time and removed from
     * whichever list it holds at detach time.
     */
    var items: ObservableArrayList<Model> = ObservableArrayList()
    /**
     * When false, list changes still reach items but the RecyclerView gets no notify call, so the
     * caller has to notify it some other way.
     */
    var notifyEnabled = true

    /**
     * Gets the item and its current adapter position; bindClick sets no listener while this is
     * null.
     */
    var itemClickHandler: ((Model, Int) -> Unit)? = null
    /**
     * A null return from the handler counts as false, which leaves the long click unconsumed.
     */
    var itemLongClickHandler: ((Model, Int)-> Boolean?)? = null

    /**
     * Keys are view ids searched inside each row with findViewById. Ids a row lacks are skipped,
     * and a null value gives a listener that does nothing.
     */
    var viewClickHandlers: Map<Int, ((View, Model, Int) -> Unit)?>? = null


    /**
     * Runs on every bind, just before bindItemAt, with the same view, binding and item.
     */
    protected open fun bindItem(itemView: View, binding: ViewDataBinding, item: Model) {}

    /**
     * Like bindItem but also gets the bind-time position.
     */
    protected open fun bindItemAt(itemView: View, binding: ViewDataBinding, item: Model, position: Int) {}

    /**
     * The result is used as a layout resource id, which onCreateViewHolder inflates with
     * DataBindingUtil, so it must name a data binding layout.
     */
    protected abstract fun getViewType(item: Model, position: Int): Int

    private fun bindClick(holder: BindingViewHolder, position: Int) {
        if(itemClickHandler != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Uses the holder's current adapter position at click time.
                    val pos = holder.adapterPosition
                    // NO_POSITION means the row was removed or is not laid out yet, so the click
                    // is dropped instead of indexing items with -1. Example: a row bound at 3,
                    // followed by an insert at 0, reports pos 4, which is still the same item.
                    if (pos == RecyclerView.NO_POSITION) return
                    itemClickHandler?.let { it(items[pos], pos) }
                }
            })
        }
    }

    private fun bindLongClick(holder: BindingViewHolder, position: Int) {
        if(itemLongClickHandler != null) {
            holder.itemView.setOnLongClickListener(object: View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val pos = holder.adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return false
                    // The Elvis turns both a cleared handler and a null return into false.
                    return itemLongClickHandler?.let{it(items[pos], pos)} ?: false
                }
            })
        }
    }

    /**
     * Calls one viewClickHandlers entry with the item at a fixed position. bindViewClicks builds a
     * new one on each click with the position read at that moment.
     */
    class ViewClickListener<Model>(private val entry: Map.Entry<Int, ((View, Model, Int) -> Unit)?>, private val adapter: BindingRecyclerAdapter<Model>, private val position: Int ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // v!! relies on a non-null view, which the click lambda in bindViewClicks passes in.
            entry.value?.let { it(v!!, adapter.items[position], position) }
        }

    }

    private fun bindViewClicks(holder: BindingViewHolder, position: Int) {
        if(viewClickHandlers != null) {
            for(entry in viewClickHandlers!!.entries) {
                val v: View? = holder.itemView.findViewById(entry.key)
                // setOnClickListener replaces the listener from an earlier bind of this recycled
                // view, so listeners do not stack up.
                v?.setOnClickListener { view ->
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        ViewClickListener(entry, this@BindingRecyclerAdapter, pos).onClick(view)
                    }
                }
            }

        }
    }

    // 监听变化 统一处理
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<Model>>() {
        // Each override first sets items to sender, the list that fired, and only then forwards
        // the change if notifyEnabled is true.
        override fun onChanged(sender: ObservableArrayList<Model>) {
            items = sender
            if (notifyEnabled) {
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<Model>, positionStart: Int, itemCount: Int) {
            items = sender
            if (notifyEnabled) {
                notifyItemRangeChanged(positionStart, itemCount)
            }
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<Model>, positionStart: Int, itemCount: Int) {
            items = sender
            if (notifyEnabled) {
                // Adding two items at index 5 arrives as (5, 2) and becomes
                // notifyItemRangeInserted(5, 2), so only those rows are bound.
                notifyItemRangeInserted(positionStart, itemCount)
            }
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<Model>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            items = sender
            if (notifyEnabled) {
                notifyItemMoved(fromPosition, toPosition)
            }
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<Model>, positionStart: Int, itemCount: Int) {
            items = sender
            if (notifyEnabled) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }
        }
    }

    /**
     * Holders are recycled across items, so both hooks and all three kinds of click are redone on
     * every bind.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder.itemView, holder.binding, items[position])
        bindItemAt(holder.itemView, holder.binding, items[position], position)
        bindClick(holder, position)
        bindLongClick(holder, position)
        bindViewClicks(holder, position)
    }


    override fun getItemViewType(position: Int): Int {
        return getViewType(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The list reports changes into this adapter only between attach and detach.
        items.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing the callback stops the list from keeping a reference to this adapter after it
        // leaves the RecyclerView.
        items.removeOnListChangedCallback(listChangedCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): BindingViewHolder {
        // viewType 即布局资源id
        val binder: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        // attachToParent is false because RecyclerView adds the row itself. The binding root
        // becomes itemView, and the binding is stored before the holder is returned, so the
        // lateinit binding is set before onBindViewHolder reads it.
        return BindingViewHolder(binder.run { return@run root }).run {
            binding = binder
            return@run this
        }
    }
}
