package tv.twitch.android.shared.gamesearch.event

import tv.twitch.android.models.base.GameModelBase

/**
 * Event emitted when a game in a list is clicked
 * @param game Game entity corresponding to the clicked item
 */
data class GameClickEvent(val game: GameModelBase)
