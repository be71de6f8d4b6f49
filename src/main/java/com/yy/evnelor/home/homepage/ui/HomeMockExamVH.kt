/*
 * Binds one mock-exam banner card: bind copies title, content, a days-left corner label and action
 * text from the item's data and wires the action button. A tap reports a click with the digits of
 * the remark. It then either shows a loading toast or opens the item's action URI, depending on
 * whether the item's requested grade matches the profile's current grade. reportShow uses the item
 * from the latest bind.
 */
package com.yy.evnelor.home.homepage.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import f.o.f.homeguide.HomeGuideTracker
import app.home.render.MockExamRenderItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.utils.ToastUtils

class HomeMockExamVH(parent: ViewGroup): FooterHolder<MockExamRenderItem>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_home_mock_exam,
            parent,
            false
        )
), ReportShowVH
{
    private var item: MockExamRenderItem? = null
    // Views are looked up once per holder and reused across binds.
    private val titleText = view.findViewById<TextView>(R.id.mHomeBannerTitle)
    private val dateText = view.findViewById<TextView>(R.id.mHomeBannerDateTxt)
    private val actionView = view.findViewById<TextView>(R.id.mHomeBannerAction)
    private val cornerText = view.findViewById<TextView>(R.id.mHomeBannerCornerTxt)

    private val profileViewModelLazy = lazy { fragment?.activity?.let { it.viewModels<
        ProfileInfoViewModel>().value } }
    private val profileInfoViewModel: ProfileInfoViewModel?
        get() = profileViewModelLazy.value

    override fun reportShow() {
        item?.let { item ->
            item.mockExamData.parentSort?.let {
                HomeGuideTracker.reportEvent0019(it.toInt(), item.mockExamData.type)
            }
        }

    }

    override fun bind(item: MockExamRenderItem) {
        this.item = item
        item.itemViewHolder = this
        val data = item.mockExamData
        titleText.text = data.title
        dateText.text = data.content

        // The remark is wrapped in bold, enlarged HTML inside the days-left string; when it is
        // empty, the label is hidden with INVISIBLE, which keeps its space in the layout.
        cornerText.text = Html.fromHtml(cornerText.resources.getString(R.string.mock_exam_days_left, "<strong><big>"+data.remark+"</big></strong>"))
        if (data.remark.isNullOrEmpty()) {
            cornerText.visibility = View.INVISIBLE
        } else {
            if (cornerText.visibility != View.VISIBLE) {
                cornerText.visibility = View.VISIBLE
            }
        }

        actionView.text = data.actionTxt
        actionView.setOnClickListener {
            this.item?.let {
                it.mockExamData.parentSort?.let {
                    var days = ""
                    data.remark?.let {
                        // Only digit characters are kept, so a remark such as "12 days" reports
                        // "12"; a null remark reports an empty string.
                        days = it.filter { it.isDigit() }
                    }
                    HomeGuideTracker.reportEvent0024(it.toInt(), days)
                }
            }

            val profileModel = profileInfoViewModel
            // The action opens only when the profile has no grade yet or the card was requested
            // for that same grade; otherwise a toast is shown and nothing opens.
            if (item.mockExamData.requestGrade != profileModel?.getGrade() && profileModel?.getGrade() != null) {
                ToastUtils.showToast(actionView.context,"Loading...")
            } else {
                UriHandler.handleUri(data.action)
            }
        }
    }
}
