/*
 * Lets the user type an ISBN and attach items in a three-column grid, then uploads them through
 * UploadBookViewModel. onCreateView inflates the layout once and wires the views. Each text
 * change, and each refreshUploadState call, recomputes the IdleState flag in the submit view
 * model's submitStatusMap. When currentSubmitStatus emits IdleState, the observer in initView
 * submits, checking the ISBN check digit first whenever text was entered. submitIsbn checks the
 * network, shows loading, and passes historyId, the raw text and the "from" argument to
 * uploadBook.
 */
package app.book.upload.isbn

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.search.book.adapter.UploadBookAdapter
import com.yy.evnelor.search.book.view.BaseBookUploadFragment
import com.yy.evnelor.search.book.vm.UploadBookOperateViewModel
import com.yy.evnelor.search.book.vm.UploadBookViewModel
import com.yy.evnelor.utils.ToastUtils
import app.toast.NetworkToast
import report.ques.state.ReportSubmitState.IdleState

class IsbnUploadFragment : BaseBookUploadFragment() {

    private var rootView: ViewGroup? = null
    private var isbnTipView: TextView? = null
    private var isbnInput: EditText? = null
    private var isbnRecycler: RecyclerView? = null

    companion object {

        // Drops typed spaces from the ISBN input
        private object IsbnDigitFilter : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                // Spaces in the source range are removed from the inserted text; returning
                // null keeps the input unchanged.
                val text = source?.subSequence(start, end) ?: return null
                if (text.contains(' ')) {
                    return text.toString().replace(" ", "")
                }
                return null
            }
        }

        private object HowClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                EvneLorManager.navService.startFindISBN()
            }
        }

    }
    /**
     * Holds the shared singleton filter, so every instance installs the same stateless object.
     */
    private val isbnDigitFilter = IsbnDigitFilter

    override fun initView() {
        // Reacts only to IdleState; every other submit state is ignored.
        bookSubmitViewModel?.currentSubmitStatus?.observe(this, Observer {
            when (it) {
                is IdleState -> {
                    isbnInput?.let { input ->
                        if (input.text.isNullOrEmpty()) {
                            submitIsbn()
                        } else {
                            input.text.toString().let { isbn->
                                if (isbn.checkIsbn()) {
                                    submitIsbn()
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    override fun initData() {
        uploadViewModel = ViewModelProvider(this).get(UploadBookViewModel::class.java)
        operateViewModel = ViewModelProvider(this).get(UploadBookOperateViewModel::class.java)
    }

    override fun refreshUploadState() {
        updateSubmitEnabled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is cached, so a recreated view reuses it and initViews runs only on
        // the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.upload_book, container, false) as? ViewGroup
            initViews()
        }
        return rootView
    }

    // Sets the idle submit flag to false while there is no ISBN text and no item of type 0, otherwise to true
    fun updateSubmitEnabled() {
        // The flag becomes false only when the field is empty and the adapter holds no item of
        // type 0. If the adapter is null, the comparison with true fails and the else branch sets
        // the flag to true.
        if (isbnInput?.text.isNullOrEmpty() && adapter?.items?.none { it.type == 0 } == true) {
            // The map is written only when the stored flag differs, and only if an IdleState entry
            // already exists. The same map is mutated in place and reassigned to value so
            // observers are notified.
            bookSubmitViewModel?.submitStatusMap?.value?.get(IdleState)?.let {
                if (it) {
                    bookSubmitViewModel?.submitStatusMap?.value = bookSubmitViewModel?.submitStatusMap?.value?.apply {
                        put(IdleState,false)

                    }
                }
            }

        } else {
            bookSubmitViewModel?.submitStatusMap?.value?.get(IdleState)?.let {
                if (!it) {

                    bookSubmitViewModel?.submitStatusMap?.value = bookSubmitViewModel?.submitStatusMap?.value?.apply {
                        put(IdleState,true)

                    }
                }
            }
        }
    }

    fun initViews() {
        rootView?.apply {
            findViewById<TextView>(R.id.mTvHow).setOnClickListener(HowClickListener)
            isbnTipView = findViewById(R.id.mTvISBN)
            // The flags put line breaks after list items, lists, paragraphs, headings, divs and
            // blockquotes in the HTML string.
            isbnTipView?.text = HtmlCompat.fromHtml(context.resources.getString
            (R.string.isbn_explain), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
            isbnInput = findViewById(R.id.mEditISBN)
            // Assigning a new array replaces any filters declared in the layout with this single
            // one.
            isbnInput?.filters = arrayOf(isbnDigitFilter)

            isbnRecycler = findViewById(R.id.recycler_ISBN)
        }
        context?.let {
            adapter = UploadBookAdapter(it, this)
            val layoutManager = GridLayoutManager(it,3)
            isbnRecycler?.layoutManager = layoutManager
            isbnRecycler?.addItemDecoration(spaceDecoration)
            isbnRecycler?.adapter = adapter
            // Seeds the grid with one item of type 1, which does not count toward the type-0 check
            // in updateSubmitEnabled.
            adapter?.addItem(NoteItemInfo(null, 1))
        }
        // Only afterTextChanged does work, so each edit re-evaluates the submit flag.
        isbnInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    fun submitIsbn() {
        // Stops before showing loading when showIfNoNetwork returns true.
        if(NetworkToast.showIfNoNetwork()){
            return
        }
        showLoading()
        uploadViewModel?.uploadBook(requireContext(),historyId, isbnInput?.text.toString(), source = arguments?.getString("from"))
    }

    // Checks the length and the ISBN-10 / ISBN-13 check digit, showing a toast when invalid
    private fun String.checkIsbn(): Boolean{
        var result = false
        var check = "0"
        // Only 10- and 13-character strings reach the checksum branches; any other length gets the
        // length toast.
        if (this.length != 10 && this.length != 13) {
            ToastUtils.showToast(context, getString(R.string.isbn_digit_illeage), Toast.LENGTH_SHORT)
        } else if (this.length == 10) {
            // Weights run 10 down to 2 over the first nine characters. For 0306406152, the sum is
            // 0+27+0+42+24+0+24+3+10 = 130, 130 % 11 = 9, and 11 − 9 = 2, which matches the last
            // character.
            var weight = 10
            val sub = this.substring(0, 9)
            val count = sub.fold(0) { acc, i ->
                acc + weight.let { weight--; Character.getNumericValue(i) * it }
            }
            // 11 minus the remainder ranges from 1 to 11, so 10 becomes "X" and 11 becomes "0".
            count.let { check = (11 - it % 11).toString() }
            check = check.replace("10", "X")
            check = check.replace("11", "0")
            // The comparison ignores case, so a trailing lowercase x is accepted.
            if (check.contains(this[9], true)) result = true else ToastUtils.showToast(context, getString(R.string.isbn_code_error), Toast.LENGTH_SHORT)
        } else if (this.length == 13) {
            val sub = this.substring(0, 12)
            var count = 0
            // Positions count from 1, so even positions get weight 3. For 978030640615, the odd
            // positions sum to 27 and the even positions to 22×3 = 66, giving 93.
            var weight = 0
            sub.forEach {
                weight++
                count += when( weight % 2){
                    0 -> 3*Character.getNumericValue(it)
                    else -> 1 * Character.getNumericValue(it)
                }
            }
            // Continuing that example, 93 % 10 = 3 and 10 − 3 = 7, so the expected check digit is
            // 7. A remainder of 0 gives "10", which is mapped to "0".
            check = (10 - count % 10).toString()
            check = check.replace("10", "0")
            if (check.contains(this[12])) result = true else ToastUtils.showToast(context, getString(R.string.isbn_code_error), Toast.LENGTH_SHORT)
        } else {
            ToastUtils.showToast(context, getString(R.string.isbn_code_error), Toast.LENGTH_SHORT)
        }
        return result
    }

}
