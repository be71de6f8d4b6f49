/*
 * Binds one mistake-list row: it shows a check image in "SELECT" mode, renders the question, the
 * notes tag and the time label, and wires taps and long presses on the row's
 * ClickTouchPointLayout. In "SELECT" mode a tap flips item.isSelected, moves the select-count view
 * model up or down by one and redraws the check; in other modes a tap opens the question detail. A
 * long press outside "SELECT" mode opens a popup at the press point, and the popup's delete action
 * goes to the delete view model that matches the host fragment's type.
 */
package com.yy.evnelor.mistakes.list.view

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.mistakes.list.model.logDetailAction
import app.mistakes.list.model.logPageView
import app.mistakes.list.ui.MistakeListItemRenderInfo
import app.mistakes.list.ui.MistakeListPopupWindow
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.mistakes.list.MistakeListSelectCountViewModel
import com.yy.evnelor.notebook.NoteListDeleteViewModel
import com.yy.evnelor.notebook.NoteListFragment
import com.yy.evnelor.ui.qa.QuestionView

class MistakeListItemViewHolder(view: View): FooterHolder<MistakeListItemRenderInfo>(view) {
    /**
     * the row's root view must be a ClickTouchPointLayout, or this cast throws when the holder is
     * created
     */
    private val touchLayout = view as ClickTouchPointLayout
    private val checkImage: ImageView = view.findViewById<ImageView>(R.id.img_mistake_list_check)
    private val questionView: QuestionView = view.findViewById<QuestionView>(R.id.ll_mistake_list_question)
    private val notesTagView = view.findViewById<TextView>(R.id.tv_mistake_list_notes_tag)

    private fun updateSelectionView(item: MistakeListItemRenderInfo) {
        when (item.showMode) {
            "SELECT" -> {
                if (checkImage.visibility != View.VISIBLE) {
                    checkImage.visibility = View.VISIBLE
                }
                if (item.isSelected) {
                    checkImage.setImageResource(R.drawable.ic_mistake_list_check)
                } else {
                    checkImage.setImageResource(R.drawable.ic_mistake_list_uncheck)
                }
            }
            else -> {
                // every mode other than "SELECT" hides the check and gives up its space
                checkImage.visibility = View.GONE
            }
        }
    }

    override fun bind(item: MistakeListItemRenderInfo) {
        updateSelectionView(item)

        item.qaItem?.let {qaItem ->
            questionView.quesTxt.run {
                setSupportScroll(false)
                setSupportMovementMethod(false)
                renderTextWithSize(qaItem.question)
            }
            questionView.showQuestionDetail(qaItem)
        }
        // no press shrink in selection mode, so rows stay still while being toggled
        touchLayout.enableScaleOnPress(item.showMode != "SELECT")
        // listeners are replaced on every bind, so a reused holder always acts on the item it
        // currently shows
        touchLayout.setOnClickListener {
            if (item.showMode == "SELECT") {
                // the item itself holds the selection; each toggle changes the count by exactly
                // one, e.g. select A, select B, deselect A gives a net count change of +1
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    fragment?.viewModels<MistakeListSelectCountViewModel>()?.value?.increaseCount()
                } else {
                    fragment?.viewModels<MistakeListSelectCountViewModel>()?.value?.decreaseCount()
                }
                updateSelectionView(item)
            } else {
                item.qaItem?.questionId?.let { qid ->
                    EvneLorManager.navService.startMistakeQuestionDetail(qid)
                }
            }
        }
        touchLayout.setOnLongTouchListener(object : ClickTouchPointLayout.OnLongTouchListener {
            override fun onLongTouch(view: View, x: Float, y: Float) {
                // do not show for selection mode
                if (item.showMode == "SELECT") {
                    return
                }
                // show the long touch pop-window
                logPageView()
                val context = view.context
                val pop = MistakeListPopupWindow(context)
                pop.setDeleteListener(View.OnClickListener {
                    item.qaItem?.run {
                        logDetailAction(questionType, videoInfo != null, questionId, videoInfo?.url)
                    }
                    fragment?.run {
                        item.qaItem?.questionId?.let { id ->
                            if (this is NoteListFragment) {
                                // a NoteListFragment host deletes through the notes model, any
                                // other fragment through the mistake-list model
                                viewModels<NoteListDeleteViewModel>().value.deleteQuestion(id)
                            } else {
                                viewModels<MistakeListDeleteViewModel>().value.deleteQuestion(id)
                            }

                        }
                    }
                })
                // x and y are raw screen coordinates, which is why NO_GRAVITY is used so they act
                // as absolute offsets
                pop?.showAtLocation(view, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
            }
        })
        // a null qaItem passes null here, which leaves the tag as the earlier bind set it
        setNotesTagVisible(item.qaItem?.hasNote())
        // this label is looked up on every bind rather than kept in a field
        view.findViewById<TextView>(R.id.mMistakeItemTime).run{
            text = item.label
        }
    }

    private fun setNotesTagVisible(visible: Boolean?) {
        //为空时不改变控件的显示和隐藏
        visible?.run {
            if (this) {
                if (notesTagView.visibility != View.VISIBLE) {
                    notesTagView.visibility = View.VISIBLE
                }
            } else {
                notesTagView.visibility = View.GONE
            }
        }
    }
}
