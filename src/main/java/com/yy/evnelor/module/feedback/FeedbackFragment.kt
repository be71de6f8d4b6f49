/*
 * Shows a feedback form with a content field, a contact field, a character counter and an upload
 * button, and hands submissions to the attached FeedbackPresenter. The text watcher refreshes the
 * counter on each edit, and the upload and title-bar back buttons either submit or leave the
 * screen. The presenter calls back through setCanInput, which toggles the upload button, and
 * doFinish, which hides the keyboard and pops this fragment through NavManager. Views are looked
 * up on every call, so each helper does nothing once the fragment's view is gone.
 */
package com.yy.evnelor.module.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.login.LoginResult2
import app.nav.WindowUiUtils
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = FeedbackPresenter::class)
class FeedbackFragment : LoginStateFragment<IFeedbackPresenter, IFeedbackView>(), IFeedbackView {

    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Reads the whole content field rather than the changed part, so the counter shows the
        // total length. The 200 is only label text and sets no limit here.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val tvNum = view?.findViewById<TextView>(R.id.mTvNum)
            tvNum?.let {
                val content = view?.findViewById<EditText>(R.id.mEtContent)?.text?.toString()

                it.text = "${content?.length ?: 0}/200"
            }
        }
    }

    override fun onLoginStateChanged(previous: LoginResult2?, current: LoginResult2?) {
    }

    /**
     * Clearing both clickable and enabled stops repeated taps from starting a second upload while
     * one is pending.
     */
    override fun setCanInput(canInput: Boolean) {
        view?.findViewById<TextView>(R.id.mTvUpload)?.isClickable = canInput
        view?.findViewById<TextView>(R.id.mTvUpload)?.isEnabled = canInput
    }

    fun submitFeedback() {
        val content = view?.findViewById<EditText>(R.id.mEtContent)?.text?.toString() ?: ""
        // Either field falls back to an empty string when the view is gone.
        val contact = view?.findViewById<EditText>(R.id.mEtContact)?.text?.toString() ?: ""

        presenter.startUploadFeedback(content, contact)
    }

    override fun doFinish() {
        WindowUiUtils.hideSoftInput(context, view?.findViewById<EditText>(R.id.mEtContent))
        WindowUiUtils.hideSoftInput(context, view?.findViewById<EditText>(R.id.mEtContact))

        // The pop key is the hash of the FeedbackFragment class, the same key that
        // BackClickListener uses.
        NavManager.instance.popFragment(FeedbackFragment::class.hashCode())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.layout_fragment_feedback, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WindowUiUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EditText>(R.id.mEtContent).addTextChangedListener(textWatcher)
        view.findViewById<TitleBarView>(R.id.mTitleBar)?.setOnLeftClickListener(BackClickListener)
        view.findViewById<TextView>(R.id.mTvUpload)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                submitFeedback()
            }
        })

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A singleton listener that holds no reference to a fragment instance.
     */
    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            NavManager.instance.popFragment(FeedbackFragment::class.hashCode())
        }
    }
}
