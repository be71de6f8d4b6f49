/*
 * Holds the app-wide camera engine choice as 0, 1 or 2, lets it be cycled, and builds the matching
 * IEvnelorCamera. switchEngine changes only this in-memory field and writes nothing back, so
 * getEngineTip's text warns that a restart brings the configured engine back.
 */
package app.camera

import android.view.TextureView
import com.evnelor.camera.CameraEngineEvnelorCamera
import com.evnelor.camera.IEvnelorCamera
import com.evnelor.camera.OldEvnelorCamera
import tv.athena.config.manager.AppConfig

object CameraEngineSwitcher {

    private var cameraEngine = AppConfig.d.a("camera_engine", 0)

    /**
     * 0 and 1 name the two engine variants; every other value gets the third text.
     */
    fun getEngineTip(): String = when (cameraEngine) {
        0 -> "使用Camera1Engine，不要重启，重启应用恢复"
        1 -> "使用Camera2Engine，不要重启，重启应用恢复"
        else -> "使用旧版本Camera，不要重启，重启应用恢复"
    }

    /**
     * Advances the engine in the order 0, 1, 2 and back to 0.
     */
    fun switchEngine() {
        cameraEngine++
        if (cameraEngine == 3) {
            cameraEngine = 0
        }
    }

    fun isCamera2Engine() = cameraEngine == 1

    fun isOldCameraEngine() = cameraEngine == 2

    fun createCamera(preview: TextureView, displayOrientation: Int): IEvnelorCamera {
        // Only 2 gives the old camera, and it ignores preview and displayOrientation. Both 0 and
        // 1 build CameraEngineEvnelorCamera.
        return if (isOldCameraEngine()) {
            OldEvnelorCamera()
        } else {
            CameraEngineEvnelorCamera(preview, displayOrientation)
        }
    }
}
