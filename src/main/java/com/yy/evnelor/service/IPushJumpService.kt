/*
 * ARouter provider contract for moving to screens or sharing from push entries; six of the eight
 * methods take a nullable from tag.
 */
package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IPushJumpService : IProvider {
  /**
   * index and innerIndex arrive as nullable strings, not Ints.
   */
  fun jump2Home(from: String?, index: String?, innerIndex: String?)
  fun jump2PrevPaperDetail(from: String?, subjectName: String?, examTypeName: String?)
  fun jump2History(from: String?)
  fun jump2DailyExercises(from: String?)
  fun jump2AnswerTab(from: String?, tab: String?)
  fun jump2InviteInfo()
  fun shareApp(from: String?)
  fun jump2MeTab()
}
