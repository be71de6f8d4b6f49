/*
 * Declares no members beyond those inherited from IMvpView.
 */
package com.yy.evnelor.home.study

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IStudyVideoListView : IMvpView {
}
