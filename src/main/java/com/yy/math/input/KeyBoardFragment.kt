/*
 * Hosts a math editor page in a web view and drives it from a native math keyboard through one
 * shared InputBridge. Key presses go from the keyboard listener to the bridge, and the bridge
 * reports back whether input can be sent and the current LaTeX. Submitted LaTeX is checked and
 * then handed to the navigation service. The editor page address and any LaTeX to pre-render come
 * in through view models observed in onCreate. The web wrapper is created only in initView, so
 * code that runs earlier must tolerate a null liteWeb.
 */
package com.yy.math.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import app.keyboard.presenter.KeyboardPresenter
import com.yy.math.input.keyboard.MathKeyboard
import com.yy.math.input.keyboard.MathKeyboardViewModel
import com.yy.math.input.keyboard.matrix.KeyboardMatrixSelectView
import com.yy.math.input.keyboard.matrix.MatrixSelectDialog
import com.yy.math.keyboard.R
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.web.ILiteWeb
import com.yy.evnelor.web.initWeb
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_keyboard.*

@PresenterAttach(pClass = KeyBoardPresenter::class)
class KeyBoardFragment : BaseFragment<KeyboardPresenter, IKeyBoardFragmentView>(){

    private var liteWeb: ILiteWeb? = null
    // One bridge instance is shared by the web view, the web wrapper and every keyboard callback,
    // so they all talk to the same page.
    private val inputBridge = InputBridge()
    private val editorUrlViewModel: EditorUrlViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_keyboard, parent, false) as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the URL before observing means the observer receives it on its first delivery.
        editorUrlViewModel.url.value = "file:///android_asset/jseditor/index.html"
        editorUrlViewModel.url.observe(this, Observer { url ->
            if (url != null) {
                // Until initView has created the wrapper, liteWeb is null and the safe call drops
                // the load.
                liteWeb?.loadUrl(url)
            }
        })

        // Activity-scoped, so the LaTeX can be set from outside this fragment.
        val editLatexViewModel = activity?.viewModels<EditLatexViewModel>()?.value
        if (editLatexViewModel != null) {
            editLatexViewModel.latex?.observe(this, Observer { latex ->
                if (latex != null) {
                    inputBridge.sendKeyValue("render", latex)
                    // Clears the consumed value so it is not rendered again on a later delivery; a
                    // null that comes back is skipped by the check above.
                    editLatexViewModel.setLatex(null)
                }
            })
        }
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)
        liteWeb = initWeb {
            setWebView(mMathKeyboardWebView)
        }
        mMathKeyboardWebView.setJSBridge(inputBridge)
        // The bridge keeps this wrapper reference for its own calls into the page.
        inputBridge.liteWeb = liteWeb
        inputBridge.setCanSendListener(object : InputBridge.CanSendListener {
            override fun onListenCanSend(canSend: Boolean) {
                // Resolved from this fragment's view model scope each time the callback fires.
                val popupViewModel: MathKeyboardViewModel by this@KeyBoardFragment.viewModels()
                popupViewModel.setPopupVisible(canSend)
            }
        })
        inputBridge.setGetLatexListener(object : InputBridge.GetLatexListener {
            override fun onGetLatex(latex: String?) {
                if (latex != null && latex.isNotEmpty()) {
                    // Escaped backslashes alone do not count as content
                    val replaceLatex = latex.replace("\\\\", "")
                    // For example, a body of two escaped backslash pairs and a space becomes a
                    // single space and is treated as empty.
                    if (replaceLatex.trim().isEmpty()) {
                        ToastUtils.showToast(requireActivity(), "Content is empty. Please type the math problem", Toast.LENGTH_SHORT)
                    } else if (latex.contains("placeholder")) {
                        ToastUtils.showToast(requireActivity(), "The formula is not complete.", Toast.LENGTH_SHORT)
                    } else {
                        // Only LaTeX that is non-blank and has no "placeholder" text is passed on.
                        EvneLorManager.navService.startResult("from_key_board", latex = latex)
                    }
                } else {
                    ToastUtils.showToast(requireActivity(), "Content is empty. Please type the math problem", Toast.LENGTH_SHORT)
                }
            }
        })
        liteWeb?.addModuleJS(inputBridge)
        mMathKeyboard.bindViewModel(this)
        mMathKeyboard.setOnKeyboardClickListener(object : MathKeyboard.OnKeyboardClickListener {
            override fun onKeyEvent(key: String, value: String?) {
                if (key == "matrix") {
                    // The key's value is not used here; the chosen row and column counts are sent
                    // in its place.
                    MatrixSelectDialog.show(fragmentManager, object : KeyboardMatrixSelectView.OnMatrixSelectedListener {
                        override fun onSelect(line: Int, column: Int) {
                            inputBridge.sendKeyLineColumn(key, line, column)
                        }
                    })
                } else if (key == "toLatex") {
                    // Offline, toLatex shows the toast and never reaches the bridge.
                    if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                        ToastUtils.showToast(requireActivity(), resources.getString(R.string.str_network_not_capable), Toast.LENGTH_LONG)
                    } else {
                        inputBridge.sendKeyValue(key, value)
                    }
                } else {
                    inputBridge.sendKeyValue(key, value)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
