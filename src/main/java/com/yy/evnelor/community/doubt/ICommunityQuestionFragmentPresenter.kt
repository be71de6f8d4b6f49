package com.yy.evnelor.community.doubt

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * Binds the window presenter contract to this fragment's view type.
 */
interface ICommunityQuestionFragmentPresenter : IMvpWindowPresenter<ICommunityQuestionFragmentView> {

    /**
     * Sends the choice of answerId as the question's best answer to the server.
     */
    fun setBestAnswer(answerId: Long)
}
