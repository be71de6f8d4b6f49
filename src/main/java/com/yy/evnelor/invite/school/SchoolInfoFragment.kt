/*
 * Lets the user type or search for a school, pick one from paged results and save it. Search and
 * save results arrive as LiveData from a fragment-scoped SchoolInfoViewModel. Its observers are
 * registered in onCreate, before any view exists, so each one finds views through
 * view?.findViewById and does nothing when the view is gone. The search icon opens the infoFrame
 * overlay and starts a fresh search, pull-to-refresh restarts it and scrolling to the end loads
 * more; searchSchools and the result observer share textChanged, lastKeyword and schoolItems. A
 * successful save marks the activity-scoped ProfileInfoViewModel as loading and leaves through
 * onBackPressed.
 */
package com.yy.evnelor.invite.school

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.EvnelorLoadingDialogProvider
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterAdapter
import f.o.f.school.search.SchoolSearchItem
import app.nav.WindowUiUtils
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

/**
 * 学校信息添加
 */

@PresenterAttach(pClass = BasePresenter::class)
class SchoolInfoFragment : LoginStateFragment<BasePresenter, BasePresenterView>() {
    private var rootView: View? = null
    /**
     * Created by setupRecyclerView on the first search result; until then it is null, so
     * onCreateView attaches a null adapter.
     */
    var adapter: FooterAdapter<SchoolSearchItem>? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var refreshContainer: RefreshLayoutContainer? = null
    private var infoFrame: FrameLayout? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Written by searchSchools just before each request and read by the searchSchoolResult
     * observer to decide whether the list is cleared or appended to.
     */
    private var textChanged = false

    private val schoolViewModel: SchoolInfoViewModel by viewModels()
    /**
     * Scoped to the hosting activity rather than this fragment, so it is the same instance the
     * save observer flags with setLoading(true); null when the fragment has no activity.
     */
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.viewModels<ProfileInfoViewModel>()?.value
    }

    override fun getStatusBarColor(): Int {
        //设置沉侵式状态栏颜色
        return ContextCompat.getColor(
            RuntimeContext.appContext,
            R.color.white
        )
    }

    override fun onPageShow() {
        super.onPageShow()
        // The key is the hash code of this class object, not of this fragment instance, so every
        // SchoolInfoFragment reports under the same key.
        NavManager.instance.updatePageState(SchoolInfoFragment::class.java.hashCode(), true)
    }

    private fun observeViewModel() {
        // A blank or whitespace-only field turns this off through the TextWatcher set in initView.
        schoolViewModel.submitEnabled.observe(this, Observer {
            view?.findViewById<TextView>(R.id.schoolInfoSubmit)?.apply {
                isEnabled = it
            }
        })

        // Setting the chosen name fires the TextWatcher, so a non-blank name also enables submit;
        // the overlay then closes and the cursor stays hidden until the field is clicked again.
        schoolViewModel.selectedSchool.observe(this, Observer {
            view?.findViewById<EditText>(R.id.schoolInfoEd)?.apply {
                setText(it.name)
            }

            setSearchVisible(false)

            view?.findViewById<EditText>(R.id.schoolInfoEd)?.apply {
                isCursorVisible = false
            }
        })

        schoolViewModel.saveSchoolResult.observe(this, Observer {
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()

            // A null result, a nonzero code, or an isUpdated that is false or missing all count as
            // failure; the server message is shown if present, otherwise the generic network error
            // text.
            if (it == null || it.code != 0 || it.saveSchoolData?.isUpdated != true) {
                ToastUtils.showToast(context, it?.msg ?: getString(R.string.net_error_tip), Toast.LENGTH_LONG)

                return@Observer
            }
            // Same activity-scoped instance as profileInfoViewModel.
            activity?.viewModels<ProfileInfoViewModel>()?.value?.setLoading(true)

            if (it.saveSchoolData?.isFirstInput == true) {
                ToastUtils.showToast(context, it.saveSchoolData?.massage ?: "", Toast.LENGTH_LONG)
            }

            // If the search overlay is still visible this only closes it, because onBackPressed
            // consumes the press for that; otherwise the fragment finishes.
            onBackPressed()
        })

        schoolViewModel.searchSchoolResult.observe(this, Observer {
            view?.findViewById<LoadingOrErrorView>(R.id.mSchoolInfoError)?.hideAll()

            // A new keyword or a refresh replaces the list, while a load-more page with the same
            // keyword is appended.
            if (textChanged) {
                schoolItems.clear()
            }

            refreshContainer?.finishRefresh()

            // On an appended page the list still ends with otherSchoolItem, which is pulled out
            // and re-added after the new rows. Example: [A, B, Other] plus page [C] becomes [A, B,
            // C, Other]. After a clear the list is empty and nothing is removed.
            val hadOtherItem = !schoolItems.isEmpty()

            // the "Other" entry is always kept as the last item
            if (hadOtherItem) {
                schoolItems.remove(otherSchoolItem)
            }
            it?.searchData?.schoolInfos?.forEach { schoolInfo ->
                SchoolSearchItem(schoolInfo).let {
                    schoolItems.add(it)
                }
            }

            schoolItems.add(otherSchoolItem)

            setupRecyclerView()

            // A hasNext of 1 is the only value treated as more pages remaining.
            refreshContainer?.updateFinish(it?.searchData?.hasNext == 1)
        })
    }

    private fun setupRecyclerView() {
        if (adapter == null) {
            // The adapter wraps schoolItems itself, so later edits to that list show up after
            // notifyDataSetChanged without building a new adapter.
            adapter = FooterAdapter(
                schoolItems,
                arrayOf(SchoolSearchItem::class.java),
                this
            )
            recyclerView?.apply {
                layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
                // Replaces the LinearLayoutManager set in onCreateView; the footer view and the
                // value 5 go to the recycler's load-more setup.
                setLoadMoreView(this@SchoolInfoFragment.adapter?.loadMoreView, 5)
                setAdapter(this@SchoolInfoFragment.adapter)
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        // Registered here rather than in onCreateView, so it happens once per fragment instance,
        // with the fragment itself as the lifecycle owner.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        rootView = inflater.inflate(R.layout.school_info_fragment_layout, container, false)

        // Prefills the field only when the profile already holds a non-blank school name.
        profileInfoViewModel?.getProfileInfo()?.value?.schoolName?.apply {
            if (!isBlank()) {
                rootView?.findViewById<EditText>(com.solbevio.doubtgo.R.id.schoolInfoEd)?.apply {
                    setText(profileInfoViewModel?.getProfileInfo()?.value?.schoolName ?: "")
                }
            }
        }

        infoFrame = rootView?.findViewById(R.id.schoolInfoFram)
        recyclerView = rootView?.findViewById(R.id.schoolInfoRecy)
        refreshLayout = rootView?.findViewById(R.id.schoolInfoRefresh)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setAdapter(adapter);
        // refreshContainer exists only when both the refresh layout and the recycler were found;
        // otherwise the safe calls skip finishRefresh and updateFinish in the result observer.
        recyclerView?.let {
            refreshLayout?.apply {
                refreshContainer = RefreshLayoutContainer(refreshLayout!!, recyclerView!!)
            }
        }

        refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh always counts as a new search, so the result observer clears the
            // list.
            searchSchools(true)
        }

        recyclerView?.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                // Load-more reuses the current field text; if that differs from lastKeyword, the
                // request is treated as a new search instead of a next page.
                searchSchools(false)
            }
        })

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        WindowUiUtils.hideKeyboard(requireActivity())

        // Detaches the watcher added in initView so it no longer calls the view model.
        textWatcher?.apply {
            view?.findViewById<EditText>(R.id.schoolInfoEd)?.removeTextChangedListener(this)
        }
    }

    override fun onBackPressed(): Boolean {
        // While the search overlay is shown, back closes it and reports the press as handled
        // instead of leaving the page.
        if (infoFrame?.visibility == View.VISIBLE) {
            setSearchVisible(false)

            return true
        }

        return finishFragment()
    }

    private var lastKeyword = ""
    private val schoolItems = mutableListOf<SchoolSearchItem>()
    /**
     * Built on first use and reused as the same instance, so schoolItems.remove in the result
     * observer finds the one added earlier; its id is "-1".
     */
    private val otherSchoolItem by lazy {
        SchoolSearchItem(
            SearchSchoolData(
                "-1",
                "Other",
                "",
                "",
                "-",
                "-"
            )
        )
    }

    // refresh, or a keyword differing from the last one, starts a new result list
    private fun searchSchools(refresh: Boolean) {
        // Only load-more compares against lastKeyword. Example: lastKeyword "abc" and the field
        // holds "abd", so textChanged is true and lastKeyword becomes "abd". Refresh always counts
        // as changed and also sets lastKeyword to the field's text.
        if (!refresh) {
            if (lastKeyword != (view?.findViewById<EditText>(R.id.schoolInfoEd)?.text?.toString() ?: "")) {
                view?.findViewById<LoadingOrErrorView>(R.id.mSchoolInfoError)?.showLoading()

                textChanged = true
            } else {
                textChanged = false
            }

            lastKeyword =
                view?.findViewById<EditText>(R.id.schoolInfoEd)?.text?.toString() ?: ""
        } else {
            textChanged = true
            lastKeyword =
                view?.findViewById<EditText>(R.id.schoolInfoEd)?.text?.toString() ?: ""
        }

        // textChanged is sent along with the keyword and is the same flag the result observer
        // reads when the reply comes back.
        schoolViewModel.searchSchool(
            view?.findViewById<EditText>(R.id.schoolInfoEd)?.text?.toString() ?: "",
            textChanged
        )
    }

    override fun initView() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Blank or whitespace-only text disables submit through submitEnabled and swaps the
                // background.
                if (editable != null && !editable.isBlank()) {
                    view?.findViewById<EditText>(R.id.schoolInfoEd)
                        ?.setBackgroundResource(R.drawable.school_ed_bg)

                    schoolViewModel.setSubmitEnabled(true)

                } else {
                    view?.findViewById<EditText>(R.id.schoolInfoEd)
                        ?.setBackgroundResource(R.drawable.school_ed_enable_bg)

                    schoolViewModel.setSubmitEnabled(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        view?.findViewById<EditText>(R.id.schoolInfoEd)?.addTextChangedListener(textWatcher)

        // Always runs a refresh search with the current text; setSearchVisible also calls
        // showLoading when the frame was GONE, so the loading state is shown either way.
        view?.findViewById<ImageView>(R.id.schoolSearchImg)?.setOnClickListener {
            WindowUiUtils.hideKeyboard(requireActivity())

            view?.findViewById<LoadingOrErrorView>(R.id.mSchoolInfoError)?.showLoading()

            setSearchVisible(true)
            searchSchools(true)
        }

        view?.findViewById<TextView>(R.id.schoolInfoSubmit)?.setOnClickListener {
            // The dialog shown here is hidden by the saveSchoolResult observer whatever the
            // outcome.
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(true)

            schoolViewModel.saveSchool(view?.findViewById<EditText>(R.id.schoolInfoEd)?.text.toString())
        }

        view?.findViewById<TitleBarView>(R.id.schoolInfoTitle)?.setOnLeftClickListener {
            onBackPressed()
        }

        // Restores the cursor hidden by the selectedSchool observer.
        view?.findViewById<EditText>(R.id.schoolInfoEd)?.setOnClickListener {
            view?.findViewById<EditText>(R.id.schoolInfoEd)?.isCursorVisible = true
            view?.findViewById<EditText>(R.id.schoolInfoEd)?.requestFocus()
        }
    }

    private fun setSearchVisible(visible: Boolean) {
        // Loading is shown only on the change from GONE to visible; a frame that is already
        // visible or INVISIBLE does not trigger it.
        if (infoFrame?.visibility == View.GONE && visible) {
            view?.findViewById<LoadingOrErrorView>(R.id.mSchoolInfoError)?.showLoading()
        }

        infoFrame?.apply {
            if (visible) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                // Hiding always sets GONE, never INVISIBLE, so the next open counts as a change
                // from GONE again.
                visibility = View.GONE
            }
        }
    }

    companion object
}
