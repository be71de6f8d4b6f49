/*
 * Serves as the presenter for this screen and adds nothing to MvpPresenter.
 */
package com.yy.evnelor.drareria

import app.mvp.MvpPresenter

class DrareRiaPresenter : MvpPresenter<IDrareRiaView>() {

}
