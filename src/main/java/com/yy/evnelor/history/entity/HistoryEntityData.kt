/*
 * One history entry: the question's image and text, its answer count, note and new-answer flags,
 * and the image size that goToDetail also takes.
 */
package com.yy.evnelor.history.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HistoryEntityData(
    var historyId: String,
    var questionImage: String,
    var questionText: String,
    var uid: String,
    var createTime: String,
    var answers: Int,
    var inNote: Boolean,
    var imageWidth: Int,
    var hasNewAnswer: Boolean,
    var imageHeight: Int
)
