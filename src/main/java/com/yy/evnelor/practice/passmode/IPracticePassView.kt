/*
 * Declares a view interface that adds no members to IMvpView.
 */
package com.yy.evnelor.practice.passmode

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPracticePassView : IMvpView {

}
