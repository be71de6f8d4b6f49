/*
 * Numbers four player states by ordinal: ended 1, paused 2, playing 3, unstarted 4. Any other
 * state, such as buffering, reads as 0. The table is filled once, at class initialization.
 */
package app.player.mapping;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public final class PlayerStateOrdinals
{
    // Case index for each player state, looked up by ordinal
    public static final int[] PLAYER_STATE = new int[PlayerConstants.PlayerState.values().length];

    static
    {
        PLAYER_STATE[PlayerConstants.PlayerState.ENDED.ordinal()] = 1;
        PLAYER_STATE[PlayerConstants.PlayerState.PAUSED.ordinal()] = 2;
        PLAYER_STATE[PlayerConstants.PlayerState.PLAYING.ordinal()] = 3;
        PLAYER_STATE[PlayerConstants.PlayerState.UNSTARTED.ordinal()] = 4;
    }

    public PlayerStateOrdinals()
    {
    }
}
