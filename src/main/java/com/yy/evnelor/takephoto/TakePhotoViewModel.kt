/*
 * Holds the chosen capture mode and turns a saved photo path into a navigation request for the
 * matching demo screen. submitPhoto picks a fixed demo number and image size from the mode and
 * wraps them with the path in a TakePhotoExampleBean. navigateToDemo then passes that bean's
 * fields to EvneLorManager.navService under the "demo" route.
 */
package com.yy.evnelor.takephoto

import androidx.lifecycle.ViewModel

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.takephoto.model.TakePhotoExampleBean

internal class TakePhotoViewModel : ViewModel() {

    /**
     * Read only by submitPhoto: values 0 to 3 each pick a demo, and any other value makes
     * submitPhoto do nothing.
     */
    var mode = 0

    var enabled = false

    fun submitPhoto(bitmapPath: String) {

        // 每种模式打开各自的示例，示例编号与图片宽高固定
        when (mode) {
            0 -> navigateToDemo(
                TakePhotoExampleBean(
                    bitmapPath,
                    30,
                    660,
                    220
                )
            )
            // For example, mode 1 with path p sends demo 32 at 960 by 634.
            1 -> navigateToDemo(
                TakePhotoExampleBean(
                    bitmapPath,
                    32,
                    960,
                    634
                )
            )
            2 -> navigateToDemo(
                TakePhotoExampleBean(
                    bitmapPath,
                    31,
                    990,
                    480
                )
            )
            3 -> navigateToDemo(
                TakePhotoExampleBean(
                    bitmapPath,
                    33,
                    990,
                    715
                )
            )
        }
    }

    fun navigateToDemo(bean: TakePhotoExampleBean) {
        EvneLorManager.navService.startResult(
            "demo",
            path = bean.filePath,
            demoId = bean.demoId,
            width = bean.imgWidth,
            height = bean.imgHeight
        )
    }

    companion object
}
