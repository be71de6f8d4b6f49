/*
 * Shows a wrap-content dialog where the user picks one of two PDF layouts and confirms generation.
 * onCreateView inflates the layout, then onActivityCreated wires the click handlers, which need
 * the view to exist because every lookup goes through view. The two format images swap their
 * selected and unselected icons and set selectedFormat. The generate button reports an event,
 * dismisses the dialog and passes the chosen format to listener.
 */
package com.yy.evnelor.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment

class PdfFormatDialogFragment : AbstractDialogFragment() {

    /**
     * Set by the caller before generate is tapped; if it is null, the chosen format is dropped.
     */
    var listener: OnGeneratePdfClickListener? = null
    /**
     * Holds "qqaa" or "qaqa"; stays "qqaa" if the user taps neither image.
     */
    private var selectedFormat: String = "qqaa"

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pdf_format, container, false);
    }

    /**
     * Every lookup is null-safe, so calling this before the view exists sets no listeners.
     */
    fun initClickListeners() {
        view?.findViewById<ImageView>(R.id.mCloseImageView)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        view?.findViewById<ImageView>(R.id.mFormatImageView1)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                view?.findViewById<ImageView>(R.id.mFormatImageView1)?.setImageResource(R.drawable.icon_qqaa_selected)
                view?.findViewById<ImageView>(R.id.mFormatImageView2)?.setImageResource(R.drawable.icon_qaqa_unselected)
                selectedFormat = "qqaa"
            }
        })
        view?.findViewById<ImageView>(R.id.mFormatImageView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                view?.findViewById<ImageView>(R.id.mFormatImageView1)?.setImageResource(R.drawable.icon_qqaa_unselected)
                view?.findViewById<ImageView>(R.id.mFormatImageView2)?.setImageResource(R.drawable.icon_qaqa_selected)
                selectedFormat = "qaqa"
            }
        })
        view?.findViewById<Button>(R.id.mGenerateBtn)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventReporter.report(EventBuilder.create().eventId("10012").label("0016"));
                dismissAllowingStateLoss()
                // Runs after dismissAllowingStateLoss and receives the format selected at click
                // time.
                listener?.onClick(selectedFormat)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initClickListeners()
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the format string, "qqaa" or "qaqa", when generate is tapped.
     */
    interface OnGeneratePdfClickListener {
        fun onClick(format: String)
    }

    companion object
}
