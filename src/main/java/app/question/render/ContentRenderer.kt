package app.question.render

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.util.ImageLoaderHelper
import m.a.x.text.StringUtils as TextUtil
import app.util2.view.dpToPx
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.OptionType
import com.yy.evnelor.ui.qa.QuestionImageView
import org.scilab.forge.jlatexmath.core.AjLatexMath

/**
 *@desc:题目工具类
 */
class ContentRenderer {

  /** 显示题目文字和图片 */
  fun showQuestion(
    quesRichTxt: AsyncRichTextView, quesImgContainer: LinearLayout,
    questionTxt: String?, quesImgs: java.util.ArrayList<String>?,
    onImageClick: (() -> Unit)? = null, richTxtViewFactory: RichTextViewFactory? = null) {
    quesRichTxt.setSupportScroll(true)
    if (richTxtViewFactory != null) {
      quesRichTxt.renderText(questionTxt, richTextViewFactory = richTxtViewFactory)
    } else {
      quesRichTxt.renderText(questionTxt)
    }
    if (quesImgs.isNullOrEmpty()) {
      quesImgContainer.visibility = View.GONE
    } else {
      if (quesImgContainer.visibility != View.VISIBLE) {
        quesImgContainer.visibility = View.VISIBLE
      }
      showImages(quesImgContainer, quesImgs, onImageClick)
    }
  }

  /** 显示图片 */
  fun showImages(container: LinearLayout, imgUrlList: List<String>?, onImageClick: (() -> Unit)?) {
    container.removeAllViews()
    imgUrlList?.let {
      for (imgUrl in it) {
        if (TextUtil.isEmpty(imgUrl)) {
          continue
        }
        addImage(container, imgUrl, onImageClick)
      }
    }
  }

  /** 具体显示图片 */
  fun addImage(container: LinearLayout, imgUrl: String, onImageClick: (() -> Unit)?) {
    val context = container.context
    val imgView = QuestionImageView(context)
    imgView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    val loaderHelper = ImageLoaderHelper()
    loaderHelper.addImage(context, imgView, container, imgUrl)
    imgView.setOnClickListener(ImageClickListener2(imgUrl, onImageClick))
  }


  /**
   * 按选项类型显示文字和/或图片
   */
  fun showOption(
    optionVO: Option, imgContainer: LinearLayout, optionTxt: AsyncRichTextView, maxWidth: Int = AjLatexMath.MAX_WIDTH, richTxtViewFactory: RichTextViewFactory? = null) {
    imgContainer.removeAllViews()
    when (optionVO.type) {
      OptionType.TEXT -> {
        imgContainer.visibility = View.GONE

        optionTxt.visibility = View.VISIBLE
        var optionStr = optionVO.choice
        optionStr = if (optionStr != null && optionStr.startsWith("$\$") && optionStr.endsWith("$\$")) "$optionStr " else optionStr
        if (richTxtViewFactory != null) {
          optionTxt.renderText(optionStr, maxWidth, richTxtViewFactory)
        } else {
          optionTxt.renderText(optionStr, maxWidth = maxWidth)
        }

      }

      OptionType.IMG -> {
        imgContainer.visibility = View.VISIBLE
        optionTxt.visibility = View.GONE
        val imgUrls = optionVO.imageUrls
        for (url in imgUrls) {
          addImageView(url, imgContainer)
        }

      }

      OptionType.TEXT_AND_IMG -> {
        imgContainer.visibility = View.VISIBLE
        optionTxt.visibility = View.VISIBLE
        for (url in optionVO.imageUrls) {
          addImageView(url, imgContainer)
        }
        if (richTxtViewFactory != null) {
          optionTxt.renderText(optionVO.choice, maxWidth, richTxtViewFactory)
        } else {
          optionTxt.renderText(optionVO.choice, maxWidth = maxWidth)
        }
      }

    }

  }

  fun addImageView(url: String, imgContainer: LinearLayout) {
    val context = imgContainer.context
    val imgView = QuestionImageView(context).apply {
      scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      gravity = Gravity.LEFT
      setMargins(0, dpToPx(5), 0, 0)
    }

    val loaderHelper = ImageLoaderHelper()
    loaderHelper.addImage(context, imgView, imgContainer, url, params)
  }

  class ImageClickListener2(private val imgUrl: String, private val onImageClick: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View) {
      val currentPage = NavManager.instance.getCurrentFragment()
      currentPage?.let {
        val fragmentManager: FragmentManager? = it.getChildFragmentManager()
        fragmentManager?.let {
          /** 进入图片管理器 */
          EvneLorManager.navService.startPhotoViewDialog(fragmentManager, imgUrl, arrayListOf(), 0)
          onImageClick?.invoke()
        }
      }
    }

  }

}
