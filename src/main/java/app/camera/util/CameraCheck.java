package app.camera.util;

import android.hardware.Camera;

/**
 * Tells whether a camera can be opened right now.
 */
public final class CameraCheck {

    private CameraCheck() {
    }

    /**
     * Opens the camera and releases it at once; a camera that fails to open, or opens with no
     * parameters, counts as unusable.
     */
    public static boolean isCameraUsable(int cameraId) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            return camera.getParameters() != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
