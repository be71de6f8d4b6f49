/*
 * Presenter for the doubt list, bound to IDoubtListView; it declares no members of its own.
 */
package com.yy.evnelor.community.doubt.list

import app.evnelor.core.community.doubt.list.IDoubtListPresenter
import app.mvp.MvpPresenter

class DoubtListPresenter : MvpPresenter<IDoubtListView>(), IDoubtListPresenter
