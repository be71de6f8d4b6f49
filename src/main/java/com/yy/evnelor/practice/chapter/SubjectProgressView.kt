/*
 * Marks the chapter screen as an MVP view with no members.
 */
package com.yy.evnelor.practice.chapter

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface SubjectProgressView : IMvpView
