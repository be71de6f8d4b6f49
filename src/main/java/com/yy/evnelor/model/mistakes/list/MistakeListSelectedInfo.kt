package com.yy.evnelor.model.mistakes.list

import com.yy.evnelor.utils.DontProguardClass
import java.io.Serializable

/**
 * 记录错题列表选中信息
 *
 */
@DontProguardClass
data class MistakeListSelectedInfo(val isSelectAll: Boolean,              //是否是全选
                                   val selectList: MutableList<String>,   //选中的题目列表
                                   var format: String? = null,//题目格式
                                   var onlyNote: Int = 0 //是否只是添加笔记
) : Serializable
