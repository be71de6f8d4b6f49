/*
 * Carries the generic list-of-ImgObj type so Gson can deserialize into it.
 */
package com.yy.evnelor.search.result

import com.google.gson.reflect.TypeToken
import com.yy.evnelor.search.result.model.QAItem
import java.util.ArrayList

class ImgListTypeToken : TypeToken<ArrayList<QAItem.QANote.ImgObj>>()
