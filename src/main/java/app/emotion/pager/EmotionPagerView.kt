/*
 * Builds a paged emoji panel. EmotionPaginator splits the emotions into pages of columnCount by
 * rowCount cells, and each page becomes a GridView in a ViewPager with a circle indicator. Layout
 * inflation and page building both run inside the constructor. A tapped cell acts on the EditText
 * given through setEditText: a delete cell sends a delete key down and up through the Activity,
 * and a cell that isn't blank inserts the emotion text carrying an ImageSpan at the cursor.
 * setCurrentItem and toLastItem move the pager only to pages that exist.
 */
package app.emotion.pager

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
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
import m.a.z.emotion.emoji.EmojiData
import tv.athena.klog.api.KLog
import tv.athena.widget.R
import tv.athena.widget.emotion.InputCallback
import tv.athena.widget.emotion.OwnKeyEvent
import tv.athena.widget.emotion.viewpagerindicator.CirclePageIndicator

/**
 * support EmotionPager
 */
class EmotionPagerView(context: Context) : RelativeLayout(context),
    InputCallback.EmotionViewCallback {
    internal lateinit var viewPager: ViewPager
    internal lateinit var pageIndicator: CirclePageIndicator

    /**
     * Set to the view's own context in initViews. EmotionItemClickListener casts context to
     * Activity on its own.
     */
    internal lateinit var activity: Context
    /**
     * 表情面板操作的目标输入框，通过setEditText绑定，未绑定时为null
     */
    internal var inputEditText: EditText? = null

    /**
     * Null until initPages runs during construction.
     */
    private var emotionPages: List<List<Emotion>>? = null

    /**
     * Holds one adapter per page, in page order.
     */
    private val gridAdapters = ArrayList<EmotionGridAdapter>()

    init {
        initViews()
    }

    /**
     * @property columnCount 表情每行展示的个数
     * @property rowCount 表情每页展示的行数
     */
    companion object {
        /**
         * Both are static through JvmField and shared by every panel. initPages reads them during
         * construction, so a new value only affects panels created after it is set.
         */
        @JvmField
        var columnCount: Int = 7
        @JvmField
        var rowCount: Int = 3
    }

    /**
     * Runs from initViews after viewPager and pageIndicator are found. Each page list gets its own
     * GridView, adapter and click listener, and all three index that same list.
     */
    fun initPages() {
        //List<List<Emotion>>:
        emotionPages = EmotionPaginator.paginate(columnCount, rowCount)
        val list = ArrayList<GridView>()
        for (currentPageEmotions in emotionPages!!) {
            val gridView = GridView(activity)
            gridView.numColumns = columnCount
            gridView.gravity = Gravity.CENTER
            gridView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val adapter = EmotionGridAdapter(activity, currentPageEmotions)
            gridView.adapter = adapter
            gridView.onItemClickListener = EmotionItemClickListener(currentPageEmotions)
            gridAdapters.add(adapter)

            list.add(gridView)
        }

        val adapter = EmotionPagerAdapter(list)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(NoOpPageChangeListener())
        pageIndicator.setViewPager(viewPager)
    }

    private fun initViews() {
        // Must be set before initPages, which passes it to every GridView and grid adapter.
        activity = context
        val inflate: View = LayoutInflater.from(context).inflate(
            R.layout.layout_emotion_pager, this, true
        )
        // The layout was inflated straight into this view, so these lookups search its new
        // children.
        viewPager = inflate.findViewById(R.id.vp_msg_input_emoticon)
        pageIndicator = inflate.findViewById(R.id.page_indicator)
        initPages()
    }

    /**
     * 选择页签 这里是选择的表情所在页
     * @param pageIndex 页索引
     */
    override fun setCurrentItem(pageIndex: Int) {
        // Indices at or past the page count are ignored: with 3 pages, 3 does nothing and 2
        // selects the last page. The inner check skips reselecting the page already shown.
        if (viewPager.adapter!!.count > pageIndex) {
            if (viewPager.currentItem != pageIndex) {
                viewPager.currentItem = pageIndex
            }
        }
    }

    /**
     * 为表情面板绑定操作的目标输入EditText
     * 【注意】这里只能存储一个，不要循环多次绑定其他的EditText
     * @param editText
     */
    override fun setEditText(editText: EditText) {
        inputEditText = editText
    }

    /**
     * 绑定CirclePageIndicator的颜色属性
     */
    override fun setIndicatorColor(fillColor: Int, pageColor: Int) {
        pageIndicator.setFillColor(fillColor)
        pageIndicator.setPageColor(pageColor)
    }

    /**
     * 设置到最后一个表情面板上
     */
    override fun toLastItem() {
        // With 4 pages this selects index 3; with no pages it does nothing.
        if (viewPager.adapter!!.count > 0) {
            if (viewPager.currentItem != viewPager.adapter!!.count - 1) {
                viewPager.currentItem = viewPager.adapter!!.count - 1
            }
        }
    }

    inner class EmotionItemClickListener(private val items: List<Emotion>) :
        AdapterView.OnItemClickListener {
        /**
         * The cast runs when initPages creates each listener, so the view must be constructed with
         * an Activity context.
         */
        private val activity: Activity = context as Activity
        override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            // Taps are dropped until setEditText has been called.
            if (inputEditText == null) {
                KLog.e("EmojiEmotionsView", "inputEditText == null retuan", null)
                return
            }
            val editText = inputEditText!!
            // Focus matters because the delete events go through the Activity, which routes key
            // events to the focused view.
            editText.requestFocus()
            val emotion = items[position]
            // Delete cells change no text directly; the down and up pair makes the EditText treat
            // it as an ordinary delete key press.
            if (EmojiData.isEmotionDel(emotion.code)) {
                // For Clicking on an emotion del
                activity.dispatchKeyEvent(OwnKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, false))
                activity.dispatchKeyEvent(OwnKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, false))
            } else if (!EmojiData.isBlankEmotion(emotion.code)) {
                val start: Int = editText.selectionStart
                val editableText = editText.editableText
                val drawable: Drawable = activity.resources.getDrawable(emotion.iconRes)
                // The icon side is the text size times EmotionPaginator.iconScale(): 40 px text
                // with a scale of 1.2 gives a 48 by 48 px icon.
                val width = (editText.textSize * EmotionPaginator.iconScale()).toInt()
                drawable.setBounds(0, 0, width, width) // Resize the emotion icon dynamic
                val span = ImageSpan(
                    drawable,
                    emotion.text
                )
                // The span covers all of emotion.text, so the editable keeps that string while the
                // drawable is drawn in its place.
                val spannableString = SpannableString(emotion.text)
                spannableString.setSpan(span, 0, emotion.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // selectionStart is -1 with no selection and equals the length when the cursor is
                // at the end, and both cases append. With 5 characters and the cursor at 2, the
                // emotion goes in at index 2.
                if (start >= 0 && start < editableText.length) {
                    editableText.insert(start, spannableString)
                } else {
                    editableText.append(spannableString)
                }
            }
        }

    }

    /**
     * Registered on the pager in initPages; it ignores every page event.
     */
    class NoOpPageChangeListener: ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

}
