/*
 * Shows a full-screen grade picker with a popup card at a caller-given offset, and saves the grade
 * the user taps. showDialog debounces calls and passes its settings through the setters before
 * show, so initViews can read them once the view exists. The whole dialog stays hidden until the
 * card reports loaded class data, then the card fades in. A tapped item starts a save through
 * PersonInfoViewModel, and the save-result observer shows a toast. On success it also reports the
 * grade and dismisses, and every dismiss fades the card out before the fragment closes.
 */
package com.yy.evnelor.choiceclass

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.animation.ViewAnimator
import app.chapter.model.HomeTab
import app.report.model.SavePersonResult
import app.report.profile.ChoiceClassViewEntity
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment.OnChangeClassListener
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment.OnDismissListener
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.personinfo.model.PersonInfoViewModel
import com.yy.evnelor.personinfo.ui.ChoiceClassView
import com.yy.evnelor.utils.ToastUtils
import kotlinx.android.synthetic.main.layout_home_select_class_popup.*

class ChoiceClassPopDialogFragment : AbstractDialogFragment() {

    companion object {
        /**
         * Held in the companion, so it is shared by every instance. It stores the uptime of the
         * last showDialog call that was not ignored.
         */
        private var lastShowTime : Long = 0;

        fun showDialog(
            fm: FragmentManager, defaultGrade: String?, popupX: Int, popupY: Int,
            listener: OnChangeClassListener?, onDismissListener: OnDismissListener?,
            from: HomeTab, classList: List<String>?,

        ) {
            // ignore repeated calls within 500 ms
            if (SystemClock.uptimeMillis() - lastShowTime < 500
            ) return
            // Recorded before the dialog is built. A second call 300 ms later returns early, while
            // one 600 ms later proceeds.
            lastShowTime = SystemClock.uptimeMillis()
            val dialogFragment =
                ChoiceClassPopDialogFragment()
            // These setters only store fields. They must run before show, because initViews reads
            // the fields when the view is created.
            dialogFragment.setChangeListener(listener)
            dialogFragment.setDismissListener(onDismissListener)
            dialogFragment.setPopupOffset(popupX, popupY)
            dialogFragment.setSource(from)
            dialogFragment.setClassList(classList)
            // When defaultGrade is null, the field keeps its initial "6".
            defaultGrade?.let {
                dialogFragment.setDefaultGrade(it)
            }


            dialogFragment.show(
                fm,
                "HomeChoiceClassDialogFragment"
            )

        }
    }

    private var changeListener: OnChangeClassListener? = null

    private var dismissListener: OnDismissListener? = null
    private var popupX : Int = 0
    private var popupY : Int = 0
    // Passed to the select card as exceptItem.
    private var classList : List<String>? = null
    private var defaultGrade : String = "6"

    // Scoped to this fragment. profileInfoViewModel below is resolved lazily from the activity, so
    // it is shared with that activity's scope, and it is null if the fragment has no activity on
    // first access.
    private val personInfoViewModel: PersonInfoViewModel by viewModels()
    val popupAnimator = ViewAnimator()
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(
                ProfileInfoViewModel::class.java
            )
        }
    }

    // super.dismiss() and the dismiss listener run only inside the fade-out callback, after the
    // animation.
    override fun dismiss() {
        popupAnimator.fadeOutAndThen(mChoiceClassDialogPopupRootView) { ->
            super.dismiss()
            dismissListener?.onDismiss()
        }
    }


    private fun initViews() {
        mChoiceClassDialogRootView.setOnClickListener {
            dismiss()
        }
        // The root stays invisible until onGetDataSuccess makes it visible and fades the popup in.
        mChoiceClassDialogRootView.visibility = View.INVISIBLE;
        // The popup card is moved by translation, so the offsets are relative to its position in
        // the layout.
        mChoiceClassDialogPopupRootView.translationX = popupX.toFloat();
        mChoiceClassDialogPopupRootView.translationY = popupY.toFloat();

        // Without this, a tap on the card would fall through to the root's dismissing click
        // listener.
        mChoiceClassDialogPopupRootView.setOnClickListener(ConsumeClickListener)

        mChoiceClassDialogSelectCard.addSpacing(15f)
        mChoiceClassDialogSelectCard.bindFragment(this, exceptItem = classList)
        mChoiceClassDialogSelectCard.setDefaultItem(defaultGrade)

        mChoiceClassDialogSelectCard.setOnGetClassDataListener(object : ChoiceClassView.OnGetClassDataListener{
            override fun onGetDataSuccess() {
                if (mChoiceClassDialogRootView.visibility != View.VISIBLE) {
                    mChoiceClassDialogRootView.visibility = View.VISIBLE
                }
                popupAnimator.fadeIn(mChoiceClassDialogPopupRootView)
            }
            override fun onGetDataFail() {
            }
        })

        // Only entities flagged isFromClickItem trigger a save, so other changes to the selection
        // do not. A configValue of "7" saves grade 7. A non-numeric value throws
        // NumberFormatException, which is caught and printed, so no request is sent.
        mChoiceClassDialogSelectCard.mChoiceViewChoiceEntity.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<ChoiceClassViewEntity> {
            override fun onChanged(entity: ChoiceClassViewEntity?) {
                entity?.let { it ->
                    if (it.isFromClickItem) {
                        try {
                            val profileEntity = ProfileEntity(
                                grade = it.classEntity.baseClassEntity.configValue.toInt()
                            )
                            personInfoViewModel.requestSavePersonData(profileEntity)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        // Checks run in order. A null result is ignored, and a server error shows a toast and
        // stops there. On success the observer toasts, reports the grade and dismisses. Any other
        // failure shows the server message, or the no_net text when that message is empty.
        personInfoViewModel.getSaveResult()
            .observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<SavePersonResult?> {
                override fun onChanged(saveResult: SavePersonResult?) {
                    if (saveResult != null) {
                        if (saveResult.isServerError) {
                            ToastUtils.showToast(
                                context, getString(R.string.service_error), Toast.LENGTH_LONG
                            )
                            return
                        }
                        if (saveResult.isSuccess) {
                            ToastUtils.showToast(
                                context,
                                getString(R.string.Successfully_saved),
                                Toast.LENGTH_LONG
                            )
                            // Marks the activity-scoped profile model as loading before listeners
                            // react to the new grade.
                            profileInfoViewModel?.setLoading(true)
                            // The grade is read again from the card's current selection. If any
                            // link in that chain is null, the listener receives "".
                            changeListener?.onFinish(getSelectedEntity()?.classEntity?.baseClassEntity?.configValue ?: "")
                            dismiss()
                        } else {
                            if (saveResult.msg.isNotEmpty()) {
                                ToastUtils.showToast(context, saveResult.msg, Toast.LENGTH_LONG)
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    getString(R.string.no_net),
                                    Toast.LENGTH_LONG
                                )
                            }
                        }
                    }
                }
            })
    }

    // Consumes clicks on the popup so they don't reach the dismissing root view
    private object ConsumeClickListener: View.OnClickListener {
        override fun onClick(view: View?) {
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_home_select_class_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no network, the dialog dismisses through the fade-out path before initViews runs,
        // so no observers or click listeners get attached.
        if (NetworkToast.showIfNoNetwork()) {
            dismiss()
            return
        }
        initViews()
    }

    // Both dimensions fill the screen, so the root view catches taps outside the card.
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun getSelectedEntity(): ChoiceClassViewEntity? {
        // Returns the select card's current LiveData value, which is null until something has been
        // chosen.
        return mChoiceClassDialogSelectCard.mChoiceViewChoiceEntity.value
    }

    fun setPopupOffset(popupX: Int, popupY: Int) {
        this.popupX = popupX
        this.popupY = popupY
    }

    fun setClassList(classList: List<String>?) {
        this.classList = classList
    }

    fun setDefaultGrade(grade: String) {
        this.defaultGrade = grade
    }

    fun setChangeListener(listener: OnChangeClassListener?) {
        changeListener = listener
    }

    fun setDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    fun setSource(source: HomeTab?) {
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
