/*
 * Declares the presenter call that the feedback fragment uses to upload text and contact details.
 */
package com.yy.evnelor.module.feedback

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IFeedbackPresenter : IMvpWindowPresenter<IFeedbackView> {
    fun startUploadFeedback(feedBackMsg : String, contact: String)
}
