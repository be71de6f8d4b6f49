package com.yy.evnelor.model.practice

import com.yy.evnelor.utils.DontProguardClass
import java.io.Serializable

/**
 * @Summary:  用于进入浏览模式时候传递的数据集合
 *
 */
@DontProguardClass
data class BrowseModeParams(var type: Int,                 // 1 来自于 章节练习的 背题模式的进入入口  2 来自于 试卷端中的背题模式进入
                       var practiceId: String,       //练习id
                       var chapterId: String,        //章节ID
                       var curProgress: Int,            //当前练习的题序 计算从0开始
                            var  examPaperId :String                 // 试卷的id
) : Serializable
