/*
 * Empty view contract implemented by MyDoubtsFragment, extending IMvpView with no members.
 */
package com.yy.evnelor.community.doubt.my

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface MyDoubtsView : IMvpView {
}
