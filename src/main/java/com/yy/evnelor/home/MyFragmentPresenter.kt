/*
 * Binds the MVP base presenter to the my-fragment view and presenter interfaces.
 */
package com.yy.evnelor.home

import app.mvp.MvpPresenter

class MyFragmentPresenter : MvpPresenter<IMyFragmentView>(), IMyFragmentPresenter
