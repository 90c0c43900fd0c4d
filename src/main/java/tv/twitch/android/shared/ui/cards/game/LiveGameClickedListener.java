/*
 * Callbacks for a live game card: a tap on the game, or on one of its tags, each with the card's
 * position.
 */
package tv.twitch.android.shared.ui.cards.game;

import tv.twitch.android.models.base.GameModelBase;
import tv.twitch.android.models.tags.CuratedTag;

public interface LiveGameClickedListener {

    void onGameClicked(GameModelBase game, int position);

    void onTagClicked(GameModelBase game, CuratedTag tag, int position);

}
