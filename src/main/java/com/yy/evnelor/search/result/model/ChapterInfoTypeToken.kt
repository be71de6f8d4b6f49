/*
 * Captures the QaitemChapterInfo type so Gson can parse chapterInfo objects.
 */
package com.yy.evnelor.search.result.model

import com.google.gson.reflect.TypeToken

class ChapterInfoTypeToken: TypeToken<QaitemChapterInfo>()
