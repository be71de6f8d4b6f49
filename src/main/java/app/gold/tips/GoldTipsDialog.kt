/*
 * Full-screen dialog that shows a title and a tip text passed in as fragment arguments. show
 * builds the dialog, stores both strings in its argument bundle and hands it to DialogQueue
 * instead of showing it directly. When the dialog is destroyed it asks DialogQueue to show the
 * next queued dialog, so queued dialogs appear one after another. The close and confirm buttons
 * both only dismiss it.
 */
package app.gold.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import schedule.progress.DialogQueue

class GoldTipsDialog : AbstractDialogFragment() {

    companion object {

        private const val DIALOG_TAG = "ShowGoldTipsDialogFragment"

        fun show(fm: FragmentManager, title: String, contentTips: String) {
            val dialog = GoldTipsDialog()
            val bundle = Bundle()
            // The keys TITLE and CONTENT must match the ones read back in onViewCreated, or the
            // texts stay empty.
            bundle.putString("TITLE", title)
            bundle.putString("CONTENT", contentTips)
            dialog.arguments = bundle
            DialogQueue.enqueue(dialog, DIALOG_TAG, fm)
        }
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_show_gold_tips, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy on every teardown, whichever button dismissed the dialog, and
        // this is the step that moves DialogQueue on.
        DialogQueue.showNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.mShowGoldTipsCloseBtn).setOnClickListener { v: View? ->
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.mShowGoldTipsConfirmBtn).setOnClickListener { v: View? ->
            dismiss()
        }
        // arguments are null only when the dialog was created without show; then both text views
        // keep whatever the layout gives them.
        arguments?.also {
            val titleTxt = it.getString("TITLE")
            requireView().findViewById<TextView>(R.id.mShowGoldTipsTitleTxt).text = titleTxt
            val contentTxt = it.getString("CONTENT")
            requireView().findViewById<TextView>(R.id.mShowGoldTipsContentTxt).text = contentTxt
        }
    }

}
