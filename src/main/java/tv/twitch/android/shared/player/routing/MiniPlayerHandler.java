/*
 * Declares the player actions to shrink, expand or pop out a player, and a getter for its playable
 * model.
 */
package tv.twitch.android.shared.player.routing;

import tv.twitch.android.models.Playable;

public interface MiniPlayerHandler {
    boolean shrinkPlayer();

    boolean expandPlayer();

    void popOutPlayer();

    Playable getPlayableModel();
}
