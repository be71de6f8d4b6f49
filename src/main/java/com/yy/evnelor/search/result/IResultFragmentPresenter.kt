package com.yy.evnelor.search.result

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

import java.io.UnsupportedEncodingException

import org.json.JSONException

/**
 * search result page
 */
interface IResultFragmentPresenter : IMvpWindowPresenter<IResultFragmentView> {

    fun startSearchNote(noteId: String, historyId: String?)

    fun startSearchPhoto(
        context: Context,
        imageUrl: String?,
        width: Int,
        height: Int
    )

    /**
     * Takes only the image URL; context, width and height are not passed here, unlike
     * startSearchPhoto.
     */
    fun startSearchPhotoFromPush(imageUrl: String?)

    /**
     * Activity and data may both be null.
     */
    fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    fun onDestroy()

    /**
     * A null demoId is allowed.
     */
    fun startDemoSolve(demoId: Int?)

    fun startAISolve(context: Context, question: String?, demoId: Int?)

    /**
     * 上传图书
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun feedbackBookImage(isbn: String, sid: String?)

}
