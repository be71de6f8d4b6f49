/*
 * View contract that declares nothing beyond what IMvpView already requires.
 */
package com.yy.evnelor.home

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IHomeFragmentView : IMvpView {
}
