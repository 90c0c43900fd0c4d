/*
 * Events that game cards push when a card or a tag is clicked. Each one carries a
 * LiveGameViewModel built from the game and the adapter position read at click time.
 */
package tv.twitch.android.shared.ui.cards.game

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag

sealed class GamesListItemEvent : ViewDelegateEvent {

    data class TagClicked(val model: LiveGameViewModel, val tag: CuratedTag, val adapterPosition: Int) : GamesListItemEvent() {
        /**
         * This constructor lets callers pass a plain game model, which is wrapped here.
         */
        constructor(gameModel: GameModelBase, tagModel: CuratedTag, adapterPosition: Int) :
                this(LiveGameViewModel(gameModel), tagModel, adapterPosition)
    }

    data class GameClicked(val model: LiveGameViewModel, val adapterPosition: Int) : GamesListItemEvent() {
        constructor(gameModel: GameModelBase, adapterPosition: Int) :
                this(LiveGameViewModel(gameModel), adapterPosition)
    }
}
