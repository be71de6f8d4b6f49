/*
 * Declares the presenter contract for the other-user questions screen, typed to that screen's
 * fragment view.
 */
package com.yy.evnelor.community.doubt.other.presenter

import com.yy.evnelor.community.doubt.other.view.IOtherDoubtFragmentView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IOtherDoubtPresenter : IMvpWindowPresenter<IOtherDoubtFragmentView>
