/*
 * Lists playback speed choices and marks the current one with a selected background and a check
 * icon. It reports taps through OnSpeedListener. updateData replaces the list and the selected
 * value together and redraws every row, while a tap only stores the choice and notifies the
 * listener.
 */
package com.solbevio.player.video.speed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.player.R

internal class VideoSpeedAdapter(private val context: Context) : RecyclerView.Adapter<VideoSpeedAdapter.SpeedViewHolder>() {
    private val speedData: ArrayList<String> by lazy { ArrayList<String>() }
    private var listener: OnSpeedListener? = null
    /**
     * Compared by exact string match, so "1" does not match "1.0".
     */
    private var selectedSpeed: String = "1"

    fun setOnSpeedListener(listener: OnSpeedListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return speedData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_list_video_speed, parent, false)
        return SpeedViewHolder(itemView)
    }

    /**
     * Copies the given list, so later changes to the caller's list do not alter the rows.
     */
    fun updateData(data: List<String>, speed: String) {
        selectedSpeed = speed
        speedData.clear()
        speedData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        // A position beyond the list leaves the row untouched.
        if (speedData.size > position) {
            val speed = speedData[position]

            if (speed == selectedSpeed) {
                holder.mRootVideoSpeed.isSelected = true
                holder.mIvVideoSpeedSelect.visibility = View.VISIBLE
            } else {
                holder.mRootVideoSpeed.isSelected = false
                holder.mIvVideoSpeedSelect.visibility = View.GONE
            }
            holder.mTvVideoSpeedValue.text = context.getString(R.string.video_speed_item, speed)
            holder.mRootVideoSpeed.setOnClickListener {
                // No notify call is made here, so the check icon on visible rows moves only when
                // updateData runs or the rows are rebound.
                selectedSpeed = speed
                listener?.onItemSpeedClick(speed)
            }
        }
    }

    /**
     * Looks up its three child views once per row instead of on every bind.
     */
    internal class SpeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mIvVideoSpeedSelect: ImageView = view.findViewById(R.id.mIvVideoSpeedSelect)
        val mTvVideoSpeedValue: TextView = view.findViewById(R.id.mTvVideoSpeedValue)
        val mRootVideoSpeed: RelativeLayout = view.findViewById(R.id.mRootVideoSpeed)

    }
}
