package com.yy.evnelor.model.practice

import com.yy.evnelor.utils.DontProguardClass
import java.io.Serializable

/**
 * @Summary: 表示练习速过模式时候 使用到的参数集合
 *
 */
@DontProguardClass
data class PassModeParams(var practiceId: String,       //练习id
                          var sectionId: String,         //当前的阶段id
                          var subjectId: Int,
                          var chapterId: String,          //章节id
                          var from: String              //标记页面来源
) : Serializable
