/*
 * Shows up to two emotion panels as pages of a ViewPager, chosen by bit flags read from layout
 * attributes. When both panels are present, a tab bar of two icons is inflated; icon taps switch
 * pages, and page changes update which icon is selected. init must read attributes before building
 * the view, because initView depends on the flag set and indicator colours. Each panel is also
 * driven through EmotionViewCallback to receive the target EditText and the indicator colours, and
 * to reposition its inner page when the user swipes between panels.
 */
package tv.athena.widget.emotion

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import m.a.z.emotion.EmotionPagerAdapter
import m.a.z.emotion.emoji.EmotionView
import app.emotion.pager.EmotionPagerView
import tv.athena.widget.R
import tv.athena.widget.emotion.InputCallback.EmotionViewCallback

class EmotionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var emotionsPager: ViewPager
    private lateinit var pagerAdapter: EmotionPagerAdapter
    private lateinit var iconLayout: LinearLayout
    /**
     * Set when an icon tap moves the pager to a different page, so that onPageSelected leaves the
     * new panel's inner page where it is; reset after each selection.
     */
    private var iconClicked = false
    /**
     * Bit mask of panels to show: 0x01 adds EmotionView, 0x02 adds EmotionPagerView. The attribute
     * default is 0x03, which shows both.
     */
    private var emotionSet = 0
    private var iconBackground: Drawable? = null
    private var iconLayoutBackground: Drawable? = null
    private val emotionViews = mutableListOf<View>()
    private val iconViews = mutableListOf<View>()
    /**
     * Stays -1 until the first onPageSelected, so that first selection never repositions a panel.
     */
    private var lastPosition: Int = -1
    private val emojiSetFlag = 0x01
    private val yyEmotionSetFlag = 0x02
    private var indicatorFillColor: Int = Color.WHITE
    private var indicatorPageColor: Int = Color.WHITE

    init {
        readAttributes(attrs)
        initView()
    }

    /**
     * Every panel is cast to EmotionViewCallback and receives the same EditText.
     */
    fun setEditText(editText: EditText) {
        emotionViews.forEach {
            (it as EmotionViewCallback).setEditText(editText)
        }
    }

    private fun setupIconLayout() {
        // The icon bar is inflated only when both panels exist. With one panel, iconLayout stays
        // uninitialized and iconViews stays empty.
        if (emotionViews.size > 1) {
            iconLayout = (findViewById<View>(R.id.emotion_groups) as ViewStub).inflate() as LinearLayout

            iconLayoutBackground?.let {
                iconLayout.setBackgroundDrawable(it)
            }

            iconViews.add(findViewById<View>(R.id.emoji_icon))

            iconViews.add(findViewById<View>(R.id.yyemotion_icon))

            // Matches the pager, which starts at item 0.
            iconViews[0].isSelected = true

            val onClickListener = View.OnClickListener { v ->
                when (v.id) {
                    R.id.emoji_icon -> {
                        // The flag is true only when the tap changes the page. ViewPager does not
                        // fire onPageSelected for the item already shown, so that callback could
                        // not reset the flag in that case.
                        iconClicked = emotionsPager.currentItem != 0
                        emotionsPager.currentItem = 0
                    }
                    R.id.yyemotion_icon -> {
                        iconClicked = emotionsPager.currentItem != 1
                        emotionsPager.currentItem = 1
                    }
                }
            }

            iconViews.forEach {
                it.setOnClickListener(onClickListener)
                if (iconBackground != null) {
                    it.setBackgroundDrawable(iconBackground)
                }
            }
        }
    }

    private fun applyIndicatorColors() {
        emotionViews.forEach {
            (it as EmotionViewCallback).setIndicatorColor(indicatorFillColor, indicatorPageColor)
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmotionsView)
        // If the attribute is missing, emojiSetFlag or yyEmotionSetFlag gives 3, so both panels
        // are shown.
        emotionSet = ta.getInt(R.styleable.EmotionsView_emotion_set, emojiSetFlag or yyEmotionSetFlag)
        indicatorFillColor = ta.getColor(
            R.styleable.EmotionsView_indicatorFillColor,
            resources.getColor(R.color.emotion_defaultFillColor)
        )
        indicatorPageColor = ta.getColor(
            R.styleable.EmotionsView_indicatorPageColor,
            resources.getColor(R.color.emotion_defaultPageColor)
        )
        // 图标背景只在两组表情都显示时才读取
        if (emotionSet == (emojiSetFlag or yyEmotionSetFlag)) {
            iconBackground = ta.getDrawable(R.styleable.EmotionsView_iconBackground)
            iconLayoutBackground = ta.getDrawable(R.styleable.EmotionsView_iconLayoutBackground)
        }
        ta.recycle()
    }

    private fun initView() {
        // The layout is attached to this view, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_emotions, this, true)
        orientation = VERTICAL
        emotionsPager = findViewById<View>(R.id.emotions_pager) as ViewPager

        // Panels are added in a fixed order, so EmotionView is page 0 and EmotionPagerView is page
        // 1 when both exist. This matches the icon click mapping and the iconViews indices.
        if (emotionSet.and(emojiSetFlag) > 0) {
            emotionViews.add(EmotionView(context))
        }
        if (emotionSet.and(yyEmotionSetFlag) > 0) {
            emotionViews.add(EmotionPagerView(context))
        }

        pagerAdapter = EmotionPagerAdapter(emotionViews)
        emotionsPager.adapter = pagerAdapter

        // The listener is registered after this call, so the initial item is not treated as a
        // selection and lastPosition stays -1.
        emotionsPager.currentItem = 0
        emotionsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                iconViews.forEach {
                    it.isSelected = false
                }
                // 滑动切换表情组时，向前翻定位到最后一页，向后翻定位到第一页
                if (lastPosition >= 0 && !iconClicked) {
                    // Example: a swipe from page 1 to page 0 gives lastPosition 1 > 0, so
                    // EmotionView jumps to its last item; a swipe from 0 to 1 sets
                    // EmotionPagerView to item 0.
                    val emotionViewCallback = emotionViews[position] as EmotionViewCallback
                    if (lastPosition > position) {
                        emotionViewCallback.toLastItem()
                    } else if (lastPosition < position) {
                        emotionViewCallback.setCurrentItem(0)
                    }
                }
                lastPosition = position
                iconClicked = false
                iconViews[position].isSelected = true
                emotionViews[position].requestFocus()
            }
        })

        // Both steps iterate emotionViews, so they must run after the panels are added above.
        applyIndicatorColors()
        setupIconLayout()
    }
}
