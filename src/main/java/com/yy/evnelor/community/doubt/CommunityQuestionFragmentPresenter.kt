package com.yy.evnelor.community.doubt

import app.mvp.MvpPresenter

/**
 * Adds no behaviour of its own; everything comes from MvpPresenter.
 */
class CommunityQuestionFragmentPresenter : MvpPresenter<ICommunityQuestionFragmentView>(), ICommunityQuestionFragmentPresenter {

}
