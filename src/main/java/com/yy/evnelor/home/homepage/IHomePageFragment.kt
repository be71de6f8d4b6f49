/*
 * Marker view interface for the home page fragment's MVP contract.
 */
package com.yy.evnelor.home.homepage

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IHomePageFragment : IMvpView {

}
