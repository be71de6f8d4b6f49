package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Every parameter is a nullable String, so each jump must cope with null values from the push
 * payload.
 */
interface IPushJumpService : IProvider {
  fun jump2Home(mainTab: String?, subTab: String?, from: String?)
  fun jump2PrevPaperDetail(year: String?, type: String?, grade: String?)
  fun jump2History(type: String?)
  fun jump2DailyExercises(ewindid: String?)
  fun jump2AnswerTab(tabName: String?, questionId: String?)
  fun jump2InviteInfo()
  fun shareApp(gone: String?)
  fun jump2MeTab()
}
