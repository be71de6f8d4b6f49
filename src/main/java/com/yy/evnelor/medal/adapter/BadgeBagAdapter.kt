/*
 * Binds a list of Badge items to badge cells whose click handling depends on
 * BadgeBagFragment.currentTab. In tab 1, a click by the viewed user's own account posts the badge
 * to the fragment's BadgeBagViewModel, and worn badges show a worn mark. In tab 2, clicks toggle
 * badges into and out of selectedBadges, capped at three, and each worn badge shows its 1-based
 * place in that list. getSelectedBadges returns the live list rather than a copy.
 */
package com.yy.evnelor.medal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.medal.model.Badge
import com.yy.evnelor.medal.view.BadgeBagFragment
import com.yy.evnelor.medal.vm.BadgeBagViewModel
import com.yy.evnelor.utils.ToastUtils

class BadgeBagAdapter(
    private val badges: ArrayList<Badge>,
    val fragment: BadgeBagFragment
) : RecyclerView.Adapter<BadgeBagAdapter.BadgeViewHolder>() {

    /**
     * The order here is the number shown on each cell; the capacity of 3 is only an initial size,
     * and the cap itself is checked in the tab 2 click handler.
     */
    private val selectedBadges = ArrayList<Badge>(3)

    fun getSelectedBadges(): ArrayList<Badge> {
        return selectedBadges
    }

    fun clearSelectedBadges() {
        selectedBadges.clear()
    }

    /**
     * A badge's number is shown only when indexOf, which relies on Badge.equals, finds it in this
     * list.
     */
    fun setSelectedBadges(list: List<Badge>) {
        selectedBadges.clear()
        selectedBadges.addAll(list)
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        return BadgeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.badge_bag_item, parent, false))
    }


    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val badge = badges[position]
        ImageManager.show(
            holder.itemView.context,
            holder.ivBadge,
            badge.medalUrl,
            R.drawable.icon_medal_unknown,
            R.drawable.icon_medal_unknown
        )
        holder.tvSelect.isSelected = badge.weared
        holder.tvSelect.text = ""
        if (badge.weared) {
            // For example, a worn badge third in selectedBadges gets index 2 and shows "3"; a worn
            // badge missing from the list keeps the blank text set above.
            val index = selectedBadges.indexOf(badge)
            if (index >= 0) {
                holder.tvSelect.text = "${index + 1}"
            }
        }

        when (BadgeBagFragment.currentTab) {
            1 -> {
                //查看个人勋章模式
                holder.itemView.setOnClickListener {
                    if (fragment.userId == EvneLorManager.uid) {
                        // viewModels is resolved inside the click, so the view model is fetched
                        // from the fragment only when a cell is tapped.
                        fragment.viewModels<BadgeBagViewModel>().value.selectedBadge.value = badge
                    }
                }
                //勋章背包
                holder.tvSelect.visibility = View.GONE
                holder.ivBadgeWore.run {
                    if (badge.weared) {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            2 -> {
                holder.itemView.setOnClickListener {
                    if (badge.weared) {
                        // The flag is flipped on the shared Badge object in badges, so the change
                        // survives rebinding.
                        badge.weared = !badge.weared
                        // Removal matches by id rather than by equality. notifyDataSetChanged then
                        // rebinds every cell so the remaining badges renumber; removing the first
                        // of three turns 2 and 3 into 1 and 2.
                        selectedBadges.find { it.id == badge.id }?.let { selectedBadges.remove(it) }
                        notifyDataSetChanged()
                    } else {
                        if (selectedBadges.size >= 3) {
                            ToastUtils.showToast(
                                holder.itemView.context,
                                holder.itemView.resources.getString(R.string.has_max_badge),
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            badge.weared = !badge.weared
                            selectedBadges.add(badge)
                            notifyDataSetChanged()
                        }
                    }
                }
                // Tab 2 shows the selection number and hides the worn mark, the reverse of tab 1.
                holder.ivBadgeWore.visibility = View.GONE
                holder.tvSelect.visibility = View.VISIBLE
            }
        }
    }

    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and reused on every rebind.
         */
        val tvSelect = itemView.findViewById<TextView>(R.id.mTvBadgeSelect)
        val ivBadge = itemView.findViewById<ImageView>(R.id.mIvBadge)
        val ivBadgeWore = itemView.findViewById<ImageView>(R.id.mIvBadgeWore)
    }
}
