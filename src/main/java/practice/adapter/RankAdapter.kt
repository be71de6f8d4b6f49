/*
 * Binds a fixed list of RankInfo entries into leaderboard rows for a RecyclerView.
 * onCreateViewHolder inflates each row and stores a FontUtil typeface in adapter state.
 * onBindViewHolder reads that state and picks a medal image for the first three positions or a
 * numeric rank text for the rest. It then fills the name and count text and loads the avatar
 * through ImageManager.
 */
package practice.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.practice.oldpractice.record.model.RankInfo
import com.yy.evnelor.util.FontUtil
import app.evnelor.text.RuntimeContext
import tv.athena.widget.image.CircleImageView

class RankAdapter(private var rankList: List<RankInfo>)
    : RecyclerView.Adapter<RankViewHolder>() {

    /**
     * Set in onCreateViewHolder; onBindViewHolder only checks it for null and never applies it
     * directly.
     */
    private var typeface : Typeface? = null
    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val rankInfo = rankList[position]
        // Positions 0 to 2 hide the number and show a medal drawable; for example, position 5
        // shows the rank TextView with rankInfo.rank instead.
        if(position < 0 || 2 < position){
            holder.rootView.findViewById<TextView>(R.id.mLeaderItemRank)?.visibility = View.VISIBLE
            holder.rootView.findViewById<ImageView>(R.id.mLeaderItemRankImage)?.visibility = View.GONE
        }else{
            holder.rootView.findViewById<TextView>(R.id.mLeaderItemRank)?.visibility = View.GONE
            holder.rootView.findViewById<ImageView>(R.id.mLeaderItemRankImage)?.visibility = View.VISIBLE
            when(position){
                0 -> holder.rootView.findViewById<ImageView>(R.id.mLeaderItemRankImage)?.setImageResource(R.drawable.ic_rank_1)
                1 -> holder.rootView.findViewById<ImageView>(R.id.mLeaderItemRankImage)?.setImageResource(R.drawable.ic_rank_2)
                2 -> holder.rootView.findViewById<ImageView>(R.id.mLeaderItemRankImage)?.setImageResource(R.drawable.ic_rank_3)
            }
        }
        // Set on every bind, including medal rows where this view is GONE.
        holder.rootView.findViewById<TextView>(R.id.mLeaderItemRank)?.text = rankInfo.rank.toString()
        holder.rootView.findViewById<TextView>(R.id.mLeaderItemName)?.text = rankInfo.nickname.toString()
        // RecyclerView creates a holder before binding it, so this is normally true; the fonts
        // applied come from new FontUtil.getTypeface() calls, not from the stored field.
        if(typeface != null){
            holder.rootView.findViewById<TextView>(R.id.mLeaderItemRank)?.typeface = FontUtil.getTypeface()
            holder.rootView.findViewById<TextView>(R.id.mLeaderItemRightCount)?.typeface = FontUtil.getTypeface()
        }
        holder.rootView.findViewById<TextView>(R.id.mLeaderItemRightCount)?.text = rankInfo.rightCount.toString()
        // The activity from RuntimeContext is used instead of the row's own context, and the same
        // drawable is passed for both fallback images.
        ImageManager.loadWithPlaceholder(
            RuntimeContext.activity,
            holder.rootView.findViewById<CircleImageView>(R.id.mLeaderItemImage),
            rankInfo.icon, R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)

    }

    override fun getItemCount(): Int {
        return rankList.size
    }

    /**
     * Runs once per new holder, so the typeface is fetched again each time a row is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        typeface = FontUtil.getTypeface()
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_practice_rank_info, parent, false)
        return RankViewHolder(view)
    }

}
