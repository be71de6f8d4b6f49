/*
 * A vertical LinearLayout that shows mixed text, formulas and images. renderText normalizes the
 * string, gets a parser from FormulaParserCache, starts parsing and subscribes formulaObserver to
 * the parser's LiveData. When a result arrives, the observer ignores it unless it belongs to the
 * latest text, then replaces all children: one TextView per text-and-formula part, optionally
 * inside a horizontal scroll view, and one ImageView per image part. The observeForever
 * subscription exists only while the view is attached and is moved to the new parser on each
 * renderText. Style setters are read when views are rebuilt, so they must be called before a
 * result is delivered.
 */
package com.yy.evnelor.latex.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import f.o.f.latex.FormulaParserCache
import app.main.feature.latex.view.LatexTextViewFactory
import com.evnelor.letexmath.TextWithFormula
import com.evnelor.letexmath.Tokenizer
import com.yy.evnelor.latex.FormulaAsyncParser
import com.yy.evnelor.latex.LaTeXtParserInitializer
import org.scilab.forge.jlatexmath.core.AjLatexMath
import kotlin.math.max

class AsyncRichTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * When null, the factory's line spacing is left untouched; otherwise the value is passed as
     * extra spacing with multiplier 1.
     */
    private var lineSpace :Float? = null
    private var imageClickAction: ((String) -> Unit)? = null

    //最后需要激活的解析器
    private var liveParser: MutableLiveData<FormulaAsyncParser>? = null
    /**
     * lastText is the most recently requested text and decides which results are accepted.
     * currentText is the text whose views are currently built.
     */
    private var lastText = ""
    private var currentText = ""

    /**
     * maxUsableWidth comes from renderText's maxWidth. maxFormulaWidth is a running maximum that
     * is only ever raised, never reset between renders.
     */
    private var maxUsableWidth = 0
    private var maxFormulaWidth = 0

    private var typeface:Typeface? = null

    private var supportMovementMethod =true

    private var onClickListener: OnClickListener? = null

    /**
     * The listener is kept so it can also be set on text views placed inside a horizontal scroll
     * view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        onClickListener = l
    }


    /**
     * 支持横向滚动，把公式所在TextView加进去
     */
    private var supportScroll = false

    /**
     * 是否是线程解析
     */
    private var async = true

    /**
     * Fallback image size when a dimension is missing. For example, on a 1080-pixel-wide screen it
     * is 864, and the default height is 432.
     */
    private val defaultWidth: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
    private var richTextViewFactory: RichTextViewFactory = LatexTextViewFactory(15, 0xFF001A17.toInt())

    private val formulaObserver = object : Observer<FormulaAsyncParser> {
        override fun onChanged(t: FormulaAsyncParser?) {
            t?.let { fp ->
                if (lastText != fp.rawText) {
                    return
                }
                // Skips rebuilding when views for this exact text already exist. The childCount
                // check still allows a rebuild when there are no children yet.
                if (childCount > 0 && fp.rawText.equals(currentText)){
                    return
                }
                currentText = fp.rawText
                fp.parsedParts?.let { listOfParts ->
                    removeAllViews()
                    listOfParts.forEach { part ->
                        when (part) {
                            is TextWithFormula -> {
                                val textView = richTextViewFactory.createTextView(context)
                                lineSpace?.let {
                                    textView.setLineSpacing(it,1f)
                                }
                                typeface?.let {
                                    textView.setTypeface(it)
                                }
                                if (supportMovementMethod){
                                    textView.setMovementMethod(LinkMovementMethod.getInstance())
                                }else{
                                    textView.setMovementMethod(null)
                                }

                                // A part with no formula result produces no view; its TextView is
                                // discarded.
                                val formulaResult = (fp.getFormulaResult(part))
                                if (formulaResult == null) {
                                    return@forEach
                                }
                                textView.text = formulaResult.result
                                // Because the maximum carries over between parts and renders, once
                                // it exceeds maxUsableWidth with scrolling enabled, every later
                                // text part is also wrapped in a scroll view.
                                maxFormulaWidth = max(formulaResult.height, maxFormulaWidth)
                                LaTeXtParserInitializer.imageHandler.KLog("AsyncRichTextView"){
                                    "${this@AsyncRichTextView.hashCode()} mMaxFormulaWidth=$maxFormulaWidth, mMaxUsableWidth=$maxUsableWidth"
                                }
                                if (supportScroll && maxFormulaWidth > maxUsableWidth) {
                                    val scrollView = createScrollView()
                                    // maxWidth is raised to the widest formula value so the text
                                    // may grow that wide inside the scroll view.
                                    textView.maxWidth = maxFormulaWidth
                                    scrollView.addView(textView)
                                    textView.setOnClickListener(onClickListener)
                                    addView(
                                        scrollView, LayoutParams(
                                            LayoutParams.WRAP_CONTENT,
                                            LayoutParams.WRAP_CONTENT,
                                        )
                                    )
                                } else {
                                    addView(textView)
                                }

                            }

                            is Tokenizer.IMAGE -> {
                                // Tapping an image passes its URL to the callback from
                                // setImageClick, if one was set.
                                createImageView(part.url, part.width, part.height,part.isCenter).apply {
                                    setOnClickListener {
                                        imageClickAction?.invoke(part.url)
                                    }
                                    addImage(this, part.isCenter)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    init {
        orientation = LinearLayout.VERTICAL
    }


    /**
     * Subscribing only while attached keeps observeForever from delivering into a detached view.
     * LiveData hands its current value to a new observer, so a result produced while detached is
     * applied on attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        liveParser?.observeForever(formulaObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        liveParser?.removeObserver(formulaObserver)
    }

    fun setImageClick(action: (String) -> Unit) {
        imageClickAction = action
    }

    /**
     * async is read by the next renderText call; lineSpace, typeface, movement method and scroll
     * support are read when the observer rebuilds views.
     */
    fun setIsAsync(async: Boolean) {
        this.async = async
    }

    fun setLineSpace(lineSpace: Float) {
        this.lineSpace = lineSpace
    }

    fun setSupportMovementMethod(supportMovementMethod: Boolean) {
        this.supportMovementMethod = supportMovementMethod
    }

    fun setSupportScroll(supportScroll: Boolean) {
        this.supportScroll = supportScroll
    }

    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
    }

    /**
     * Centered images are wrapped in a full-width RelativeLayout. The image keeps the
     * RelativeLayout params with CENTER_HORIZONTAL that createImageView gave it.
     */
    private fun addImage(imageView: ImageView, center: Boolean) {
        if (center) {
            val parentView = RelativeLayout(getContext())
            val lp = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            parentView.addView(imageView)
            parentView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            addView(parentView)
        } else {
            addView(imageView)
        }
    }

    private fun createScrollView(): HorizontalScrollView {
        return HorizontalScrollView(getContext()).apply {
            isHorizontalScrollBarEnabled = true
            overScrollMode = View.OVER_SCROLL_ALWAYS
            scrollBarSize = 4
            isScrollbarFadingEnabled = true
            setScrollBarFadeDuration(2000) // Set fade duration
        }
    }


    /**
     * A value of -1 means that side is unspecified. Width only gives that width by defaultWidth /
     * 2; height only gives defaultWidth by that height; neither gives defaultWidth by defaultWidth
     * / 2; both are used as given. logWidth and logHeight hold -2 for a missing side and are only
     * written to the log.
     */
    private fun createImageView(url: String, iWidth: Int, iHeight: Int, center: Boolean): ImageView {

        val imgView = ImageView(getContext())
        var width: Int
        var height: Int
        val logHeight: Int
        val logWidth: Int
        var lp: ViewGroup.MarginLayoutParams
        when {
            iWidth == -1 || iHeight == -1 -> {
                when {
                    // For example, iWidth 300 with iHeight -1 on a 1080-pixel screen gives 300 by
                    // 432.
                    iWidth != -1 -> {
                        logHeight = -2
                        logWidth = iWidth
                        width = iWidth
                        height = defaultWidth / 2
                    }

                    iHeight != -1 -> {
                        logHeight = iHeight
                        logWidth = -2
                        width = defaultWidth
                        height = iHeight
                    }

                    else -> {
                        logHeight = -2
                        logWidth = -2
                        width = defaultWidth
                        height = defaultWidth / 2
                    }
                }
            }

            else -> {
                width = iWidth
                height = iHeight
                logHeight = height
                logWidth = width
            }
        }

        // The params type matches the parent addImage will use: RelativeLayout params when
        // centered, LinearLayout params when the image is added to this layout directly.
        if (center) {
            lp = RelativeLayout.LayoutParams(width, height)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            lp = LinearLayout.LayoutParams(width, height)
        }
        imgView.layoutParams = lp
        imgView.adjustViewBounds = true
        // The 10-pixel bottom padding separates the image from the next child.
        imgView.setPadding(0, 0, 0, 10)
        Log.e("loadImg", "$url->$logWidth->$logHeight")

        // Loading is handed to the image handler, with darker_gray passed along with the URL.
        LaTeXtParserInitializer.imageHandler.showImage(
            getContext(), imgView, url, android.R.color.darker_gray
        )

        return imgView
    }

    /**
     * Full-width forms U+FF01..U+FF5E map to ASCII U+0021..U+007E by subtracting 0xFEE0, so 'Ａ'
     * (U+FF21) becomes 'A'. The ideographic space U+3000 becomes a normal space, and null returns
     * the empty string.
     */
    fun normalizeText(text: String?): String {
        if (text == null) return ""

        val chars = text.toCharArray()

        for (i in chars.indices) {
            val c = chars[i]

            // 转换全角空格为半角
            if (c == '　') {
                chars[i] = ' '
                continue
            }

            // 转换全角字符为半角（范围检查在 '！' 到 '～' 之间）
            if (c in '！'..'～') {
                chars[i] = (c - 0xFEE0).toChar()
            }
        }

        return String(chars)
    }

    fun renderText(
        text: String?,
        maxWidth:Int = AjLatexMath.MAX_WIDTH, richTextViewFactory: RichTextViewFactory = this.richTextViewFactory
    ) {
        // lastText is recorded before parsing starts, so from now on formulaObserver rejects
        // results from earlier parsers.
        val text = normalizeText(text)
        lastText = text
        if (text == null) return
        this.richTextViewFactory = richTextViewFactory
        maxUsableWidth = maxWidth
        val parser =
            FormulaParserCache.getParser(
                getContext(),
                text
            )
        // wide and textSize are set on the parser before parse is called.
        parser.wide = supportScroll
        parser.textSize = this.richTextViewFactory.getTxtSize()
        parser.parse(async)
        // The old subscription is removed before liveParser is replaced; otherwise the previous
        // LiveData would keep holding this view's observer.
        liveParser?.removeObserver(formulaObserver)
        liveParser = parser.liveResult
        // When the view is not attached, onAttachedToWindow subscribes later using the stored
        // liveParser.
        if (isAttachedToWindow) {
            parser.liveResult.observeForever(formulaObserver)
        }
    }
    /**
     * Builds a new LatexTextViewFactory with the given size and colour; renderText stores it as
     * the factory for later renders as well.
     */
    fun renderTextWithSize(
        text: String?, textSize: Int = 15, textColor: Int = 0xFF001A17L.toInt(),width:Int = AjLatexMath.MAX_WIDTH
    ) {
        return renderText(text,width, LatexTextViewFactory(textSize, textColor))
    }
}
