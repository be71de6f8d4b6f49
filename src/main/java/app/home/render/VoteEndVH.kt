/*
 * Holder for the end card shown after a vote set: bind keeps the item, registers this holder on
 * it, and fills the title, content and a keep-going button. reportShow reads the kept item, so it
 * reports nothing before the first bind. The button reports a click and then opens the card's
 * action URI.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.vote.VoteEndData
import f.o.f.homeguide.HomeGuideTracker
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.home.homepage.ui.ReportShowVH

class VoteEndVH(parent: ViewGroup) :
    FooterHolder<VoteRenderItem>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_vote_end_guide, parent, false)
    ), ReportShowVH {

    private var currentItem: VoteRenderItem? = null

    private val titleView: TextView = view.findViewById(R.id.mVoteEndTitle)
    private val contentView: TextView = view.findViewById(R.id.mVoteEndContent)
    private val keepGoingButton: TextView = view.findViewById(R.id.mVotePracticeKeepGoingBtn)

    override fun reportShow() {
        val voteData = currentItem?.voteData ?: return
        // pagerPosition is the pager position that VotePagerItem stored when it added this end card.
        HomeGuideTracker.reportEvent0022(voteData.pagerPosition, -1, true)
    }

    override fun bind(item: VoteRenderItem) {
        // The item gets a back reference to this holder, and currentItem lets reportShow find the
        // data later.
        currentItem = item.apply { itemViewHolder = this@VoteEndVH }
        val voteData = item.voteData
        titleView.text = voteData.title
        contentView.text = voteData.content
        // Each bind replaces the listener with one bound to the current data.
        keepGoingButton.setOnClickListener(VoteEndClickListener(voteData))
    }

    class VoteEndClickListener(private val voteData: VoteEndData) : View.OnClickListener {
        override fun onClick(v: View) {
            // 上报点击数据
            HomeGuideTracker.reportEventDefault(voteData.pagerPosition, -1, true)
            // 运行跳转
            UriHandler.handleUri(voteData.action)
        }
    }
}
