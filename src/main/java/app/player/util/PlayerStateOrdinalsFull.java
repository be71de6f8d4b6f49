/*
 * Numbers five player states in an order unlike the other state tables: playing 1, ended 2, paused
 * 3, buffering 4, unstarted 5. Code switching on it must match these values, not theirs. Unlisted
 * states read as 0.
 */
package app.player.util;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public final class PlayerStateOrdinalsFull
{
    // Case index for each player state, looked up by ordinal
    public static final int[] PLAYER_STATE = new int[PlayerConstants.PlayerState.values().length];

    static
    {
        PLAYER_STATE[PlayerConstants.PlayerState.PLAYING.ordinal()] = 1;
        PLAYER_STATE[PlayerConstants.PlayerState.ENDED.ordinal()] = 2;
        PLAYER_STATE[PlayerConstants.PlayerState.PAUSED.ordinal()] = 3;
        PLAYER_STATE[PlayerConstants.PlayerState.BUFFERING.ordinal()] = 4;
        PLAYER_STATE[PlayerConstants.PlayerState.UNSTARTED.ordinal()] = 5;
    }

    public PlayerStateOrdinalsFull()
    {
        super();
    }
}
