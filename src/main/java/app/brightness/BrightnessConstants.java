/*
 * An empty final class whose only member is a public no-argument constructor.
 */
package app.brightness;

public final class BrightnessConstants
{
    public BrightnessConstants()
    {
    }
}
