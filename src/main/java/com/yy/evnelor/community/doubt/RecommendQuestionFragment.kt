/*
 * Shows a dialog that pages through images of recommended questions and lets the user open the one
 * on screen. The static show() stores the list and source in the companion object, then queues the
 * fragment with DialogQueue; onDestroy asks that queue for its next dialog. onCreate gives the
 * question count to the view model and observes its current index. onViewCreated builds the pager,
 * seeds the index at 0 and pushes each selected page back into the view model, whose observer sets
 * both arrows' alpha and sends a tracking event.
 */
package com.yy.evnelor.community.doubt

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util2.view.dpToPx
import app.community.helper.CommunityTrackingHelper
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.vm.RecommendSwitchIndexViewModel
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import schedule.progress.DialogQueue

class RecommendQuestionFragment : AbstractDialogFragment() {

    companion object {

        /**
         * Held in the companion, so every instance reads the list from the last accepted show()
         * call; it is stored before enqueueing so that onCreate and onViewCreated find it.
         */
        var questions: ArrayList<RecommendQuestion>? = null
        private var adapter: QuestionPagerAdapter? = null
        var source: String? = ""
        private var lastShowTime: Long = 0

        fun show(fm: FragmentManager, questionList: ArrayList<RecommendQuestion>, source: String? = "", function: ((String) -> Unit)? = null) {
            // ignore repeated calls within 500 ms
            val interval = SystemClock.uptimeMillis() - lastShowTime
            // For example, a second call 300 ms after the first returns here without enqueueing or
            // replacing the stored list; lastShowTime moves only on accepted calls.
            if (interval < 500) return
            lastShowTime = SystemClock.uptimeMillis()
            val frag = RecommendQuestionFragment()
            questions = questionList
            RecommendQuestionFragment.source = source
            DialogQueue.enqueue(frag, "RecommendQuestionFragment", fm)
        }
    }

    private val viewModel by viewModels<RecommendSwitchIndexViewModel>()

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        // Screen width less a 20 dp margin on each side, e.g. a 1080 px screen at density 3 gives
        // 1080 - 60 * 2 = 960 px.
        return resources.displayMetrics.widthPixels - 20.dpToPx() * 2
    }

    /**
     * Each page is a single ImageView made on demand; the view itself is returned as the page key,
     * which is why isViewFromObject compares by identity.
     */
    inner class QuestionPagerAdapter(val context: Context, val questionList: ArrayList<RecommendQuestion>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return questionList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = ImageView(context)
            photoView.scaleType = ImageView.ScaleType.FIT_XY
            ImageManager.showRoundedCorners(context,photoView,questionList[position].quesUrl,8.dpToPx())
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    private fun observePageIndex(){
        // Bound to the fragment's lifecycle, but it reaches the views through requireView(), so it
        // relies on values being posted only while the view exists. The tracking position is index
        // + 1, so the first page is reported as "1".
        viewModel.currentIndexLiveData.observe(this, Observer {index->
            if (viewModel.isFirstIndex(index)) {
                requireView().findViewById<ImageView>(R.id.mIvGoLeft).alpha = 0.2f
            } else {
                requireView().findViewById<ImageView>(R.id.mIvGoLeft).alpha = 1f
            }

            if (viewModel.isLastIndex(index)) {
                requireView().findViewById<ImageView>(R.id.mIvGoRight).alpha = 0.2f
            } else {
                requireView().findViewById<ImageView>(R.id.mIvGoRight).alpha = 1f
            }
            CommunityTrackingHelper.trackRecommendClick(questions?.get(index)?.quesId.toString(),(index+1).toString())
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when no list was stored.
        viewModel.questionCount = questions?.size ?: 0
        observePageIndex()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recommend_question, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next queued dialog starts only once this one is fully destroyed, not when it is
        // dismissed.
        DialogQueue.showNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
        Logger.info("RecommendQuestionFragment") { "recommend question $questions" }
        questions?.let {
            adapter = QuestionPagerAdapter(requireContext(),it)
            requireView().findViewById<ViewPager>(R.id.mRecommendViewPager).apply {
                adapter = RecommendQuestionFragment.adapter
            }
            // ViewPager does not call onPageSelected for the first page, so this value sets the
            // first arrow alpha values and the first tracking event.
            viewModel.currentIndexLiveData.value = 0
        }

        requireView().findViewById<TextView>(R.id.mTvAnswerNow).setOnClickListener {
            questions?.let {
                val pager = requireView().findViewById<ViewPager>(R.id.mRecommendViewPager)
                // The tracking event is sent before the dismiss, and the id comes from the page on
                // screen at the time of the tap.
                CommunityTrackingHelper.trackRecommendShow(it[pager.currentItem].quesId.toString(),(pager.currentItem+1).toString())
                dismissAllowingStateLoss()
                EvneLorManager.navService.startCommunityQuestion(it[pager.currentItem].quesId, true, false, true)
            }
        }

        requireView().findViewById<ImageView>(R.id.mIvGoLeft).apply {
            setOnClickListener {
                val pager = requireView().findViewById<ViewPager>(R.id.mRecommendViewPager)
                // The guard keeps the pager from stepping below page zero; setCurrentItem then
                // reaches onPageSelected, which updates the view model.
                if (!viewModel.isFirstIndex(pager.currentItem)) {
                    pager.setCurrentItem(pager.currentItem - 1)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.mIvGoRight).apply {
            setOnClickListener {
                val pager = requireView().findViewById<ViewPager>(R.id.mRecommendViewPager)
                // Same guard at the other end, so a tap on the right arrow does nothing on the
                // last page.
                if (!viewModel.isLastIndex(pager.currentItem)) {
                    pager.setCurrentItem(pager.currentItem + 1)
                }
            }
        }

        requireView().findViewById<ViewPager>(R.id.mRecommendViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.currentIndexLiveData.value = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    override fun isFullScreen(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // The inner adapter keeps a reference to this fragment, so the static field is cleared
        // once the view is gone.
        adapter = null
    }
}
