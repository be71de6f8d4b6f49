/*
 * Starts sharing the question on the current pager page each time it is notified. It reports an
 * entrance stat and takes the first QuestionItem among the page's render items. If that item has a
 * wrapper view, a dialog offers WhatsApp, Twitter and Facebook share actions when at least one of
 * those apps is installed; otherwise a long toast is shown.
 */
package com.yy.evnelor.search.result

import android.widget.Toast
import androidx.lifecycle.Observer
import app.evnelor.text.EntranceStatReporter
import app.share.channel.ShareChannel
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.utils.ToastUtils

class ShareObserver(private val fragment: ResultFragment) : Observer<Boolean> {
    override fun onChanged(clicked: Boolean) {
        EntranceStatReporter.reportEntrance("2")
        // A missing adapter, pager item, QuestionItem or wrapper view exits silently after the
        // stat report, with neither dialog nor toast.
        fragment.adapter?.let { adapter ->
            val item = fragment.adapter?.let {
                val pagerItem = adapter.getPager(fragment.viewPager?.currentItem ?: 0)
                pagerItem?.renderItems?.firstOrNull { it is QuestionItem }
            } ?: return@let

            if (item is QuestionItem) {
                val view = item.wrapperView ?: return@let

                // One installed channel among the three is enough to show the dialog.
                val canShare = SharePreProcessUtil.hasInstalledChannel(setOf(
                    ShareChannel.Facebook, ShareChannel.Twitter, ShareChannel.WhatsApp))
                if (canShare) {
                    MultipleShareDialogFragment.show(
                        fragment.childFragmentManager,
                        { fragment.shareContent(item, view, ShareChannel.WhatsApp) },
                        { fragment.shareContent(item, view, ShareChannel.Twitter) },
                        { fragment.shareContent(item, view, ShareChannel.Facebook) })
                } else {
                    ToastUtils.showToast(
                        fragment.context,
                        fragment.getString(R.string.share_app_not_install),
                        Toast.LENGTH_LONG
                    )
                }
            }
        }
    }
}
