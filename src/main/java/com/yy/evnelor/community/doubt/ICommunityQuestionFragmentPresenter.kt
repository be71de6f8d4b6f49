package com.yy.evnelor.community.doubt

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * Binds the window presenter contract to this fragment's view type.
 */
interface ICommunityQuestionFragmentPresenter : IMvpWindowPresenter<ICommunityQuestionFragmentView>
