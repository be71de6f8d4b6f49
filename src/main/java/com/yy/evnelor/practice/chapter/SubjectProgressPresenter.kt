/*
 * Presenter for the chapter screen, with no logic of its own.
 */
package com.yy.evnelor.practice.chapter

import app.mvp.MvpPresenter

class SubjectProgressPresenter : MvpPresenter<SubjectProgressView>()
