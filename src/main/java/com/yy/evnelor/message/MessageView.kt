/*
 * View contract for messages that adds no methods to IMvpView.
 */
package com.yy.evnelor.message

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface MessageView : IMvpView {

}
