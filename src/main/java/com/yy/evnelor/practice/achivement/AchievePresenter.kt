/*
 * Presenter for AchievementView that adds nothing to MvpPresenter.
 */
package com.yy.evnelor.practice.achivement

import app.mvp.MvpPresenter

class AchievePresenter : MvpPresenter<AchievementView>()
