/*
 * Handles navigation out of a watch party through the injected activity: removing the player,
 * reopening the stream in a regular theatre, or showing a mature content warning dialog.
 */
package tv.twitch.android.feature.theatre.watchparty

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningDialogFragment
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier

class WatchPartyRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter,
    private val playerRouter: PlayerRouter,
    private val playerVisibilityNotifier: PlayerVisibilityNotifier,
    private val theatreRouter: TheatreRouter
){
    fun exitWatchParty(
        stream: StreamModel,
        shrinkPlayerOnOpen: Boolean = false
    ) {
        // The bundle carries flags for the theatre being opened. forceLiveTheatre is always true
        // here, while shrinkPlayerOnOpen comes from the caller and defaults to false.
        val data = Bundle()
        data.putBoolean("shrinkPlayerOnOpen", shrinkPlayerOnOpen)
        data.putBoolean("forceLiveTheatre", true)
        // Removes the watch party player first, then shows the stream's theatre tagged as
        // WatchParty.
        playerRouter.removePlayer(activity, playerVisibilityNotifier)
        theatreRouter.show(
            activity,
            stream,
            data,
            tag = Theatre.WatchParty
        )
    }

    fun exitTheatre() {
        playerRouter.removePlayer(activity, playerVisibilityNotifier)
    }

    fun showMatureContentWarningDialog(rating: String?) {
        // The dialog is registered under the MatureContentWarningTag tag, and a null rating is
        // passed through to the fragment unchanged.
        fragmentRouter.showDialogFragmentIfEmpty(
            activity,
            MatureContentWarningDialogFragment.create(rating),
            "MatureContentWarningTag",
            MatureContentWarningDialogFragment.dialogShower
        )
    }
}
