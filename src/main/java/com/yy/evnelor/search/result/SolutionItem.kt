/*
 * Renders one search result's solution inside a list, either as an AI answer view when the
 * question type is "3" or as the default solution view with note images otherwise. SolutionItem
 * only holds the QAItem and inflates the wrapper layout, while SolutionViewHolder does all
 * binding: it picks the answer view, wires answer and note image taps to a photo viewer and wires
 * the helpful and unhelpful radio buttons. Feedback taps share one feedbackState field in the
 * holder, send a stats event and call a view model, and they need a non-empty historyId and an
 * attached fragment.
 */
package com.yy.evnelor.search.result

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.evnelor.text.FeedbackDialog
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import app.notes.edit.NoteGridHolder
import app.search.result.items.stats.parseVideoForStats
import app.util2.SharedPrefsManager
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.search.book.reportdialog.ReportQuesDialogFragment
import com.yy.evnelor.search.result.model.EvaluateInfoViewModel
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.ui.CustomRadioButton
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.MultiPhotoLayout
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.qa.AISolutionView
import com.yy.evnelor.ui.qa.AiSolutionAnswerListView
import com.yy.evnelor.ui.qa.DefaultSolutionView
import com.yy.evnelor.utils.ToastUtils
import java.util.ArrayList

/**
 * Carries the QAItem that the holder reads each time bind runs.
 */
class SolutionItem(val mQAItem: QAItem) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // The wrapper is inflated without attaching to the parent, so the list can attach it.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_solution_view_wrapper, parent, false)
        return SolutionViewHolder(root)
    }

    /**
     * feedbackState is the one piece of state that both feedback listeners read and write, so a
     * tap on either button sees the other's last choice.
     */
    class SolutionViewHolder(view: View) : FooterHolder<SolutionItem>(view) {
        /**
         * 当前判题状态， 0 = 没有选择，1 = 有用，2 = 没用
         */
        private var feedbackState = 0;
        /**
         * The notes grid is built once from the holder's root view and is rebound on every bind.
         */
        val notesGrid = NoteGridHolder(view)

        override fun bind(item: SolutionItem) {
            val qaItem = item.mQAItem
            val mSolutionView = view.findViewById<DefaultSolutionView>(R.id.mDefaultSolutionView)

            // Example: two aiAnswers show the answer list; one answer with three solutions also
            // shows the list; one answer with one solution shows the single AI view; zero answers
            // or null solutions leave both AI views as they were.
            if (qaItem.questionType == "3") {
                mSolutionView.visibility = View.GONE
                if (qaItem.aiAnswers.size > 1) {
                    view.findViewById<AiSolutionAnswerListView>(R.id.mAiAnswerListView).visibility = View.VISIBLE
                    view.findViewById<AiSolutionAnswerListView>(R.id.mAiAnswerListView).showAnswers(qaItem.question, qaItem.aiAnswers)
                } else if (qaItem.aiAnswers.size == 1) {
                    val answer = qaItem.aiAnswers[0]
                    val solutions = answer.solutions
                    if (solutions != null) {
                        if (solutions.size > 1) {
                            view.findViewById<AiSolutionAnswerListView>(R.id.mAiAnswerListView).visibility = View.VISIBLE
                            view.findViewById<AiSolutionAnswerListView>(R.id.mAiAnswerListView).showAnswers(qaItem.question, qaItem.aiAnswers)
                        } else {
                            view.findViewById<AISolutionView>(R.id.mAISolutionView).visibility = View.VISIBLE
                            view.findViewById<AISolutionView>(R.id.mAISolutionView).showSolutionView(qaItem.question, answer)
                        }
                    }
                }
            } else {
                mSolutionView.visibility = View.VISIBLE
                // A tap on an image in the rich text opens the photo dialog on the child fragment
                // manager, with an empty image list and index 0, so only that image is shown.
                mSolutionView.findViewById<AsyncRichTextView>(R.id.mSolutionRichText)?.setImageClick { url ->
                    EvneLorManager.navService.startPhotoViewDialog(fragment?.childFragmentManager, url, ArrayList(), 0)
                }
                mSolutionView.showAnswerDetail(qaItem)
            }

            // Runs on both branches; for AI answers it only hides the notes layout.
            bindNotes(qaItem, mSolutionView)
            val mSolutionFeedbackLayout = view.findViewById<View>(R.id.mSolutionFeedbackLayout)
            renderSolution(qaItem, mSolutionFeedbackLayout)
        }

        private fun renderSolution(mQAItem: QAItem, feedbackView: View) {
            // Without an attached fragment no view model can be fetched, so the feedback buttons
            // are left without listeners.
            if (fragment == null) return
            changeFeedbackBgWithState(mQAItem)
        }

        /**
         * 点赞点踩的回调
         *
         * @param mQAItem
         */
        private fun changeFeedbackBgWithState(mQAItem: QAItem) {
            // An empty or null historyId hides the whole feedback row, because the praise calls
            // need it.
            if (TextUtils.isEmpty(mQAItem.historyId)) {
                view.findViewById<View>(R.id.mSolutionFeedbackLayout).visibility = View.GONE
                return
            }

            val mEvaModel = fragment?.viewModels<EvaluateInfoViewModel>()?.value
            val model = ViewModelProviders.of(fragment!!).get(ResultFragmentViewModel::class.java)
            // The tab index is read once here and captured by both listeners, so a report carries
            // the tab that was selected at bind time, not at tap time.
            val selectedIndex = model.selectedTab.value;

            view.findViewById<CustomRadioButton>(R.id.mSolutionFeedbackYes)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // By this point the tap has already toggled the button, so offline the buttons
                    // are reset to match feedbackState and nothing is sent.
                    if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                        ToastUtils.showToast(RuntimeContext.appContext, RuntimeContext.appContext.getString(R.string.no_net), Toast.LENGTH_SHORT)
                        view.findViewById<CustomRadioButton>(R.id.mSolutionFeedbackYes).isChecked = feedbackState == 1
                        view.findViewById<CustomRadioButton>(R.id.mSolutionFeedbackNo).isChecked = feedbackState == 2
                        return
                    }

                    if (v is RadioButton) {
                        // A tap on "yes" while state is already 1 is a cancel: clearCheck unchecks
                        // every button in the group, so v.isChecked turns false and the block
                        // below is skipped; the praise call gets 2 for cancel.
                        if (v.isChecked && feedbackState == 1) {
                            view.findViewById<RadioGroup>(R.id.mHelpfulRadioGroup)?.clearCheck()
                            feedbackState = 0
                            reportSolutionFeedback(mQAItem, "yes_cancel", selectedIndex ?: 0)
                            mEvaModel?.clickPraise(mQAItem.historyId, mQAItem.questionId, 2)
                        }

                        // Example: state 0 or 2 and a tap on "yes" sends "yes", calls clickPraise
                        // with 1 and sets state 1; no "no_cancel" is sent when switching from
                        // "no".
                        if (v.isChecked) {
                            handleFirstClick()
                            reportSolutionFeedback(mQAItem, "yes", selectedIndex ?: 0)
                            mEvaModel?.clickPraise(mQAItem.historyId, mQAItem.questionId, 1)
                            feedbackState = 1
                        }
                    }
                }
            })

            view.findViewById<CustomRadioButton>(R.id.mSolutionFeedbackNo)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                        ToastUtils.showToast(RuntimeContext.appContext, RuntimeContext.appContext.getString(R.string.no_net), Toast.LENGTH_SHORT)
                        view.findViewById<CustomRadioButton>(R.id.mSolutionFeedbackYes).isChecked = feedbackState == 1
                        view.findViewById<CustomRadioButton>(R.id.mSolutionFeedbackNo).isChecked = feedbackState == 2
                        return
                    }

                    if (v is RadioButton) {
                        // Mirrors the "yes" listener: a second tap on "no" at state 2 clears the
                        // group, sends "no_cancel" and calls clickDepreciate with 2.
                        if (v.isChecked && feedbackState == 2) {
                            view.findViewById<RadioGroup>(R.id.mHelpfulRadioGroup)?.clearCheck()
                            feedbackState = 0
                            reportSolutionFeedback(mQAItem, "no_cancel", selectedIndex ?: 0)
                            mEvaModel?.clickDepreciate(mQAItem.historyId, mQAItem.questionId, 2)
                        }

                        if (v.isChecked) {
                            // Each new "no" choice opens the report dialog before the event and
                            // the view model call.
                            openReportDialog(mQAItem)
                            reportSolutionFeedback(mQAItem, "no", selectedIndex ?: 0)
                            mEvaModel?.clickDepreciate(mQAItem.historyId, mQAItem.questionId, 1)
                            feedbackState = 2
                        }
                    }
                }
            })
        }

        private fun handleFirstClick() {
            // The flag defaults to true, so the feedback dialog shows on the first "yes" ever and
            // the flag is then stored as false; apply writes it asynchronously.
            val first = SharedPrefsManager.getDefaultPrefs().getBoolean("first_click_first", true)
            if (first) {
                FeedbackDialog.show(view.context, "search_yes")
                SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_click_first", false).apply()
            }
        }

        private fun openReportDialog(mQAItem: QAItem) {
            // If the fragment is gone, a null fragment manager is passed on.
            ReportQuesDialogFragment.showReportDialog(fragment?.childFragmentManager, mQAItem.questionId, mQAItem.historyId)
        }

        /**
         * @param fun_id  点击的功能类型，yes 为有用，no 为没用，
         * yes_cancel 为取消有用反馈，no_cancel 为取消没用反馈
         */
        private fun reportSolutionFeedback(mQAItem: QAItem?, fun_id: String, selectedIndex: Int) {
            val model = fragment?.viewModels<ResultFragmentViewModel>()?.value
            // A missing view model or keyword is sent as an empty string.
            val keyword = (model?.keyword)?.value ?: ""
            EventReporter.report(EventBuilder.create().eventId("10008").label("0012")
                    .put("key1", keyword)
                    .put("key3", mQAItem?.questionType)
                    .put("key4", mQAItem?.parseVideoForStats())
                    .put("key6", mQAItem?.questionId)
                    .put("key7", mQAItem?.videoInfo?.url ?: "")
                    .put("key8", fun_id)
                    .put("key10", mQAItem?.historyId)
                    .put("key11", (selectedIndex + 1).toString())
                    .put("key12", model?.retention?.value))
        }

        private fun bindNotes(qaItem: QAItem, mSolutionView: DefaultSolutionView) {
            // AI answers have no notes, so the notes layout is hidden and no image listeners are
            // set.
            val isAiSolution = qaItem.questionType == "3"
            if (isAiSolution) {
                view.findViewById<FrameLayout>(R.id.mNotesLayout)?.visibility = View.GONE
            } else {
                // The notes grid is shown only when the item has a note; the listeners below are
                // still set on every bind.
                view.findViewById<View>(R.id.mNotesGridDisplayLayout)?.visibility = if (qaItem.hasNote()) View.VISIBLE else View.GONE
                // One listener serves both answer images and note images, so both open the same
                // photo dialog.
                val photoViewClickListener = PhotoViewClickListener(this)
                //答案的点击事件
                mSolutionView.setImageClickListener(photoViewClickListener)
                //批注的点击事件
                qaItem.qaNote?.let {
                    // The note listener is set only when a note exists, but bindNotes below also
                    // gets a null note.
                    notesGrid.setPhotoClickListener(NoteImageClickListener(it, this, photoViewClickListener))
                }
                notesGrid.bindNotes(qaItem.qaNote)
            }

        }

        class PhotoViewClickListener(private val holder: SolutionViewHolder) : ImageClickListener {
            override fun onImageClick(url: String, originImgList: List<String>, earliestPosition: Int) {
                // Unlike the rich text tap, this path uses the fragment's own fragmentManager
                // rather than its child manager, and passes the caller's image list and start
                // position.
                EvneLorManager.navService.startPhotoViewDialog(holder.fragment?.fragmentManager, url, originImgList, earliestPosition)
            }
        }

        class NoteImageClickListener(private val note: QAItem.QANote, dstView: SolutionViewHolder, private val photoViewClickListener: PhotoViewClickListener) : MultiPhotoLayout.PhotoClickListener {
            override fun onClick(imageView: ImageView, url: String, position: Int) {
                // A tapped thumbnail is mapped to its full image URL, and the note's full image
                // list is passed with the tapped position so the viewer can page through all note
                // images.
                photoViewClickListener.onImageClick(note.findImgUrlByThumbnail(url), note.imgUrls, position)
            }
        }
    }
}
