/*
 * An empty final class whose constructor only calls super.
 */
package app.camera;

public final class CameraUtils
{
    public CameraUtils()
    {
        super();
    }
}
