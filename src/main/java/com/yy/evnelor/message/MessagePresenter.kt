/*
 * Presenter typed to MessageView that adds nothing to MvpPresenter.
 */
package com.yy.evnelor.message

import app.mvp.MvpPresenter

class MessagePresenter : MvpPresenter<MessageView>() {

}
