/*
 * Hosts an upload form made of a typed app name and a three-column grid of items, and submits it
 * through UploadBookViewModel. Text edits and refreshUploadState both run updateNextButton, which
 * sets the AgreedState flag in the submitStatusMap shared through bookSubmitViewModel. When
 * currentSubmitStatus later emits AgreedState, the observer set in initView calls submitUpload.
 * The root view is inflated once and reused when the view is created again.
 */
package app.book.upload.isbn

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.search.book.adapter.UploadBookAdapter
import com.yy.evnelor.search.book.view.BaseBookUploadFragment
import com.yy.evnelor.search.book.vm.UploadBookOperateViewModel
import com.yy.evnelor.search.book.vm.UploadBookViewModel
import report.ques.state.ReportSubmitState

class AppUploadFragment: BaseBookUploadFragment() {

    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    private var appNameEdit: EditText? = null

    override fun initView() {
        bookSubmitViewModel?.currentSubmitStatus?.observe(this, Observer<ReportSubmitState> {
            if (it is ReportSubmitState.AgreedState) {
                submitUpload()
            }
        })
    }

    override fun initData() {
        // Both view models are scoped to this fragment, so they live as long as it does rather
        // than as long as its activity.
        uploadViewModel = ViewModelProvider(this).get(UploadBookViewModel::class.java)
        operateViewModel = ViewModelProvider(this).get(UploadBookOperateViewModel::class.java)
    }

    override fun refreshUploadState() {
        updateNextButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.appname_upload_layout, container, false) as? ViewGroup
            initViews()
        } else {
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    // Enabled when an app name is entered or an item of type 0 has been added
    fun updateNextButton() {
        // When adapter or its items is null the elvis yields true, so the condition is false and
        // the else branch sets the flag. Example: an empty name with only the seeded type-1 item
        // makes this true, so a true flag is flipped to false.
        if (appNameEdit?.text.isNullOrEmpty() && !(adapter?.items?.any { it.type == 0 } ?: true)) {
            (bookSubmitViewModel?.submitStatusMap as? MutableLiveData<MutableMap<ReportSubmitState, Boolean>>)?.let {
                // Writes only when the value actually changes, so observers are not notified for
                // nothing.
                if (it.value?.get(ReportSubmitState.AgreedState) == true) {
                    val map = it.value
                    map?.put(ReportSubmitState.AgreedState, false)
                    // The map is mutated in place, which LiveData cannot see; reassigning value is
                    // what dispatches the change to observers.
                    it.value = map
                }
            }
        } else {
            (bookSubmitViewModel?.submitStatusMap as? MutableLiveData<MutableMap<ReportSubmitState, Boolean>>)?.let {
                if (it.value?.get(ReportSubmitState.AgreedState) == false) {
                    val map = it.value
                    map?.put(ReportSubmitState.AgreedState, true)
                    it.value = map
                }
            }
        }
    }

    fun initViews() {
        recyclerView = rootView?.findViewById(R.id.recycler_app)
        appNameEdit = rootView?.findViewById(R.id.mEditAppName)

        context?.let {
            adapter = UploadBookAdapter(it, this)
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            recyclerView?.addItemDecoration(spaceDecoration)
            recyclerView?.adapter = adapter
            // Seeds one type-1 item; updateNextButton counts only type 0, so this seed never sets
            // the flag by itself.
            adapter?.addItem(NoteItemInfo(null, 1))
        }

        appNameEdit?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    fun submitUpload() {
        // When showIfNoNetwork returns true, neither the loading indicator nor the upload starts.
        if (NetworkToast.showIfNoNetwork()) {
            return
        }
        showLoading()
        // requireContext throws if the fragment is no longer attached; the "from" argument is
        // passed as null when it was never set.
        uploadViewModel?.uploadBook(requireContext(), historyId, "", 1, appNameEdit?.text.toString(), arguments?.getString("from"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
