/*
 * Window presenter marker: adds no members to IMvpPresenter, and keeps V invariant.
 */
package com.yy.evnelor.infrastructure.mvp

interface IMvpWindowPresenter<V : IMvpView> : IMvpPresenter<V>
