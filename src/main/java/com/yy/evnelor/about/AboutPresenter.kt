/*
 * About presenter, adding nothing beyond what MvpPresenter provides.
 */
package com.yy.evnelor.about

import app.mvp.MvpPresenter

class AboutPresenter : MvpPresenter<IAboutView>(), IAboutPresenter {
}
