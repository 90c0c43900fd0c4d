/*
 * Turns each Clipfinity update event into the next view state for one clip item. The updater
 * starts in an Initial state built from the injected clip model. A FirstLoad event replaces the
 * state with a Loaded one that takes the event's clip and visibility flags, and every other event
 * edits a copy of that Loaded state. Any other event that arrives before FirstLoad throws
 * InvalidStateException, so FirstLoad must come first. The activity and experience are read only
 * when the overlay changes, to decide metadata visibility.
 */
package tv.twitch.android.feature.clipfinity.item

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.models.clips.ClipModel

class ClipfinityStateUpdater @Inject constructor(
    private val activity: FragmentActivity,
    model: ClipModel,
    private val experience: Experience
) :
    StateUpdater<ClipfinityViewDelegate.State, ClipfinityUpdateEvent>(
        ClipfinityViewDelegate.State.Initial(
            model
        )
    ) {

    override fun processStateUpdate(
        currentState: ClipfinityViewDelegate.State,
        updateEvent: ClipfinityUpdateEvent
    ) : ClipfinityViewDelegate.State {
        return when (updateEvent) {
            is ClipfinityUpdateEvent.FirstLoad -> {
                // FirstLoad is accepted in any state, even an already Loaded one, and builds the
                // state anew. Playing, follow and subscribe fields that the event does not set
                // fall back to Loaded's own defaults.
                ClipfinityViewDelegate.State.Loaded(
                    clip = updateEvent.clipModel,
                    isChatVisible = updateEvent.chatVisibility,
                    isMetadataVisible = updateEvent.metadataVisibility,
                    isOverlayVisible = updateEvent.overlayVisibility
                )
            }
            is ClipfinityUpdateEvent.PlaybackEvent -> {
                // The same guard repeats in every later branch: each one edits only a Loaded state
                // and reports the state and event pair otherwise.
                if (currentState is ClipfinityViewDelegate.State.Loaded) {
                    currentState.copy(isPlaying = updateEvent.isPlaying)
                } else {
                    throw InvalidStateException(currentState, updateEvent)
                }
            }
            is ClipfinityUpdateEvent.ChatVisibilityEvent -> {
                if (currentState is ClipfinityViewDelegate.State.Loaded) {
                    currentState.copy(isChatVisible = updateEvent.isChatVisible)
                } else {
                    throw InvalidStateException(currentState, updateEvent)
                }
            }
            is ClipfinityUpdateEvent.OverlayVisibilityEvent -> {
                if (currentState is ClipfinityViewDelegate.State.Loaded) {
                    // In portrait, metadata keeps its current value. In landscape, it follows the
                    // new overlay flag. For example, landscape with the overlay hidden gives
                    // false, while portrait with metadata shown and the overlay hidden stays true.
                    // If neither mode check is true, metadata becomes false.
                    currentState.copy(
                        isOverlayVisible = updateEvent.isOverlayVisible,
                        isMetadataVisible = (experience.isPortraitMode(activity) && currentState.isMetadataVisible)
                                || (experience.isLandscapeMode(activity) && updateEvent.isOverlayVisible)
                    )
                } else {
                    throw InvalidStateException(currentState, updateEvent)
                }
            }
            is ClipfinityUpdateEvent.InfoClickEvent -> {
                if (currentState is ClipfinityViewDelegate.State.Loaded) {
                    // Each click flips the flag, so two clicks restore the starting value.
                    currentState.copy(isMetadataVisible = !currentState.isMetadataVisible)
                } else {
                    throw InvalidStateException(currentState, updateEvent)
                }
            }
            is ClipfinityUpdateEvent.FollowStatusUpdated -> {
                if (currentState is ClipfinityViewDelegate.State.Loaded) {
                    // The whole follow state is replaced by a Loaded one, whatever it held before.
                    currentState.copy(
                        followState = ClipfinityViewDelegate.FollowState.Loaded(
                            isFollowing = updateEvent.isFollowing,
                            isNotificationsEnabled = updateEvent.isNotificationsEnabled
                        )
                    )
                } else {
                    throw InvalidStateException(currentState, updateEvent)
                }
            }
            is ClipfinityUpdateEvent.SubscribeStateUpdated -> {
                if (currentState is ClipfinityViewDelegate.State.Loaded) {
                    // These arguments are positional, so their order must match the constructor of
                    // SubscribeState.Loaded: subscribed first, then can-subscribe.
                    currentState.copy(
                        subscribeState = ClipfinityViewDelegate.SubscribeState.Loaded(
                            updateEvent.isSubscribed,
                            updateEvent.canSubscribe
                        )
                    )
                } else {
                    throw InvalidStateException(currentState, updateEvent)
                }
            }
        }
    }
}
