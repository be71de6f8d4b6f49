/*
 * A RelativeLayout that inflates a pager layout and splits EmojiData.emojis into pages of columns
 * times rows cells. Each page is a GridView backed by EmojiEmotionAdapter, shown through
 * EmotionPagerAdapter with a CirclePageIndicator. A tap writes into the EditText passed to
 * setEditText: the delete marker sends a DEL key press through the Activity, and any other emoji
 * is inserted at the cursor. The context must be an Activity, and the companion's sizes are read
 * only while the view is being constructed.
 */
package m.a.z.emotion.emoji

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import m.a.z.emotion.EmotionPagerAdapter
import java.util.Arrays
import tv.athena.klog.api.KLog
import tv.athena.widget.R
import tv.athena.widget.emotion.InputCallback
import tv.athena.widget.emotion.OwnKeyEvent
import tv.athena.widget.emotion.viewpagerindicator.CirclePageIndicator

class EmotionView : RelativeLayout, InputCallback.EmotionViewCallback {
    /**
     * This holds the view's context, which is used to build each GridView and its adapter.
     */
    internal lateinit var activity: Context
    internal lateinit var viewPager: ViewPager
    internal lateinit var pageIndicator: CirclePageIndicator
    /**
     * This stays null until setEditText is called, and taps are logged and ignored until then.
     */
    internal var inputEditText: EditText? = null


    /**
     * The order matters here: the layout must be inflated into this view before the findViewById
     * calls, and initPages needs both viewPager and pageIndicator assigned.
     */
    private fun initViews() {
        activity = context
        LayoutInflater.from(context).inflate(R.layout.layout_emotion_pager, this, true)
        viewPager   = findViewById(R.id.vp_msg_input_emoticon)
        pageIndicator = findViewById(R.id.page_indicator)
        initPages()
    }

    constructor(context: Context): super(context){
        initViews()
    }

    private class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
        }
    }

    private inner class EmojiItemClickListener(emojiArray: Array<String>) : AdapterView.OnItemClickListener {

        private var emojis: Array<String> = emojiArray
        private val activity: Activity

        init {
            // The cast runs when initPages builds each listener, so constructing this view with a
            // non-Activity context throws from the constructor.
            this.activity = this@EmotionView.context as Activity
        }


        override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {

            if (inputEditText == null) {
                KLog.e("EmojiEmotionsView", "inputEditText == null retuan", null)
                return
            }


            val editText = inputEditText!!

            // Focusing the field first lets the DEL events dispatched through the Activity reach
            // it.
            editText.requestFocus()

            val emojiStr = emojis[position]

            if (EmojiData.isEmotionDel(emojiStr)) {

                // Sending a DEL down and then an up mimics one backspace press, so the focused
                // field applies its usual deletion.
                activity.dispatchKeyEvent(
                        OwnKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, false))
                activity.dispatchKeyEvent(
                        OwnKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, false))

            } else {

                // selectionStart is negative when there is no cursor. With text "ab", a cursor at
                // 1 inserts between the two letters, while 2, the end, or -1 both append.
                val editCursor = editText.selectionStart

                val editable = editText.editableText

                if (editCursor < 0 || editCursor >= editable.length) {
                    editable.append(emojiStr)
                } else {
                    editable.insert(editCursor, emojiStr)
                }
            }
        }
    }

    private fun initPages() {


        val emojis = EmojiData.emojis


        val emojiItemCount = columns.times(rows)

        // The cell count is rounded up to whole pages. With the defaults, 105 / 21 = 5.0 gives 5
        // pages; 106 cells would give 6.
        val pageCount = Math.ceil(((emojis.size + 0.0f) / emojiItemCount).toDouble()).toInt()

        val viewList = ArrayList<GridView>()

        for (i in 0 until pageCount) {

            // Page i covers indices i*21 up to (i+1)*21 by default, giving five full pages whose
            // last cells are the delete markers.
            val pageEmojis = Arrays.copyOfRange(emojis, i * columns.times(rows), columns.times(rows).times(i + 1))

            val gridView = GridView(activity)

            // The spacing in dp becomes pixels; for example, 10 dp at density 2.0 gives 20 px.
            gridView.verticalSpacing = EmojiData.dpToPx(spacing.toFloat(), context)
            gridView.numColumns = columns
            gridView.gravity = Gravity.CENTER
            gridView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            gridView.adapter = EmojiEmotionAdapter(activity, pageEmojis)
            gridView.onItemClickListener = EmojiItemClickListener(pageEmojis)

            viewList.add(gridView)
        }

        viewPager.adapter = EmotionPagerAdapter(viewList)
        viewPager.addOnPageChangeListener(PageChangeListener())
        // The indicator is attached after the adapter is set, so it binds to a pager that already
        // holds every page.
        pageIndicator.setViewPager(viewPager)

    }


    override fun setCurrentItem(index: Int) {
        // An index at or beyond the page count is ignored, and the inner check skips re-selecting
        // the page already shown.
        if (viewPager.adapter!!.count > index) {
            if (viewPager.currentItem != index) {
                viewPager.currentItem = index
            }
        }

    }


    override fun toLastItem() {
        // With five pages this moves to index 4; with no pages it does nothing.
        if (viewPager.adapter!!.count > 0) {
            if (viewPager.currentItem != viewPager.adapter!!.count - 1) {
                viewPager.currentItem = viewPager.adapter!!.count - 1
            }
        }
    }


    override fun setEditText(editText: EditText) {
        inputEditText = editText
    }


    override fun setIndicatorColor(fillColor: Int, pageColor: Int) {

        pageIndicator.setFillColor(fillColor)
        pageIndicator.setPageColor(pageColor)
    }

    /**
     * These values are read only in initPages during construction, so changing them affects only
     * views built afterwards.
     */
    companion object {

        // 每页表情的列数、行数，以及行间距(dp)

        var columns = 7
        var rows = 3
        var spacing = 10

    }


}
