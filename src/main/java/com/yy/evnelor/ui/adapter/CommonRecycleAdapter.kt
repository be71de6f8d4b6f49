/*
 * Backs a RecyclerView with a list of items that each create their own FooterHolder, with the view
 * type chosen from each item's class. getItemViewType records one item per type, and
 * onCreateViewHolder asks that item to create the holder, so it relies on RecyclerView calling
 * getItemViewType first. Changes to the list go through a read/write lock. The add, remove,
 * replace and clear methods only change the list, while setList, addAll2, insertAll and insertItem
 * also notify the adapter.
 */
package com.yy.evnelor.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

open class CommonRecycleAdapter<T : CommonRenderItem>
    (entityList: MutableList<T>, cs: Array<Class<out CommonRenderItem>>? = null, var fragment: Fragment? = null) :
    RecyclerView.Adapter<FooterHolder<T>>() {

    /**
     * The caller's list is stored as it is, not copied, so a change made through either reference
     * shows in both.
     */
    private val items = entityList
    private val rwLock = ReentrantReadWriteLock()
    private val writeLock = rwLock.writeLock()
    private val readLock = rwLock.readLock()
    /**
     * Keeps the item last seen for each view type, and later items of the same type overwrite it,
     * so the most recent one creates the holder.
     */
    private val itemsByViewType = SparseArray<T>(10)
    private val viewTypeRegistry = ViewTypeRegistry(cs)
    private fun <R> runWriteLocked(block: () -> R): R {
        writeLock.lock()
        try {
            return block()
        } finally {
            writeLock.unlock()
        }
    }

    private fun <R> runReadLocked(block: () -> R): R {
        readLock.lock()
        try {
            return block()
        } finally {
            readLock.unlock()
        }
    }

    val listSize: Int
        get() = runReadLocked { items.size }
    val isListEmpty: Boolean
        get() = runReadLocked { items.isEmpty() }
    /**
     * Returns the live backing list, so the lock covers only fetching the reference, not later
     * reads of the list.
     */
    val list: List<T>
        get() = runReadLocked { items }

    fun setList(list: List<T>) {
        replaceItems(list)
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val entity = items[position]
        val viewType = viewTypeRegistry.getViewType(entity.javaClass)
        itemsByViewType.put(viewType, entity)
        return viewType
    }

    override fun onBindViewHolder(holder: FooterHolder<T>, position: Int) {
        val entity = items[position]
        holder.bind(entity)
    }

    fun addAll2(list: List<T>) {
        appendItems(list)
        notifyDataSetChanged()
    }

    fun replaceItems(list: List<T>) {
        runWriteLocked {
            items.clear()
            items.addAll(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder<T> {
        val renderItem = itemsByViewType.get(viewType)
        // The cast is unchecked, so each item's createView has to return a holder for this
        // adapter's T.
        val view = renderItem.createView(parent) as FooterHolder<T>
        view.fragment = fragment
        return view
    }

    fun getItem(position: Int): T? = runReadLocked { items[position] }

    fun insertAll(index: Int, subList: List<T>) {
        addAllAt(index, subList)
        notifyItemRangeInserted(index, subList.size)
    }

    fun appendItems(list: List<T>) {
        runWriteLocked { items.addAll(list) }
    }

    /**
     * Like MutableList.addAll, this throws IndexOutOfBoundsException when index is outside
     * 0..size.
     */
    fun addAllAt(index: Int, subList: List<T>) {
        runWriteLocked { items.addAll(index, subList) }
    }

    fun insertItem(index: Int, item: T) {
        addItemAt(index, item)
        notifyItemInserted(index)
    }

    fun addItemAt(index: Int, item: T) {
        runWriteLocked { items.add(index, item) }
    }

    fun addItem(item: CommonRenderItem) = runWriteLocked { items.add(item as T) }
    fun clearList() {
        runWriteLocked { items.clear() }
    }

    fun isPositionValid(position: Int) = runReadLocked { position >= 0 && position < items.size }
    fun removeItemAt(index: Int) = runWriteLocked { items.removeAt(index) }

    // Assigns view types: the given classes take their index, others are numbered on first use.
    private class ViewTypeRegistry(
        cs: Array<Class<out CommonRenderItem>>?
    ) {
        private val typeIds = HashMap<Class<*>, Int>(10)
        /**
         * Unlisted classes are numbered after the preset ones: with three given classes they get
         * 3, 4 and so on, and with none they start at 1.
         */
        private var nextTypeId = cs?.size ?: 1

        init {
            cs?.forEachIndexed { index, cls ->
                typeIds[cls] = index
            }

        }

        fun getViewType(entityCls: Class<*>): Int {
            // On a miss, the class is stored with the next id, that id is returned, and the
            // counter then moves on.
            typeIds[entityCls] ?: run {
                typeIds[entityCls] = nextTypeId
                return nextTypeId++
            }
            return typeIds[entityCls]!!
        }
    }
}
