/*
 * View contract for the search presenter; declares no members.
 */
package com.yy.evnelor.video.search

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IGeneralSearchView : IMvpView
