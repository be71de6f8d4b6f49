/*
 * Marker view type for the question screen; adds nothing to IMvpView.
 */
package com.yy.evnelor.community.doubt

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ICommunityQuestionFragmentView : IMvpView
