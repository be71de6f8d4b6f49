/*
 * Shows a dialog where the user picks a class (grade) and saves it through PersonInfoViewModel.
 * The dialog has two modes, chosen by dismissWhenDone. In auto mode the window is not dimmed and
 * the content stays hidden: once the class data loads, the view's auto-chosen entity is saved
 * without user input. In manual mode the content is revealed and the OK button saves whatever the
 * user selected. One save-result observer serves both modes; it shows toasts, notifies the change
 * listener on success and dismisses. Launcher.show sets the listeners, the flags and the grade
 * before showing, so onCreateDialog and initView can read them.
 */
package com.yy.evnelor.home.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.toast.NetworkToast
import app.wellato.recycler.WellatoEvents
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.personinfo.model.PersonInfoViewModel
import com.yy.evnelor.personinfo.ui.ChoiceClassView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato

class ChoiceClassDialogFragment :
    AbstractDialogFragment() {

    private val personInfoViewModel by viewModels<PersonInfoViewModel>()
    /**
     * The default grade is "6". It is replaced only when show receives a non-null grade, and it
     * feeds both the report call and setDefaultItem.
     */
    private var grade = "6"

    /**
     * Scoped to the activity, so this instance is shared with the activity's other users. It is
     * null if the fragment has no activity the first time it is read; after that the lazy value is
     * cached.
     */
    val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this).get(ProfileInfoViewModel::class.java)
        }
    }
    private var changeClassListener: OnChangeClassListener? = null
    private var dismissListener: OnDismissListener? = null
    /**
     * Selects auto mode. It is read in onCreateDialog, in the data callbacks and in the
     * save-result observer, so it must be set before the dialog is created.
     */
    private var dismissWhenDone = false

    companion object Launcher {
        /**
         * Every setter runs before show(), because onCreateDialog and initView read the fields.
         * The message resource travels under the "MSG_RES" argument key.
         */
        fun show(
            fm: FragmentManager,
            grade: String?,
            @StringRes msgRes: Int = R.string.choose_class_dialog_msg_common,
            changeListener: OnChangeClassListener? = null,
            dismissListener: OnDismissListener? = null,
            dismissWhenDone: Boolean = false
        ) {
            ChoiceClassDialogFragment().also {
                it.setChangeClassListener(changeListener)
                it.setDismissListener(dismissListener)
                it.setDismissWhenDone(dismissWhenDone)

                if (grade != null) {
                    it.setGrade(grade)
                }

                val bundle = Bundle().apply {
                    putInt("MSG_RES", msgRes)
                }
                it.arguments = bundle
            }.show(fm, "ChoiceClassDialogFragment")

        }
    }


    /**
     * Returns null when the view does not exist yet or the card has no auto-chosen entity.
     */
    private fun findAutoChoiceEntity() = view?.findViewById<ChoiceClassView>(R.id.mChoiceClassDialogSelectCard)?.autoChoiceClassEntity

    /**
     * requireView throws if the view is gone, and the returned value may still be null when
     * nothing is selected.
     */
    private fun findSelectedChoice() = requireView().findViewById<ChoiceClassView>(R.id.mChoiceClassDialogSelectCard)
        .mChoiceViewChoiceEntity.value

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The listener fires only after dismiss() is called, and that includes the early no-network
     * exit.
     */
    override fun dismiss() {
        super.dismiss()

        dismissListener?.onDismiss()
    }

    fun setChangeClassListener(changeClassListener: OnChangeClassListener?) {
        this.changeClassListener = changeClassListener
    }

    fun setDismissListener(dismissListener: OnDismissListener?) {
        this.dismissListener = dismissListener
    }

    fun setDismissWhenDone(dismissWhenDone: Boolean) {
        this.dismissWhenDone = dismissWhenDone
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.layout_choice_class_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissing here skips initView, so no listeners or save observer are ever attached.
        if (NetworkToast.showIfNoNetwork()) {
            dismiss()
            return
        }

        initView()
    }


    private fun initView() {
        ChapterVideoWellato.reportFromGrade(WellatoEvents.getChoiceClassFrom(), grade)
        // getInt falls back to 0 if the key is absent; show always sets it.
        arguments?.let { it.getInt("MSG_RES") }?.apply {
            requireView().findViewById<TextView>(R.id.mChoiceClassDialogMsgTxt).setText(this)
        }

        //先隐藏掉内容
        val rootView = requireView().findViewById<FrameLayout>(R.id.mChoiceClassDialogRootView)
        // INVISIBLE keeps the layout size while hiding the content. Only manual mode ever reveals
        // it, after data arrives.
        rootView.visibility = View.INVISIBLE

        // These four calls configure the same ChoiceClassView, with the spacing, the owner
        // fragment, the preselected grade and the data callback.
        requireView().findViewById<ChoiceClassView>(R.id.mChoiceClassDialogSelectCard).addSpacing(20f)
        requireView().findViewById<ChoiceClassView>(R.id.mChoiceClassDialogSelectCard).bindFragment(this)
        requireView().findViewById<ChoiceClassView>(R.id.mChoiceClassDialogSelectCard).setDefaultItem(grade)
        requireView().findViewById<ChoiceClassView>(R.id.mChoiceClassDialogSelectCard).setOnGetClassDataListener(object : ChoiceClassView.OnGetClassDataListener {
            override fun onGetDataSuccess() {
                // In auto mode the save uses the auto-chosen entity's configValue as an Int. A
                // null from !! or a non-numeric value throws, the exception is printed and nothing
                // is saved.
                if (dismissWhenDone) {
                    val autoChoiceClassEntity = findAutoChoiceEntity()
                    Logger.debug("ChoiceClassDialogFragment") { "onGetDataSuccess()->autoChoiceClassEntity=$autoChoiceClassEntity" }
                    if (autoChoiceClassEntity != null) {
                        try {
                            personInfoViewModel
                                .requestSavePersonData(
                                    ProfileEntity(
                                        grade = autoChoiceClassEntity.baseClassEntity!!.configValue!!.toInt()
                                    )
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.debug("ChoiceClassDialogFragment") { "onGetDataSuccess()->autoChoiceClassEntity is null, dismiss!" }
                        ToastUtils.showToast(
                            context,
                            getString(R.string.service_error),
                            Toast.LENGTH_LONG
                        )
                        // With no auto-chosen entity there is nothing to save, so the user sees a
                        // service-error toast and the dialog closes.
                        dismiss()
                    }
                } else {
                    if (rootView.visibility != View.VISIBLE) {
                        rootView.visibility = View.VISIBLE
                    }
                    // The OK button is enabled here, once data has loaded.
                    requireView().findViewById<TextView>(R.id.mChoiceClassDialogOKBtn).isEnabled = true
                }
            }

            override fun onGetDataFail() {
                // A load failure closes the dialog only in auto mode. In manual mode the dialog
                // stays open with its content still hidden.
                if (dismissWhenDone) {
                    dismiss()
                }
            }

        })

        // When there is no selection, the grade falls back to "10", which becomes 10. A
        // non-numeric configValue throws NumberFormatException, which is caught and printed.
        requireView().findViewById<TextView>(R.id.mChoiceClassDialogOKBtn).setOnClickListener {
            val selectedChoice = findSelectedChoice()
            try {
                personInfoViewModel
                    .requestSavePersonData(
                        ProfileEntity(
                            grade = (selectedChoice?.classEntity?.baseClassEntity?.configValue ?: "10").toInt()
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        requireView().findViewById<ImageView>(R.id.mChoiceClassDialogCloseBtn).setOnClickListener {
            dismiss()
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // server error or a failed save closes the dialog only in auto mode; a success always
        // closes it.
        personInfoViewModel.getSaveResult().observe(viewLifecycleOwner, {
            if (it.isServerError) {
                ToastUtils.showToast(context, getString(R.string.service_error), Toast.LENGTH_LONG)
                if (dismissWhenDone) {
                    dismiss()
                }
            } else {
                if (it.isSuccess) {
                    ToastUtils.showToast(context, getString(R.string.Successfully_saved), Toast.LENGTH_LONG)
                    // On success the shared profile model is flagged as loading.
                    profileInfoViewModel?.setLoading(true)
                    changeClassListener?.also { listener ->
                        val selectedChoice = findSelectedChoice()
                        // This reads the view's selected choice, not the auto-chosen entity, and
                        // passes "" when nothing is selected.
                        listener.onFinish(selectedChoice?.classEntity?.baseClassEntity?.configValue ?: "")
                    }
                    dismiss()
                } else {
                    // An empty message from the result falls back to the no-network string.
                    if (it.msg.isNotEmpty()) {
                        ToastUtils.showToast(context, it.msg, Toast.LENGTH_LONG)
                    } else {
                        ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_LONG)
                    }
                    if (dismissWhenDone) {
                        dismiss()
                    }
                }
            }

        })
    }

    fun setGrade(grade: String) {
        this.grade = grade
    }

    /**
     * Dimming is removed only in auto mode, which relies on dismissWhenDone being set before the
     * dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (dismissWhenDone) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun shouldApplyLayoutParams(): Boolean {
        return true
    }

    interface OnChangeClassListener {
        /**
         * classId receives the selected configValue, or "" when none was selected.
         */
        fun onFinish(classId: String)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

}
