package com.yy.evnelor.takephoto

import android.hardware.Camera
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera

/** Robolectric's camera with a picture in front of its lens: takePicture hands [picture] to the JPEG callback; [previewing] tells the preview is on. */
@Implements(Camera::class)
class FilmCamera : ShadowCamera() {

    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun startPreview() {
        super.startPreview()
        previewing = true
    }

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        shutter?.onShutter()
        jpeg?.onPictureTaken(picture, camera)
    }

    companion object {
        /** The encoded image (JPEG, PNG) the next picture shows. */
        var picture = ByteArray(0)

        /** Set once a preview has started since it was last cleared. */
        @Volatile
        var previewing = false
    }
}
