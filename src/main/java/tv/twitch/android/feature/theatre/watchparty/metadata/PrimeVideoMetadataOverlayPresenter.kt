/*
 * Keeps the channel and the title's metadata in one State and pushes each change to the presenter
 * base class. Rendering happens whenever a view and a state are both available, so the two setters
 * may be called in either order and before or after show. Nothing is drawn until metadata arrives,
 * and the header stays null until a channel is set. show and hide only inflate or detach the view
 * through the factory; the data already set survives a hide and is drawn again on the next show.
 */
package tv.twitch.android.feature.theatre.watchparty.metadata

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.watchparties.PrimeVideoContentMetadataModel

/**
 * Shows, over a playing watch party, whose party it is and what title is playing. The strip
 * renders once both the channel and the title's metadata are known.
 */
class PrimeVideoMetadataOverlayPresenter @Inject constructor(
    private val activity: FragmentActivity,
    val viewDelegateFactory: PrimeVideoMetadataOverlayViewDelegateFactory
) : RxPresenter<PrimeVideoMetadataOverlayPresenter.State, PrimeVideoMetadataOverlayViewDelegate>() {

    /**
     * Either field is null until its setter has run, and neither setter can clear it again.
     */
    data class State(
        val channel: ChannelInfo?,
        val watchPartyMetadata: PrimeVideoContentMetadataModel?
    ) : PresenterState

    /**
     * Private copy of the latest state, so each setter copies from it and keeps the value the
     * other setter stored.
     */
    private var state = State(channel = null, watchPartyMetadata = null)

    init {
        registerViewFactory(viewDelegateFactory)
        // Runs for each view and state pair the presenter emits, so a later setter call re-renders
        // the attached view.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            val metadata = state.watchPartyMetadata ?: return@directSubscribe
            // Metadata alone is enough to render; a missing channel only leaves the header null.
            viewDelegate.render(
                PrimeVideoMetadataOverlayViewDelegate.State(
                    header = state.channel?.let {
                        // The channel's display name is formatted into the header string resource.
                        activity.getString(R.string.watch_party_metadata_header, it.displayName)
                    },
                    thumbnailUrl = metadata.thumbnailUrl,
                    title = getMetadataTitle(metadata),
                    details = getMetadataDetails(metadata, activity)
                )
            )
        }
    }

    /**
     * Copies the current state, so metadata set earlier is kept.
     */
    fun setChannel(channel: ChannelInfo) = updateState(state.copy(channel = channel))

    fun setWatchPartyMetadata(watchPartyMetadata: PrimeVideoContentMetadataModel) =
        updateState(state.copy(watchPartyMetadata = watchPartyMetadata))

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    /**
     * The field is stored before the push, so a setter called from a render already sees this
     * state.
     */
    private fun updateState(newState: State) {
        state = newState
        pushState(newState)
    }
}
