/*
 * Wraps a bottom-sheet dialog around a ChoiceClassView and an OK button inflated from
 * modify_profile_class. The constructor finds both views, sets up the choice view with the
 * fragment in dialog mode and installs the layout. After that, callers set a default item, observe
 * the chosen entity through the LiveData, attach an OK listener, and call show and dismiss.
 */
package app.report.profile

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yy.evnelor.R
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.personinfo.ui.ChoiceClassView

class ModifyProfileDialog(context: Context, fragment: Fragment, entity: ProfileEntity?) {
    private val dialog: BottomSheetDialog
    private val rootView: View
    /**
     * Nullable because findViewById returns null when the id is absent; every use is a safe call,
     * so the calls then do nothing and the LiveData getter returns null.
     */
    private val choiceView: ChoiceClassView?
    private val okButton: TextView?

    init {
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        rootView = View.inflate(context, R.layout.modify_profile_class, null)
        choiceView = rootView.findViewById(R.id.modify_profile_dialog_choiceview)
        okButton = rootView.findViewById(R.id.modify_profile_dialog_ok)
        choiceView?.addSpacing()
        choiceView?.bindFragment(fragment)
        choiceView?.setIsDialog(true)
        dialog.setContentView(rootView)
    }

    fun setDefaultItem(defaultItemKey: String?) {
        choiceView?.setDefaultItem(defaultItemKey)
    }

    fun getChoiceEntityLiveData(): MutableLiveData<ChoiceClassViewEntity>? {
        return choiceView?.mChoiceViewChoiceEntity
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * The listener is only attached, so closing the sheet is left to the caller through dismiss.
     */
    fun setOkClickListener(clickListener: View.OnClickListener) {
        okButton?.setOnClickListener(clickListener)
    }
}
