/*
 * Extends MvpPresenter typed on IHomePageFragment while also implementing IHomePageFragment, with
 * no body.
 */
package com.yy.evnelor.home.homepage

import app.mvp.MvpPresenter

class HomePageFragmentPresenter : MvpPresenter<IHomePageFragment>(), IHomePageFragment
