/*
 * Carries a photo path with the demo number and the image width and height used for demo
 * navigation.
 */
package com.yy.evnelor.takephoto.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
internal data class TakePhotoExampleBean(
    /**
     * 图片的文件路径
     */
    var filePath: String,
    /**
     * 实例编号
     */
    var demoId: Int,
    /**
     * 图片的宽度
     */
    var imgWidth: Int,
    /**
     * 图片的高度
     */
    var imgHeight: Int
)
