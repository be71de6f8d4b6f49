/*
 * Declares a view contract that extends IMvpView and adds no members.
 */
package com.yy.evnelor.practice.oldpractice.record

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPracticeRecordFragment : IMvpView
