/*
 * Empty view contract for the asked-doubts screen, extending IMvpView with no members.
 */
package com.yy.evnelor.community.doubt.my

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface AskedDoubtsView : IMvpView {
}
