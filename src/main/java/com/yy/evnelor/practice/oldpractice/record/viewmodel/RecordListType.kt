/*
 * Gson type token so fromJson can build a List of PracticeRecord.
 */
package com.yy.evnelor.practice.oldpractice.record.viewmodel

import com.google.gson.reflect.TypeToken
import com.yy.evnelor.practice.oldpractice.record.model.PracticeRecord

class RecordListType : TypeToken<List<PracticeRecord>>()
