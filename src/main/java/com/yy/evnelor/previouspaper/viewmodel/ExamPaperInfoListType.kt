/*
 * Captures the generic List<ExamPaperInfo> type so Gson can deserialize lists.
 */
package com.yy.evnelor.previouspaper.viewmodel

import com.google.gson.reflect.TypeToken
import com.yy.evnelor.previouspaper.model.ExamPaperInfo

class ExamPaperInfoListType : TypeToken<List<ExamPaperInfo>>()
