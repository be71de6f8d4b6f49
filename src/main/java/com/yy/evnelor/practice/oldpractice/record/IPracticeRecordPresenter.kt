/*
 * Declares the presenter contract bound to IPracticeRecordFragment, adding nothing to
 * IMvpWindowPresenter.
 */
package com.yy.evnelor.practice.oldpractice.record

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IPracticeRecordPresenter : IMvpWindowPresenter<IPracticeRecordFragment>
