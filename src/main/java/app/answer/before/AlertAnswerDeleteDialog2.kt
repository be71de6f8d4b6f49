/*
 * Full-screen dialog that tells the user about a ban and shows when it ends. The companion show
 * packs the end time into the arguments Bundle under BUNDLE_KEY_TIME, and onViewCreated reads it
 * back and formats it. Both close controls only dismiss the dialog.
 */
package app.answer.before

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale

class AlertAnswerDeleteDialog2 : AbstractDialogFragment() {

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_alert_ban, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.mAlertBanQuit).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.mAlertBanConfirm).setOnClickListener {
            dismiss()
        }
        arguments?.also {
            // getLong yields 0 when the key is missing, so the text would then show the epoch
            // instant.
            val endTime = it.getLong("BUNDLE_KEY_TIME")

            requireView().findViewById<TextView>(R.id.mAlertBanOverTime).apply {
                // The value is read as epoch milliseconds and formatted in the device time zone as
                // month/day/year with 24-hour time; Locale.US fixes the digits.
                text = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).format(
                        endTime)
            }
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun show(fragmentManager: FragmentManager?, endTime: Long) {
            val dialog = AlertAnswerDeleteDialog2()
            // With a null FragmentManager nothing is shown and the new dialog is dropped.
            fragmentManager?.also {
                val args = Bundle()
                args.putLong("BUNDLE_KEY_TIME", endTime)
                dialog.setArguments(args)
                // The tag differs from the class name, so lookups by tag must use this string.
                dialog.show(it, "AlertAnswerDeleteDialog");
            }
        }
    }
}
