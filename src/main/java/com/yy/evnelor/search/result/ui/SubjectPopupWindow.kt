/*
 * Shows a drop-down list of subject names under an anchor view and reports the tapped subject and
 * the popup's dismissal to an OnSubjectSelectListener. The PopupWindow is built lazily on the
 * first showAsDropDownAt, and the list is sized to fit every item. selectedSubject marks the
 * highlighted row, and it is refreshed each time the popup is shown.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.yy.evnelor.R
import com.yy.evnelor.util.WidthDpRatioUtil
import app.util2.view.dpToPx

class SubjectPopupWindow(private val mContext: Context, private val mSubjectList: List<String>) {
    private val itemHeight = dpToPx(26f)
    private val dividerHeight = dpToPx(0.5f)
    /**
     * Starts as "All", matching the first entry that SubjectIndexView puts in the list.
     */
    var selectedSubject: String? = "All"
    private var adapter: SubjectListAdapter? = null
    private var scale: Float = 1f

    var popupWindow: PopupWindow? = null
    var listener: OnSubjectSelectListener? = null

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun createPopupWindow() {
        // Like SubjectIndexView, scale is at most the screen's dp ratio and never above 1.
        scale = scale.coerceAtMost(WidthDpRatioUtil.getDpRatio(mContext))

        popupWindow = PopupWindow(WRAP_CONTENT, WRAP_CONTENT)
        // Lets a touch outside the popup close it, which fires the dismiss listener below.
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(mContext.getDrawable(R.color.transparent))

        val view = View.inflate(mContext, R.layout.subject_popupwindow, null)
        popupWindow?.contentView = view

        setupListView(view)

        popupWindow?.setOnDismissListener {
            listener?.onDismiss()
        }
    }

    fun showAsDropDownAt(anchor: View) {
        if (popupWindow == null) {
            createPopupWindow()
        }
        adapter?.notifyDataSetChanged()
        // Opens 5 dp below the anchor, after the adapter refresh has updated the highlighted row.
        popupWindow?.showAsDropDown(anchor, 0, dpToPx(5f))
    }

    fun setupListView(view: View) {
        val listView: ListView = view.findViewById(R.id.subjectList)
        val layoutParams = listView.layoutParams
        layoutParams.width = dpToPx(83 * scale)
        // Fits every row, so the list never scrolls. For example, 3 subjects give 3×26 dp of rows
        // plus 2×0.5 dp of dividers, about 79 dp.
        layoutParams.height = mSubjectList.size * itemHeight + (mSubjectList.size - 1) * dividerHeight
        adapter = SubjectListAdapter()
        listView.adapter = adapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // Dismissing first means the listener gets onDismiss before onSelected for the
                // same tap.
                popupWindow?.dismiss()
                selectedSubject = adapter?.getItem(position)
                selectedSubject?.let {
                    listener?.onSelected(it)
                }
            }
        }
    }

    inner class SubjectListAdapter : BaseAdapter() {
        override fun getCount(): Int = mSubjectList.size
        override fun getItemId(position: Int): Long = -1L
        override fun getItem(position: Int): String = mSubjectList[position]
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Uses the view-holder pattern. The scaled text size is applied only when a row is
            // first inflated, and reused rows keep it.
            val view = if (convertView == null) {
                val newView = View.inflate(mContext, R.layout.subject_item, null)
                val holder = ViewHolder()
                holder.textView = newView.findViewById(com.solbevio.doubtgo.R.id.subject)
                holder.textView?.textSize = 12*scale
                newView.tag = holder
                bindItemView(holder.textView, position)
                newView
            } else {
                val holder = convertView.tag as ViewHolder
                bindItemView(holder.textView, position)
                convertView
            }
            return view
        }

        fun bindItemView(itemView: TextView?, position: Int) {
            val item = getItem(position)
            // Highlights the row whose text equals selectedSubject.
            itemView?.isSelected = selectedSubject == item
            itemView?.text = item
        }
    }

    class ViewHolder {
        var textView: TextView? = null
    }

    interface OnSubjectSelectListener {
        fun onSelected(subject: String)
        fun onDismiss()
    }
}
