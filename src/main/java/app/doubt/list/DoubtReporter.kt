/*
 * Sends analytics events, all under event id 10024, each method told apart by its label and
 * filling key1 to key4 with its arguments. Lists are joined with commas, so choiceClass ["A","B"]
 * and subject [3,5] become "A,B" and "3,5". Key slots do not keep one meaning: reportSubmit puts
 * the class list in key1 and the subject list in key2, while the other methods use key2 and key3
 * for them.
 */
package app.doubt.list

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Stateless; each method builds a new EventBuilder and passes it to EventReporter.report in one
 * expression, returning that call's result.
 */
object DoubtReporter {

  /** 疑问列表点击上报 */
  fun reportDoubtListClick(from: String, choiceClass: List<String>, subject: List<Int>,
      title: String) = EventReporter.report(
      EventBuilder.create().eventId("10024")
          .label("0001")
          .put("key1", from)
          .put("key2", choiceClass.joinToString(","))
          .put("key3", subject.joinToString(","))
          .put("key4", title)
  )

  //展示上报
  fun reportShow(choiceClass: List<String>, subject: List<Int>) = EventReporter.report(
      EventBuilder.create().eventId("10024")
          .label("0002")
          .put("key2", choiceClass.joinToString(","))
          .put("key3", subject.joinToString(","))
  )

  //标题点击事件上报
  fun reportTitleClick(choiceClass: List<String>, subject: List<Int>, title: String) =
      EventReporter.report(
          EventBuilder.create().eventId("10024")
              .label("0004")
              .put("key2", choiceClass.joinToString(","))
              .put("key3", subject.joinToString(","))
              .put("key4", title)
      )

  //曝光上报
  fun reportExposure(choiceClass: List<String>, subject: List<Int>) = EventReporter.report(
      EventBuilder.create().eventId("10024")
          .label("0005")
          .put("key2", choiceClass.joinToString(","))
          .put("key3", subject.joinToString(","))
  )

  //提交按钮点击事件上报
  fun reportSubmit(choiceClass: List<String>, subject: List<Int>,
      key3: String, key4: String) = EventReporter.report(
      EventBuilder.create().eventId("10024")
          .label("0006")
          .put("key1", choiceClass.joinToString(","))
          .put("key2", subject.joinToString(","))
          .put("key3", key3)
          .put("key4", key4)
  )

  /**
   * Unlike the others it takes plain strings, so callers convert values themselves, as the item
   * holder's row click does with grade, subject and quesId via toString.
   */
  fun reportClickQuestion(from:String, choiceClass:String, subject:String, quesId: String) = EventReporter.report(
    EventBuilder.create().eventId("10024")
      .label("0007")
      .put("key1", from)
      .put("key2", choiceClass)
      .put("key3", subject)
      .put("key4", quesId)
  )

}
