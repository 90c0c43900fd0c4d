/*
 * Declares one operation that passes a fragment visibility transition to the player's top
 * fragment.
 */
package tv.twitch.android.shared.player.visibility;

import tv.twitch.android.core.fragments.TwitchFragment;

public interface PlayerVisibilityNotifier {
    void notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition visibilityTransition);
}
