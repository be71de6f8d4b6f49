/*
 * Adapts a list of ReportListItem into numbered answer cells in a RecyclerView, with labels
 * numbered from 1. Each item's isRight picks the cell style: 0 uses the unselected style, 1 the
 * right style and -1 the wrong style. Clicks go to an optional ReportItemClick listener along with
 * the adapter position. setData swaps in a new list and redraws everything.
 */
package com.yy.evnelor.report.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import mockreport.model.ReportListItem

class ReportListAdapter(val context: Context) : RecyclerView.Adapter<ReportListAdapter.ItemViewHolder>() {

	private var itemClickListener: ReportItemClick? = null
	/**
	 * setData assigns the caller's list reference directly, so later changes to that list show up
	 * on the next bind.
	 */
	var answerItems: List<ReportListItem> = ArrayList()
	/**
	 * Holds only the holder created most recently.
	 */
	lateinit var viewHolder: ReportListAdapter.ItemViewHolder
	override fun getItemCount(): Int {
		return answerItems.size
	}

	fun setData(datas: List<ReportListItem>) {
		this.answerItems = datas
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportListAdapter.ItemViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.person_info_item, parent, false)
		viewHolder = ItemViewHolder(view)
		return this.viewHolder
	}

	override fun onBindViewHolder(holder: ReportListAdapter.ItemViewHolder, position: Int) {

		holder.answerItemTv.setText((position + 1).toString())
		// Any other isRight value leaves a recycled holder with its previous style.
		when (answerItems.get(position).isRight) {
			0 -> {
				holder.answerItemTv.setBackgroundResource(R.drawable.anwercard_unselect_bg)
				holder.answerItemTv.setTextColor(
					ContextCompat.getColor(
						RuntimeContext.appContext,
						R.color.color_BEBEBE
					)
				)
			}
			1 -> {
				holder.answerItemTv.setBackgroundResource(R.drawable.anwercard_right_bg)
				holder.answerItemTv.setTextColor(
					ContextCompat.getColor(
						RuntimeContext.appContext,
						R.color.color_00C692
					)
				)
			}
			-1 -> {
				holder.answerItemTv.setBackgroundResource(R.drawable.anwercard_wrong_bg)
				holder.answerItemTv.setTextColor(
					ContextCompat.getColor(
						RuntimeContext.appContext,
						R.color.color_FF4E73
					)
				)
			}

		}
		// Captures the position at bind time; without a listener the click does nothing.
		holder.answerItemTv.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				if (itemClickListener != null) {
					itemClickListener!!.onItemClick(position)
				}
			}
		})

	}

	fun setItemClickListener(listener: ReportItemClick) {
		this.itemClickListener = listener
	}

	/**
	 * ReportFragment implements this interface to open mistake review at the clicked index.
	 */
	interface ReportItemClick {
		fun onItemClick(position: Int)
	}

	inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		@SuppressLint("ResourceType")
		var answerItemTv: TextView

		init {
			answerItemTv = itemView.findViewById(R.id.person_info_item_class) as TextView
		}
	}
}
