package app.camera.util;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks camera sizes and checks supported parameters. Sizes are landscape (width above height),
 * so a size fits a ratio when width / height is close to it.
 */
public final class CameraParamUtil {
    private static final float RATIO_TOLERANCE = 0.2f;

    private static final CameraParamUtil INSTANCE = new CameraParamUtil();

    private CameraParamUtil() {
    }

    public static CameraParamUtil getInstance() {
        return INSTANCE;
    }

    public Camera.Size getPreviewSize(List<Camera.Size> sizes, int minWidth, float ratio) {
        return pickSize(sizes, minWidth, ratio);
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, int minWidth, float ratio) {
        return pickSize(sizes, minWidth, ratio);
    }

    public boolean isSupportedPictureFormat(List<Integer> formats, int format) {
        return formats != null && formats.contains(format);
    }

    public boolean isSupportedFocusMode(List<String> modes, String mode) {
        return modes != null && mode != null && modes.contains(mode);
    }

    /**
     * The smallest size at least minWidth wide whose ratio is within the tolerance; without one,
     * the size whose ratio comes closest, the wider one on a tie.
     */
    private Camera.Size pickSize(List<Camera.Size> sizes, int minWidth, float ratio) {
        Camera.Size fitting = null;
        Camera.Size closest = null;
        float closestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            if (diff <= RATIO_TOLERANCE && size.width >= minWidth
                    && (fitting == null || size.width < fitting.width)) {
                fitting = size;
            }
            if (diff < closestDiff || (diff == closestDiff && closest != null && size.width > closest.width)) {
                closest = size;
                closestDiff = diff;
            }
        }
        return fitting != null ? fitting : closest;
    }
}
