/*
 * Renders the radio bottom sheet: a spinner while loading, then the track, album, song link rows
 * and artist follow panel once the state is Visible, and nothing while hidden. Clicks on this
 * delegate's own buttons go out through pushEvent, while the child delegates send theirs into a
 * shared dispatcher. eventObserver merges both streams, so the presenter sees a single flow. The
 * artist panel is built once in init and then re-rendered, whereas the song link rows are rebuilt
 * on every Visible render.
 */
package tv.twitch.android.feature.theatre.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.api.pub.theatre.SongLinkModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class TwitchRadioBottomSheetViewDelegate @JvmOverloads constructor(
    context: Context,
    root: View = LayoutInflater.from(context).inflate(R.layout.radio_bottom_sheet_layout, null, false),
) : RxViewDelegate<TwitchRadioBottomSheetPresenter.State, TwitchRadioBottomSheetViewDelegate.Event>(
    context,
    root,
) {

    sealed class Event : ViewDelegateEvent {
        object LearnMoreClicked : Event()
        data class SongLinkClicked(
            val data: SongLinkModel,
            val asin: String?,
        ) : Event()

        object FollowToggle : Event()
        data class ArtistClicked(val channelName: String) : Event()
        object NotificationsClicked : Event()
        object SheetHidden : Event()
    }

    private val mainContentView = findView<ViewGroup>(R.id.main_content_view)
    private val albumImage = findView<NetworkImageWidget>(R.id.album_image)
    private val trackTitle = findView<TextView>(R.id.track_title)
    private val artistName = findView<TextView>(R.id.artist_name)
    private val albumName = findView<TextView>(R.id.album_name)
    private val learnMoreButton = findView<View>(R.id.learn_more)
    private val loadingIndicator = findView<ProgressBar>(R.id.loading_indicator)
    private val songLinksContainer = findView<ViewGroup>(R.id.links_container)
    private val closeButton = findView<ImageView>(R.id.soundtrack_close_button)
    /**
     * Container that receives the artist follow view exactly once, in init.
     */
    private val artistCreatorContainer: ViewGroup = root.findViewById(R.id.artist_creator_container)
    private val artistViewDelegate: ArtistChannelFollowViewDelegate
    /**
     * Dispatcher handed to the child delegates; with LATEST only the newest undelivered event is
     * kept when the subscriber falls behind.
     */
    private val bottomSheetEventDispatcher = EventDispatcher<Event>(BackpressureStrategy.LATEST)

    init {
        learnMoreButton.setOnClickListener { pushEvent(Event.LearnMoreClicked) }
        closeButton.setOnClickListener { pushEvent(Event.SheetHidden) }

        // Starts as Inactive so the panel has a defined look before the first Visible state
        // arrives.
        artistViewDelegate = ArtistChannelFollowViewDelegate(context, bottomSheetEventDispatcher)
        artistViewDelegate.render(ArtistChannelFollowViewDelegate.State.Inactive)
        artistCreatorContainer.addView(artistViewDelegate.contentView)
    }

    /**
     * Subscribers must use this merged stream; super.eventObserver alone would miss every event
     * the child delegates send to bottomSheetEventDispatcher.
     */
    override fun eventObserver(): Flowable<Event> {
        return Flowable.merge(
            super.eventObserver(),
            bottomSheetEventDispatcher.eventObserver(),
        )
    }

    override fun render(state: TwitchRadioBottomSheetPresenter.State) {
        when (state) {
            is TwitchRadioBottomSheetPresenter.State.Loading -> {
                loadingIndicator.visibilityForBoolean(true)
                mainContentView.visibilityForBoolean(false)
            }
            is TwitchRadioBottomSheetPresenter.State.Visible -> {
                loadingIndicator.visibilityForBoolean(false)
                mainContentView.visibilityForBoolean(true)

                // populate song info
                albumImage.setImageURL(state.songInfo.albumCoverUrl)
                trackTitle.text = state.songInfo.title
                artistName.text = state.songInfo.artist
                albumName.text = state.songInfo.album

                // populate song links
                songLinksContainer.removeAllViews()
                // The third constructor argument is true only for the final row; with three links
                // only index 2 gets true, and a single link's row gets true.
                state.songInfo.songLinks.forEachIndexed { index, songLink ->
                    SongLinkViewDelegate(
                        context,
                        bottomSheetEventDispatcher,
                        index == state.songInfo.songLinks.lastIndex,
                    )
                        .let {
                            it.render(SongLinkViewDelegate.State(songLink, state.songAsin))
                            songLinksContainer.addView(it.contentView)
                        }
                }

                // populate creator info
                state.songInfo.creatorChannel?.let { creatorChannel ->
                    artistViewDelegate.render(
                        ArtistChannelFollowViewDelegate.State.Active(
                            state.followAndNotificationStatus,
                            creatorChannel,
                            state.songInfo.channelIsLive,
                        ),
                    )
                } ?: artistViewDelegate.render(ArtistChannelFollowViewDelegate.State.Inactive)
            }
            is TwitchRadioBottomSheetPresenter.State.Hidden -> {
                // Hidden hides both the spinner and the content, unlike Loading, which shows the
                // spinner.
                loadingIndicator.visibilityForBoolean(false)
                mainContentView.visibilityForBoolean(false)
            }
            else -> { /* no-op */ }
        }
    }
}
