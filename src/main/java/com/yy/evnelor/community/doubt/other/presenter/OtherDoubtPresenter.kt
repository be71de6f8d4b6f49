/*
 * Supplies the concrete presenter that the fragment's attach annotation names; its body adds
 * nothing beyond the base MvpPresenter.
 */
package com.yy.evnelor.community.doubt.other.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.community.doubt.other.view.IOtherDoubtFragmentView

class OtherDoubtPresenter : MvpPresenter<IOtherDoubtFragmentView>(), IOtherDoubtPresenter
