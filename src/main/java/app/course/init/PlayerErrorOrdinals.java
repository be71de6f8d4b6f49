/*
 * Maps each player error constant from the android-youtube-player library to a fixed case number
 * from 1 to 5, indexed by the constant's ordinal. Any constant not listed reads as 0. The table is
 * filled once, when the class initializes.
 */
package app.course.init;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public final class PlayerErrorOrdinals
{
    // Case index for each player error, looked up by ordinal
    public static final int[] PLAYER_ERROR = new int[PlayerConstants.PlayerError.values().length];

    static
    {
        PLAYER_ERROR[PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST.ordinal()] = 1;
        PLAYER_ERROR[PlayerConstants.PlayerError.HTML_5_PLAYER.ordinal()] = 2;
        PLAYER_ERROR[PlayerConstants.PlayerError.VIDEO_NOT_FOUND.ordinal()] = 3;
        PLAYER_ERROR[PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER.ordinal()] = 4;
        PLAYER_ERROR[PlayerConstants.PlayerError.UNKNOWN.ordinal()] = 5;
    }

    public PlayerErrorOrdinals()
    {
        super();
    }
}
