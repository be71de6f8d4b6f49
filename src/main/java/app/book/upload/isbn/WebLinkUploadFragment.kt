/*
 * Lets the user submit a book by web link, next to a three-column grid of upload items. Each edit
 * or paste into the link field runs updateSelection, which sets the SubmittingState entry in the
 * shared submit view model's status map to true or false from the field text and the adapter's
 * items. When the observed current submit status becomes SubmittingState and the link passes
 * isLinkValid, submitLink hands the text to the upload view model. The root view is inflated once
 * and reused when the view is recreated.
 */
package app.book.upload.isbn

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.search.book.adapter.UploadBookAdapter
import com.yy.evnelor.search.book.view.BaseBookUploadFragment
import com.yy.evnelor.search.book.vm.UploadBookOperateViewModel
import com.yy.evnelor.search.book.vm.UploadBookViewModel
import report.ques.state.ReportSubmitState
import app.toast.NetworkToast

class WebLinkUploadFragment : BaseBookUploadFragment() {
    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    private var linkEdit : EditText? = null
    private var tipView : TextView? = null
    private var pasteView : TextView? = null

    override fun initView() {
        // Reacts only to SubmittingState. An empty field counts as valid here, so submitLink runs
        // with empty link text; a non-empty text that fails the URL check is not sent, and the
        // check shows the tip instead.
        bookSubmitViewModel?.currentSubmitStatus?.observe(this, Observer<ReportSubmitState> {
            if (it is ReportSubmitState.SubmittingState) {
                if(isLinkValid()) {
                    submitLink()
                }
            }
        })
    }

    override fun initData() {
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive view
        // recreation.
        uploadViewModel = ViewModelProvider(this).get(UploadBookViewModel::class.java)
        operateViewModel = ViewModelProvider(this).get(UploadBookOperateViewModel::class.java)
    }

    override fun refreshUploadState() {
        updateSelection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cached root is detached from its old parent before being returned, since a view added
        // to a second parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.weblink_upload_layout, container, false) as? ViewGroup

            initViews()
        } else {
            if (rootView?.parent != null && rootView?.parent is ViewGroup) {
                (rootView?.parent as ViewGroup).removeView(rootView)
            }
        }

        return rootView
    }

    /**
     * Empty field: the flag becomes false when every adapter item has a type other than 0 (for
     * example only the type 1 item from initViews), and true otherwise. Valid link: true. Invalid
     * link: false. The map is written and re-set only when the current value differs, and a
     * missing key is left as is.
     */
    fun updateSelection() {
        when {
            linkEdit?.text.isNullOrEmpty() -> {
                if (adapter?.items?.all { it.type != 0 } == true) {
                    if (bookSubmitViewModel?.submitStatusMap?.value?.get(ReportSubmitState.SubmittingState) == true) {
                        bookSubmitViewModel?.submitStatusMap?.value?.let {
                            it[ReportSubmitState.SubmittingState] = false
                            bookSubmitViewModel?.submitStatusMap?.setValue(it)
                        }
                    }
                    return
                }

                if (bookSubmitViewModel?.submitStatusMap?.value?.get(ReportSubmitState.SubmittingState) == false) {
                    bookSubmitViewModel?.submitStatusMap?.value?.let {
                        it[ReportSubmitState.SubmittingState] = true
                        bookSubmitViewModel?.submitStatusMap?.setValue(it)
                    }
                }
            }
            isLinkValid() -> {
                if (bookSubmitViewModel?.submitStatusMap?.value?.get(ReportSubmitState.SubmittingState) == false) {
                    bookSubmitViewModel?.submitStatusMap?.value?.let {
                        it[ReportSubmitState.SubmittingState] = true
                        bookSubmitViewModel?.submitStatusMap?.setValue(it)
                    }
                }
            }
            else -> {
                if (bookSubmitViewModel?.submitStatusMap?.value?.get(ReportSubmitState.SubmittingState) == true) {
                    bookSubmitViewModel?.submitStatusMap?.value?.let {
                        it[ReportSubmitState.SubmittingState] = false
                        bookSubmitViewModel?.submitStatusMap?.setValue(it)
                    }
                }
            }
        }
    }

    /**
     * Hides the tip and returns true for empty text or a full Patterns.WEB_URL match. Otherwise it
     * shows the tip and returns false; text with a space, such as "my book", fails because
     * matches() needs the whole text to match.
     */
    private fun isLinkValid(): Boolean {
        if (linkEdit?.text.isNullOrEmpty()) {
            tipView?.visibility = View.GONE
            return true
        }

        if (Patterns.WEB_URL.matcher(linkEdit?.text).matches()) {
            tipView?.visibility = View.GONE
            return true
        }

        if (tipView?.visibility != View.VISIBLE) {
            tipView?.visibility = View.VISIBLE
        }

        return false
    }

    private fun initViews() {
        linkEdit = rootView?.findViewById(R.id.mEditWebLink)
        recyclerView = rootView?.findViewById(R.id.recycler_weblink)
        tipView = rootView?.findViewById(R.id.mTvCheckTip)
        pasteView = rootView?.findViewById(R.id.mTvPaste)

        context?.also {
            adapter = UploadBookAdapter(it, this)
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            recyclerView?.addItemDecoration(spaceDecoration)
            recyclerView?.adapter = adapter
            // Seeds the grid with one item of type 1.
            adapter?.addItem(NoteItemInfo(null, 1))
        }

        linkEdit?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSelection()
            }
        })

        pasteView?.setOnClickListener {
            // Only the first clip item's text is copied. setText fires afterTextChanged, so
            // updateSelection runs just as it does for typed input.
            val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (cm != null && cm.hasPrimaryClip()) {
                cm.primaryClip?.getItemAt(0)?.text?.let { linkEdit?.setText(it.toString()) }
            }
        }
    }

    fun submitLink() {
        // With no network, it returns before showLoading, so no loading state is left showing.
        if (NetworkToast.showIfNoNetwork()) {
            return
        }
        showLoading()

        // Passes the field text and the optional "from" argument, which may be null.
        uploadViewModel?.uploadBook(requireContext(), historyId, "", 2, linkEdit?.text.toString(),
                arguments?.getString("from"))
    }

    /**
     * rootView is not cleared here, which is what lets onCreateView reuse it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
