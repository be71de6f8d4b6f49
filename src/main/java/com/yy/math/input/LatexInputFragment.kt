/*
 * Hosts a web-page LaTeX editor in a MathKeyboardWebView next to a native MathKeyboard, and uses
 * one InputBridge to carry data both ways. Key presses go from the keyboard through the bridge
 * into the page. The page reports back through two bridge listeners: one for whether sending is
 * allowed and one for the finished LaTeX, which is checked before it is handed to the nav service.
 * The editor URL and any LaTeX from the previous screen arrive through LiveData observers set up
 * in onCreate. Those observers act through web and inputBridge, which initView wires to the view.
 */
package com.yy.math.input

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.evnelor.text.RuntimeContext
import app.logging.EventLogger
import app.evnelor.text.util.network.LoginChecker
import com.yy.math.input.keyboard.MathKeyboard
import com.yy.math.input.keyboard.MathKeyboardViewModel
import com.yy.math.input.keyboard.matrix.KeyboardMatrixSelectView
import com.yy.math.input.keyboard.matrix.MatrixSelectDialog
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.service.INavService
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.web.ILiteWeb
import com.yy.evnelor.web.initWeb
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = KeyBoardPresenter::class)
class LatexInputFragment : BaseFragment<KeyBoardPresenter, IKeyBoardFragmentView>() {


    override fun getStatusBarColor(): Int {
        return Color.parseColor("#3EA6FF")
    }

    /**
     * Shared by the web view's touch handling, the JS module, the keyboard listener and the LaTeX
     * observer in onCreate.
     */
    private val inputBridge = InputBridge()

    private val urlViewModel: EditorUrlViewModel by viewModels()

    private var web: ILiteWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //加载 Url 观察者
        urlViewModel.url.value = "file:///android_asset/jseditor/evnelor.html"

        // The safe call makes this a no-op while web is still null, so a URL delivered before
        // initView assigns web is not loaded.
        urlViewModel.url.observe(this, Observer<String> {
            if (it != null) {
                web?.loadUrl(it)
            }
        })

        //加载 前一页传递的数据
        activity?.viewModels<EditLatexViewModel>()?.value?.run {
            latex?.observe(this@LatexInputFragment, Observer<String> {
                if (it != null) {
                    inputBridge.sendKeyValue("render", it)
                    // Clearing the value sends null to this observer, which skips it. A new
                    // observer, such as one registered after recreation, then gets null instead of
                    // rendering the same LaTeX twice.
                    setLatex(null)
                }
            })
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_latex_input, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The left title-bar button closes this screen through NavManager, keyed by this class's
        // hashCode.
        requireView().findViewById<TitleBarView>(R.id.mTitleBar)?.run {
            setOnLeftClickListener(View.OnClickListener {
                NavManager.instance.popFragment(LatexInputFragment::class.hashCode())
            })
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        // The "from" value is null when no arguments were supplied; it is logged again at 119 when
        // a result is sent.
        EventLogger.logEvent0017(arguments?.getString("from"))

        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)
        web = initWeb {
            setWebView(requireView().findViewById<MathKeyboardWebView>(R.id.mMathKeyboardWebView1))
        }

        requireView().findViewById<MathKeyboardWebView>(R.id.mMathKeyboardWebView1)
            .setJSBridge(inputBridge)

        // Points the bridge at the same ILiteWeb that initWeb built over mMathKeyboardWebView1,
        // which the bridge was also attached to just above.
        inputBridge.liteWeb = web

        inputBridge.setCanSendListener(object : InputBridge.CanSendListener {

            override fun onListenCanSend(canSend: Boolean) {
                // The keyboard's popup is shown or hidden to match whether the page says the
                // content can be sent.
                viewModels<MathKeyboardViewModel>().value.setPopupVisible(canSend)
            }
        })

        inputBridge.setGetLatexListener(object : InputBridge.GetLatexListener {

            override fun onGetLatex(latex: String?) {
                // "\\\\" is two backslashes, the LaTeX line break. For example, "\\\\ \\\\"
                // becomes " " after the replace, then empty after trim, so it is rejected as
                // empty.
                if (latex == null || latex.isEmpty() || latex.replace("\\\\", "").trim().isEmpty()) {
                    ToastUtils.showToast(requireActivity(), "Content is empty. Please type the math problem", Toast.LENGTH_SHORT)
                    return
                }

                // Any LaTeX containing "placeholder" is refused as incomplete, even when the rest
                // is valid.
                if (latex.contains("placeholder")) {
                    ToastUtils.showToast(requireActivity(), "The formula is not complete.", Toast.LENGTH_SHORT)
                    return
                }

                // Only LaTeX that passed both checks reaches here and is sent with the source
                // "keyboard".
                EvneLorManager.navService.startResult("keyboard", latex = latex)

                //需要传递 源头
                EventLogger.logEvent0018(arguments?.getString("from"))
            }
        })

        web?.addModuleJS(inputBridge)



        requireView().findViewById<MathKeyboard>(R.id.mMathKeyboard1).run {
            bindViewModel(this@LatexInputFragment)
            setOnKeyboardClickListener(object : MathKeyboard.OnKeyboardClickListener {
                override fun onKeyEvent(keyText: String, latex: String?) {
                    when (keyText) {
                        "matrix" -> run {
                            // The chosen row and column counts go to the page with the "matrix"
                            // key text.
                            MatrixSelectDialog.show(fragmentManager, object : KeyboardMatrixSelectView.OnMatrixSelectedListener {
                                override fun onSelect(lines: Int, columns: Int) {
                                    inputBridge.sendKeyLineColumn(keyText, lines, columns)
                                }
                            })
                        }
                        "toLatex" -> run {
                            if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                                ToastUtils.showToast(requireActivity(), this@LatexInputFragment.resources.getString(R.string.no_net_error), Toast.LENGTH_LONG)
                                // This return exits onKeyEvent itself, because run is inline, so
                                // nothing is sent while offline.
                                return
                            }
                            inputBridge.sendKeyValue(keyText, latex)
                        }
                        else -> run {
                            inputBridge.sendKeyValue(keyText, latex)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
