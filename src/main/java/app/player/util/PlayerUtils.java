/*
 * An empty final class whose constructor only calls super.
 */
package app.player.util;

public final class PlayerUtils
{
    public PlayerUtils()
    {
        super();
    }

}
