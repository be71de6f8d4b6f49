package com.yy.evnelor.search.result.model

/**
 * OptionType 选项展示的类型
 */
enum class OptionType {
    /**
     * 文本
     */
    TEXT,

    /**
     * 文本 和 图片
     */
    TEXT_AND_IMG,

    /**
     * 图片
     */
    IMG;
}
