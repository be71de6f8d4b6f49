/*
 * Drives one android.hardware.Camera through opening, preview, focusing, flash and capture, and
 * reads the accelerometer to rotate captured pictures. Callers open the camera with openCamera,
 * then call startPreview, which loads and configures cameraParameters. focusAtPoint and
 * setFlashMode later edit and reapply those parameters, and stopPreview or destroyCamera releases
 * the camera. The orientation listener writes deviceRotation, which takePicture combines with
 * displayOrientation into pictureRotation before the JPEG callback decodes and rotates the image.
 * All this state sits in public fields shared by these methods; only openCamera and openCameraById
 * take locks.
 */
package app.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evnelor.camera.IEvnelorCamera;
import com.evnelor.camera.listener.ErrorListener;

import app.camera.util.CameraCheck;
import app.camera.util.CameraParamUtil;
import app.util2.DisplayUtils;
import app.evnelor.text.RuntimeContext;
import app.evnelor.text.util.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraController implements Camera.PreviewCallback {

    /**
     * Told when the camera cannot be opened. destroyCamera clears it, so no later failure is
     * reported.
     */
    public ErrorListener errorListener;
    /**
     * Null until openCameraById succeeds, and null again once stopPreview or destroyCamera
     * releases it. Most methods return early while it is null.
     */
    public Camera camera;
    /**
     * Loaded by startPreview. focusAtPoint and setFlashMode edit this object and push it back with
     * setParameters, and both return early while it is null.
     */
    public Camera.Parameters cameraParameters;
    /**
     * Written by the capture callback from pictureRotation, with 270 stored as 90.
     */
    public int captureRotation = 0;
    /**
     * Set once a preview starts and cleared on release. While it is true, startPreview returns
     * without reconfiguring.
     */
    public boolean previewing = false;
    public int cameraId = 0;
    /**
     * A negative value means unset. startPreview keeps the first ratio it receives, but each call
     * still sizes the preview with the ratio passed to it.
     */
    public float previewRatio = -1f;
    /**
     * Tilt in degrees. orientationListener snaps it to 0, 90 or 270, and setDeviceRotation can
     * overwrite it.
     */
    public int deviceRotation = 0;
    /**
     * Derived by takePicture and read by the capture callback to pick a case.
     */
    public int pictureRotation;
    /**
     * Passed to setDisplayOrientation when the preview starts. takePicture derives a new
     * pictureRotation only when this is 90 or 270.
     */
    public int displayOrientation = 90;

    /**
     * 聚焦区域
     */
    public List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
    /**
     * While true, focusAtPoint reuses the stored focusMode. A failed autofocus clears it, so the
     * retry falls back to auto or continuous-picture mode.
     */
    public boolean autoFocusEnabled = true;
    /**
     * Runs during construction, before any camera is open: auto focus on the model isLegacyDevice
     * matches, continuous-picture focus everywhere else.
     */
    public String focusMode = defaultFocusMode();


    /**
     * Detaches the frame callback and display, stops the preview and releases the camera. An
     * IOException from setPreviewDisplay is logged, and the release and field resets after it are
     * skipped.
     */
    public void stopPreview() {
        if (null != camera) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.setPreviewDisplay(null);
                camera.release();
                camera = null;
                previewing = false;
                Logger.log("CameraInterface", "=== Stop Preview over ===");
            } catch (IOException e) {
                Logger.log("CameraInterface", "=== Stop Preview catch ===");
                e.printStackTrace();
            }
        }
    }


    public final String defaultFocusMode() {
        if (isLegacyDevice()) {
            return Camera.Parameters.FOCUS_MODE_AUTO;
        } else {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        }
    }



    /**
     * Compares Build.MODEL with one fixed model string.
     */
    public final boolean isLegacyDevice()
    {
        return "GT-I9508V".equals(Build.MODEL);
    }



    /**
     * Edits cameraParameters only and does not call setParameters, so it needs the parameters that
     * startPreview loads. It changes the mode only when the camera lists it and it differs from
     * focusMode, or on the legacy model. For example, asking for the mode already stored returns
     * false on other devices.
     */
    public final boolean setFocusMode(String mode) {
        if (CameraParamUtil.getInstance().isSupportedFocusMode(cameraParameters.getSupportedFocusModes(), mode)
                && (!TextUtils.equals(focusMode, mode) || isLegacyDevice())) {
            cameraParameters.setFocusMode(mode);
            focusMode = mode;
            return true;
        }
        return false;
    }



    /**
     * The class lock keeps concurrent opens from racing. The callback runs even if the open failed
     * and camera is still null.
     */
    public void openCamera(IEvnelorCamera.CameraOpenOverCallback callback) {
        Logger.log("CameraInterface", " doOpenCamera");
        synchronized (CameraController.class) {
            // Below Android M, an unusable camera is reported instead of opened, but only when an
            // errorListener is set; otherwise the open is still attempted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !CameraCheck.isCameraUsable(cameraId) && null != errorListener) {
                errorListener.onError();
                return;
            }
            // An open camera is reused, so a changed cameraId takes effect only after the camera
            // is released.
            if (camera == null) {
                openCameraById(cameraId);
            }
            if (null != callback) {
                callback.cameraHasOpened();
            }
        }
    }

    /**
     * Looked up lazily by registerSensorManager and unregisterSensorManager, and cleared after
     * unregistering.
     */
    public SensorManager sensorManager = null;

    /**
     * Fetches the sensor service when none is held, so unregistering works without a prior
     * register, then drops the reference.
     */
    public void unregisterSensorManager(Context context) {
        Logger.log("CameraInterface", "unregisterSensorManager context=%s sm=%s", new Object[]{context.toString(), sensorManager == null ? "" : sensorManager.toString()});
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.unregisterListener(orientationListener);
        sensorManager = null;
    }


    /**
     * If Camera.open throws, camera keeps its previous value and errorListener is told.
     */
    public final synchronized void openCameraById(int cameraId) {
        try {
            Logger.log("CameraInterface", " openCamera  start");
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            Logger.log("CameraInterface", " openCamera  catch");
            e.printStackTrace();
            if (null != errorListener) {
                errorListener.onError();
            }
        }


        // On versions above JELLY_BEAN_MR1, tries to mute the shutter sound; a refusal is only
        // logged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && null != camera) {
            try {
                Logger.log("CameraInterface", " enableShutterSound  start");
                camera.enableShutterSound(false);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("CameraInterface", " enableShutterSound  catch");

            }
        }
    }
    //===========================================================================

    /**
     * 开启预览
     *
     * @param previewRatio
     */
    public void startPreview(SurfaceTexture surface, float previewRatio, int screenProp) {
        // While a preview runs, new ratio or screen values have no effect until the camera is
        // released.
        if (previewing) {
            Logger.log("CameraInterface", "doStartPreview isPreviewing");
            return;
        }
        if (this.previewRatio < 0) {
            this.previewRatio = previewRatio;
        }
        // A null surface returns after the ratio is recorded but before the camera is touched; a
        // null camera does nothing.
        if (null == surface) {
            return;
        }
        if (null != camera) {
            try {
                Logger.log("CameraInterface", "=== Start Preview ===");
                cameraParameters = camera.getParameters();
                // CameraParamUtil picks preview and picture sizes from the supported lists, using
                // screenProp and this call's ratio.
                Camera.Size previewSize = CameraParamUtil.getInstance().getPreviewSize(cameraParameters.getSupportedPreviewSizes(),
                        screenProp, previewRatio);
                Camera.Size pictureSize = CameraParamUtil.getInstance().getPictureSize(cameraParameters.getSupportedPictureSizes(),
                        screenProp, previewRatio);

                cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
                cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
                // Requests JPEG at quality 100 only when the camera lists JPEG as a picture
                // format.
                if (CameraParamUtil.getInstance().isSupportedPictureFormat(cameraParameters.getSupportedPictureFormats(), ImageFormat.JPEG)) {
                    cameraParameters.setPictureFormat(ImageFormat.JPEG);
                    cameraParameters.setJpegQuality(100);
                }

                // Sizes and format are applied before startPreview. previewing is set only if no
                // IOException occurs along the way.
                camera.setParameters(cameraParameters);
                camera.setPreviewTexture(surface);

                camera.setDisplayOrientation(displayOrientation);
                // Registers for preview frames, which onPreviewFrame discards.
                camera.setPreviewCallback(this);
                camera.startPreview();
                previewing = true;
                Logger.log("CameraInterface", "=== Start Preview over ===");
            } catch (IOException e) {
                Logger.log("CameraInterface", "=== Start Preview catch ===");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
    //===========================================================================

    public void destroyCamera() {
        // Clearing the listener first means no later open failure is reported.
        errorListener = null;
        if (null != camera) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();

                camera.setPreviewDisplay(null);
                previewing = false;
                camera.release();
                camera = null;
                Logger.log("CameraInterface", "=== Destroy Camera over===");
            } catch (IOException e) {
                Logger.log("CameraInterface", "=== Destroy Camera catch ===");
                e.printStackTrace();
            }
        } else {
            Logger.log("CameraInterface", "=== doDestroyCamera null ===");
        }
    }
    //===========================================================================

    public void takePicture(final IEvnelorCamera.TakePictureCallback callback) {
        if (null == camera) {
            return;
        }
        //根据方向进行偏移角度计算
        if (displayOrientation == 90) {
            // With display orientation 90, adds deviceRotation modulo 360: 90+0 gives 90, 90+90
            // gives 180, 90+270 gives 0.
            pictureRotation = Math.abs(displayOrientation + deviceRotation) % 360;
        } else if (displayOrientation == 270) {
            // With 270, subtracts deviceRotation: 270-0 gives 270, 270-90 gives 180, 270-270 gives
            // 0. Any other display orientation keeps the previous pictureRotation.
            pictureRotation = Math.abs(displayOrientation - deviceRotation);
        }
        Logger.log("CameraInterface", "takePicture" + deviceRotation + " = " + displayOrientation + " = " + pictureRotation);
        try {
            // Passes no shutter or raw callbacks; only the JPEG callback receives data.
            camera.takePicture(null, null, new Camera.PictureCallback() {

                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // The bytes are decoded before the callback check, so decoding happens even
                    // when no callback was given.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (null != callback) {
                        Log.e("CameraInterface", "" + pictureRotation);
                        // Every case rotates the bitmap by 90 degrees. The cases differ only in
                        // captureRotation and the flag passed to captureResult, which is true for
                        // 90 and 270. Any other pictureRotation delivers nothing.
                        switch (pictureRotation) {
                            case 0:
                                captureRotation = 0;
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                        matrix, true);
                                callback.captureResult(rotatedBitmap, false);
                                break;
                            case 90:
                                captureRotation = 90;
                                Matrix matrix2 = new Matrix();
                                matrix2.postRotate(90);
                                Bitmap rotatedBitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);
                                callback.captureResult(rotatedBitmap2, true);
                                break;
                            case 180:
                                captureRotation = 180;
                                Matrix matrix3 = new Matrix();
                                matrix3.postRotate(90);
                                Bitmap rotatedBitmap3 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix3, true);
                                callback.captureResult(rotatedBitmap3, false);
                                break;
                            case 270:
                                // A rotation of 270 is recorded as 90.
                                captureRotation = 90;
                                Matrix matrix4 = new Matrix();
                                matrix4.postRotate(90);
                                Bitmap rotatedBitmap4 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix4, true);
                                callback.captureResult(rotatedBitmap4, true);
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns accelerometer readings into deviceRotation. The value stays unchanged when the device
     * lies flat or sits between the snapping bands.
     */
    public SensorEventListener orientationListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            float ax = -values[0];
            float ay = -values[1];
            float az = -values[2];
            int angle;

            // Computes an angle only when the in-plane acceleration is at least half of Z;
            // squaring both sides gives the factor 4. Otherwise the device counts as flat and
            // angle is -1.
            if ((ax * ax + ay * ay) * 4 >= az * az) { // if acceleration is mainly in X-Y plane
                // 57.29578 converts radians to degrees. For example, ax=0 and ay=-9.8 give
                // atan2(9.8, 0) = 90 degrees and angle 0, while ax=9.8 and ay=0 give 0 degrees and
                // angle 90.
                angle = 90 - Math.round((float) Math.atan2(-ay, ax) * 57.29578f);
                // Wraps the angle into 0 through 359.
                while (angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }
            } else {
                angle = -1;
            }

            // Bands of about ±10 degrees snap to 0, 90 or 270, and angles near 180 also count as
            // 0. An angle of -1 matches no band.
            if ((angle >= 0 && angle <= 10) || angle > 350 || (angle >= 171 && angle <= 189)) { // Portrait
                deviceRotation = 0;
            }
            if (angle >= 81 && angle <= 99) {
                deviceRotation = 90;
            }
            if (angle >= 261 && angle <= 279) {
                deviceRotation = 270;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    /**
     * 开启聚焦功能
     * <p>
     *
     * @param context
     * @param x       X坐标轴的值
     * @param y       Y坐标轴的值
     */
    public void focusAtPoint(final Context context, final float x, final float y, final IEvnelorCamera.FocusCallback callback) {
        // Needs an open camera and the parameters from startPreview. Without them it returns and
        // the callback is never called.
        if (null == camera) {
            return;
        }
        if (null == cameraParameters) {
            return;
        }
        try {
            // Cancels any autofocus in progress before reconfiguring.
            camera.cancelAutoFocus();
            // While autoFocusEnabled is true, reapplies the stored focusMode if supported.
            // Otherwise it tries auto focus and falls back to continuous-picture if auto cannot be
            // set.
            if (autoFocusEnabled && CameraParamUtil.getInstance().isSupportedFocusMode(cameraParameters.getSupportedFocusModes(), focusMode)) {
                cameraParameters.setFocusMode(focusMode);
            } else if (!setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)) {
                setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Focus areas are set only when the camera supports at least one.
            if (cameraParameters.getMaxNumFocusAreas() != 0) {
                focusAreas.clear();
                // Builds a 200-pixel square around the touch and maps it from screen pixels to the
                // camera's -1000..1000 space. For example, on a 1080-wide screen x=540 gives left
                // 440*2000/1080-1000 = -186 and right 640*2000/1080-1000 = 185.
                Rect focusRect = new Rect((int) x - 100, (int) y - 100, (int) x + 100, (int) y + 100);
                int left = focusRect.left * 2000 / DisplayUtils.getScreenWidth(context) - 1000;
                int top = focusRect.top * 2000 / DisplayUtils.getScreenHeight(context) - 1000;
                int right = focusRect.right * 2000 / DisplayUtils.getScreenWidth(context) - 1000;
                int bottom = focusRect.bottom * 2000 / DisplayUtils.getScreenHeight(context) - 1000;

                // Clamps edges that leave the screen. A touch at x=0 gives left -1185, which
                // becomes -1000.
                left = Math.max(left, -1000);
                top = Math.max(top, -1000);
                right = Math.min(right, 1000);
                bottom = Math.min(bottom, 1000);

                focusAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
                cameraParameters.setFocusAreas(focusAreas);
            }
            // A rejected parameter set is logged, and autofocus still runs with the camera's
            // current settings.
            try {
                camera.setParameters(cameraParameters);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("CameraInterface", "onAutoFocus fail exception" + e);
            }
            // The callback hears only about success. A failure when autoFocusEnabled was already
            // false ends without calling it.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        callback.focusSuccess();
                        autoFocusEnabled = true;
                    } else {
                        // Saving the flag before clearing it limits the retries. The retried call
                        // sees false, uses the fallback mode and cannot retry again.
                        boolean retry = autoFocusEnabled;
                        autoFocusEnabled = false;
                        Logger.log("CameraInterface", "onAutoFocus fail try focus areas");
                        // Retries the same point once after a failure; success turns
                        // autoFocusEnabled back on.
                        if (retry) {
                            focusAtPoint(context, x, y, callback);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions from the cancel, the parameter edits or autoFocus are logged and
            // swallowed, and the callback is not called.
            Log.e("CameraInterface", "autoFocus failer");
        }
    }
    //===========================================================================

    /**
     * 传感器监听
     */

    public void registerSensorManager(Context context) {
        // Reuses or looks up the sensor service, then listens to the default accelerometer at
        // normal delay until unregisterSensorManager stops updates to deviceRotation.
        Logger.log("CameraInterface", "registerSensorManager context=%s sm=%s", new Object[]{context.toString(), sensorManager == null ? "" : sensorManager.toString()});
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    //===========================================================================

    /**
     * 闪光灯模式
     */

    /**
     * 设置闪光灯模式
     */

    public void setFlashMode(String flashMode) {
        // Ignores the request when the device has no flash, no camera is open, startPreview has
        // not loaded parameters, the camera lists no flash modes or the mode is not listed.
        // Otherwise it applies the change at once.
        if (!RuntimeContext.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return;
        }
        if (null == camera) {
            return;
        }
        if (null == cameraParameters) {
            return;
        }
        List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        if (null == supportedFlashModes || supportedFlashModes.isEmpty()) {
            return;
        }

        Logger.log("CameraInterface", "setFlashMode");
        try {
            if (cameraParameters.getSupportedFlashModes().contains(flashMode)) {
                cameraParameters.setFlashMode(flashMode);
                camera.setParameters(cameraParameters);
            }
        } catch (Exception e) {
            // If setParameters is rejected, the new mode stays in cameraParameters and is sent
            // with the next successful setParameters.
            Logger.log("CameraInterface", "setFlashMode catch " + e.getMessage());
        }
    }


    /**
     * Reads the rotation that the last takePicture derived.
     */
    public static int getPictureRotation(CameraController cameraController) {
        return cameraController.pictureRotation;
    }


    /**
     * Stores and returns the value. The next accelerometer event that falls in a band replaces it.
     */
    public static int setDeviceRotation(CameraController cameraController,int deviceRotation) {
        return cameraController.deviceRotation = deviceRotation;
    }


    /**
     * Stores and returns the flag. Setting false makes the next focusAtPoint skip the stored
     * focusMode.
     */
    public static boolean setAutoFocusEnabled(CameraController cameraController,boolean autoFocusEnabled) {
        return cameraController.autoFocusEnabled = autoFocusEnabled;
    }
}
