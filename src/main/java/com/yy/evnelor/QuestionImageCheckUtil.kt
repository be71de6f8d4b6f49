/*
 * Reports whether every image shown for a question has finished loading by reading a Boolean load
 * flag stored as a view tag on each image view. checkImagesReady hands off to checkAllImagesReady,
 * which runs the LaTeX, question-image and option-image checks and ANDs their results. Each check
 * first uses the QuestionItem data to decide whether any images are expected, returning true when
 * none are, and only then walks the matching child views under wrapperView. A view counts as
 * loaded only when its tag equals true. A missing tag or any other value means it is still
 * loading.
 */
package com.yy.evnelor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.QuestionItem

private const val LOG_TAG = "QuestionImageCheckUtil"

object QuestionImageCheckUtil {

    fun checkImagesReady(questionItem: QuestionItem):Boolean{
        return checkAllImagesReady(questionItem)
    }

    /**
     * Matches when "http" appears anywhere in the string, not only at its start.
     */
    fun isHttpUrl(urlKey: String): Boolean {
       return urlKey.contains("http") || urlKey.contains("https")
    }

    /**
     *  检查所有的图片是否已经加载完成
     */
    fun checkAllImagesReady(questionItem: QuestionItem):Boolean{
        // every check runs so that each one logs its state
        val latexReady = checkLatexImageIfReady(questionItem)
        val questionReady = checkQuestionImageIfReady(questionItem)
        val optionReady = checkOptionImageIfReady(questionItem)
        return latexReady&&questionReady&&optionReady
    }
    /**
     *  检查LaTeX图片是否已经加载完成
     */
    fun checkLatexImageIfReady(questionItem: QuestionItem): Boolean {
        // Text containing "http" is treated as having images rendered inside the rich text view.
        // Any other non-empty text is treated as image-free.
        val latexText = questionItem.qaItem.question
        if (latexText.isNullOrEmpty()) {
            Logger.log(LOG_TAG){"latex no question text"}
            return true
        }
        if (isHttpUrl(latexText)){
            val richTextView:AsyncRichTextView? = questionItem.wrapperView?.findViewById(R.id.txt_default_question_text)
            richTextView?.let {
                val childCount = richTextView.childCount
                // Only direct children are inspected, plus one level inside RelativeLayout
                // children. Views of any other type are skipped.
                for(index in 0 until childCount){
                    val imageView = richTextView.getChildAt(index)
                    if(imageView is ImageView){
                        // The flag is keyed by the ImageView's own id. A null tag or a non-Boolean
                        // tag counts as not loaded.
                        val realLoaded = imageView.getTag(imageView.id)
                        if (!(realLoaded is Boolean && realLoaded)){
                            Logger.log(LOG_TAG){"latex image loading"}
                            return false
                        }
                    }else if(imageView is RelativeLayout){
                       val relateImageCount =  imageView.childCount
                        // No type check is made here, so every child of the RelativeLayout must
                        // carry the flag, not only image views.
                        for(relateImageIndex in 0 until relateImageCount){
                            val relateImage = imageView.getChildAt(relateImageIndex)
                            // the load flag is stored under the RelativeLayout's id
                            val realLoaded = relateImage.getTag(imageView.id) == true
                            if(!realLoaded){
                                Logger.log(LOG_TAG){"latex image in RelativeLayout relate loading"}
                                return false
                            }
                        }
                    }
                }
            }
            // Also reached when wrapperView or the rich text view is null, so a view that cannot
            // be found reports ready.
            Logger.log(LOG_TAG){"latex image load complete"}
            return true
        }else{
            Logger.log(LOG_TAG){"latex no image"}
            return true
        }
    }
    /**
     *  检查问题图片是否已经加载完成
     */
    fun checkQuestionImageIfReady(questionItem: QuestionItem):Boolean{
        val questionImageUrls = questionItem.qaItem.quesImgUrls
        if(questionImageUrls.isNullOrEmpty()){
            Logger.log(LOG_TAG){"no question img urls"}
            return true
        }
        // If wrapperView or this layout is null, the let block is skipped and the method falls
        // through to return true.
        val viewGroup:LinearLayout? = questionItem.wrapperView?.findViewById(R.id.img_default_question_img_layout)
        viewGroup?.let {
            val imageCount = it.childCount
            for(index in 0 until imageCount){
                val imageView = viewGroup.getChildAt(index)
                if(imageView is ImageView){
                    val realLoaded:Boolean = imageView.getTag(imageView.id) == true
                    if (!realLoaded){
                        Logger.log(LOG_TAG){"question image loading"}
                        return false
                    }
                }
            }
        }
        Logger.log(LOG_TAG){"question image load complete"}
        return  true
    }

    /**
     *  检查选项图片是否已经加载完成
     */
    fun checkOptionImageIfReady(questionItem: QuestionItem):Boolean{
        // URLs from all choices are merged into one list. For example, three choices with no
        // images give an empty list, and the check passes without looking at any views.
        val imageOptionUrls = questionItem.qaItem.choices.flatMap { it.imageUrls }
        if(imageOptionUrls.isNullOrEmpty()){
            Logger.log(LOG_TAG){"no option urls"}
            return true
        }
        val viewGroup = questionItem.wrapperView?.findViewById<LinearLayout>(R.id.ll_default_question_options_layout)
        viewGroup?.let {
            val optionCount = viewGroup.childCount
            // Only ImageView children directly under the options layout are checked. Nested or
            // wrapped option images are not looked at.
            for(index in 0 until optionCount){
                val imageView = viewGroup.getChildAt(index)
                if(imageView is ImageView){
                    val realLoaded:Boolean = imageView.getTag(imageView.id) == true
                    if(!realLoaded){
                        Logger.log(LOG_TAG){"option image loading"}
                        return false
                    }
                }
            }
        }
        Logger.log(LOG_TAG){"option image load complete"}
        return  true
    }
}
