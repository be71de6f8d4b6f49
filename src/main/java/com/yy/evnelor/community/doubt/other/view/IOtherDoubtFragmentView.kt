/*
 * Declares the view contract the fragment implements, with no members beyond IMvpView.
 */
package com.yy.evnelor.community.doubt.other.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IOtherDoubtFragmentView : IMvpView
