/*
 * Builds a share dialog whose buttons pass the sharing work to its presenter. onCreateView
 * inflates the layout, and initView then wires each button. Cancel only dismisses; each share
 * button calls the presenter, dismisses the dialog and reports the chosen channel through
 * logShare. The top-share button is shown only when the package named by the presenter is
 * installed.
 */
package app.share.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.base.BaseWindowDialog
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.util2.PackageUtils
import com.yy.evnelor.R
import com.yy.evnelor.pdf.ISharePdfDialogView
import com.yy.evnelor.pdf.ISharePdfPresenter
import com.yy.evnelor.pdf.SharePdfPresenter
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = SharePdfPresenter::class)
class SharePdfDialog : BaseWindowDialog<ISharePdfPresenter, ISharePdfDialogView>() {

    override fun initView() {

        view?.findViewById<TextView>(R.id.mCancelTextView)?.let {
            it.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        view?.findViewById<ImageView>(R.id.mShareMailImageView)?.let {
            it.setOnClickListener {
                // The presenter gets the context before the dialog is dismissed, and context!!
                // throws if the dialog is no longer attached.
                presenter.shareByEmail(context!!)
                // dismissAllowingStateLoss avoids the exception that a plain dismiss raises once
                // the host's state has been saved.
                dismissAllowingStateLoss()
                logShare("email")
            }
        }

        view?.findViewById<ImageView>(R.id.mShareOthersImageView)?.let {
            it.setOnClickListener {
                presenter.shareByOthers(context!!)
                dismissAllowingStateLoss()
                logShare("more")
            }
        }

        view?.findViewById<ImageView>(R.id.mShareWhatsappImageView)?.let {
            it.visibility = if (PackageUtils.hasPackage(it.context!!, presenter.getTopSharePackageName())) {
                View.VISIBLE
            } else {
                View.GONE
            }

            it.setOnClickListener {
                presenter.shareTop(it.context!!)
                dismissAllowingStateLoss()
                // The package name itself is logged as the channel, unlike the fixed "email" and
                // "more" labels.
                logShare(presenter.getTopSharePackageName())
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        return inflater.inflate(R.layout.dialog_share_pdf, container, false)
    }

    private fun logShare(channel: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10012")
                .label("0020")
                .put("key1", channel)
        )
    }
}
