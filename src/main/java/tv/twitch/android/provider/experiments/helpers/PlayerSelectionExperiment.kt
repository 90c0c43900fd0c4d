/*
 * Exposes which player implementation the experiment assigns to the user.
 */
package tv.twitch.android.provider.experiments.helpers

import tv.twitch.android.models.player.PlayerImplementation

interface PlayerSelectionExperiment {
    val playerImplementation: PlayerImplementation
}
