/*
 * Decides whether the leaderboard header is shown and where it sits, by feeding load, error,
 * rotation, keyboard, highlight and toggle events into a StateMachine. Each reducer branch changes
 * only the raw VisibilityParams, then visibilityFromParams rebuilds the whole
 * LeaderboardHeaderVisibility from them, so derived flags cannot drift from their inputs. Callers
 * push events through the public on-methods and read results from observeVisibility. Nothing shows
 * until a load event arrives, and since no event clears isError, the header stays hidden after an
 * error.
 */
package tv.twitch.android.shared.leaderboards.webview

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState

class LeaderboardsWebViewVisibilityCoordinator @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience
) {
    data class State(
        val visibilityParams: VisibilityParams,
        val visibility: LeaderboardHeaderVisibility
    ) : PresenterState

    enum class HeaderPosition {
        Gone,
        UnderChatHeader,
        InsideChatHeader,
    }

    /**
     * Only used on the landscape path of visibilityFromParams; when isToggleActive is false, the
     * keyboard and highlight flags decide instead of isToggledOn.
     */
    data class LandscapeVisibilityToggle(
        val isToggleActive: Boolean,
        val isToggledOn: Boolean,
    )

    /**
     * Defaults start the toggle active and on, so a landscape header appears right after loading
     * unless the user toggles it off.
     */
    data class VisibilityParams(
        val isLoaded: Boolean = false,
        val isError: Boolean = false,
        val isLandscape: Boolean = false,
        val isKeyboardVisible: Boolean = false,
        val isHighlightVisible: Boolean = false,
        val visibilityToggle: LandscapeVisibilityToggle = LandscapeVisibilityToggle(
            isToggleActive = true,
            isToggledOn = true,
        ),
        val position: HeaderPosition = HeaderPosition.InsideChatHeader
    )

    data class LeaderboardHeaderVisibility(
        val isVisible: Boolean = false,
        val buttonViewState: LeaderboardButtonViewState = LeaderboardButtonViewState(
            false,
            false,
        ),
        val shouldReplaceChatHeader: Boolean = true,
        val shouldShowLeaderboardsExtensionsEntry: Boolean = false
    )

    sealed class Event : StateUpdateEvent {
        data object OnLoaded : Event()
        data object OnError : Event()
        data object OnConfigurationUpdated : Event()
        data class OnKeyboardVisibilityUpdated(val isKeyboardVisible: Boolean) : Event()
        data class OnCommunityHighlightVisibilityUpdated(val isHighlightVisible: Boolean) : Event()
        data object OnToggleVisibilityRequested : Event()
    }

    /**
     * newPosition is read here although declared below; it is a getter with no backing field that
     * reads only constructor properties, so calling it during initialization is fine.
     */
    private val stateMachine: StateMachine<State, Event, Any> = StateMachine(
        initialState = State(
            visibilityParams = VisibilityParams(
                isLandscape = experience.isLandscapeMode(activity),
                position = newPosition
            ),
            visibility = LeaderboardHeaderVisibility()
        ),
        reducer = { state, event ->
            val visibilityParams = state.visibilityParams

            val updatedVisibilityParams = when (event) {
                Event.OnLoaded -> {
                    visibilityParams.copy(isLoaded = true)
                }

                // Recomputes both values on rotation, which also replaces a Gone position set by
                // OnError; isError still keeps isVisible false.
                Event.OnConfigurationUpdated -> {
                    visibilityParams.copy(
                        isLandscape = experience.isLandscapeMode(activity),
                        position = newPosition
                    )
                }

                // Flips the toggle relative to what is currently shown rather than the stored
                // isToggledOn, so one request always inverts the visible result.
                Event.OnToggleVisibilityRequested -> {
                    visibilityParams.copy(
                        visibilityToggle = LandscapeVisibilityToggle(
                            isToggleActive = true,
                            isToggledOn = !state.visibility.isVisible
                        )
                    )
                }

                is Event.OnKeyboardVisibilityUpdated -> {
                    // Showing the keyboard suspends the toggle and hiding it resumes it. Example
                    // in landscape: toggled on and visible, keyboard shows, so the toggle is
                    // inactive and isVisible is false; keyboard hides, so the toggle is active
                    // again and isToggledOn, still true, makes it visible.
                    val visibilityToggle = visibilityParams.visibilityToggle
                    visibilityParams.copy(
                        isKeyboardVisible = event.isKeyboardVisible,
                        visibilityToggle = visibilityToggle.copy(
                            isToggleActive = !event.isKeyboardVisible
                        )
                    )
                }

                is Event.OnCommunityHighlightVisibilityUpdated -> {
                    // Same suspend and resume pattern as the keyboard branch, driven by the
                    // highlight flag.
                    val visibilityToggle = visibilityParams.visibilityToggle
                    visibilityParams.copy(
                        isHighlightVisible = event.isHighlightVisible,
                        visibilityToggle = visibilityToggle.copy(
                            isToggleActive = !event.isHighlightVisible
                        )
                    )
                }

                Event.OnError ->
                    visibilityParams.copy(isError = true, position = HeaderPosition.Gone)
            }

            noAction(
                State(
                    visibilityParams = updatedVisibilityParams,
                    visibility = updatedVisibilityParams.visibilityFromParams()
                )
            )
        }
    )

    /**
     * Landscape places the header under the chat header; portrait places it inside.
     */
    private val newPosition: HeaderPosition
        get() = if (experience.isLandscapeMode(activity)) {
            HeaderPosition.UnderChatHeader
        } else {
            HeaderPosition.InsideChatHeader
        }

    /**
     * Portrait ignores the toggle and the highlight, and only the keyboard hides the header there.
     */
    private fun VisibilityParams.visibilityFromParams(): LeaderboardHeaderVisibility {
        val isVisible = when {
            isLoaded && !isError -> when {
                isLandscape -> when {
                    visibilityToggle.isToggleActive -> visibilityToggle.isToggledOn
                    // Reached only while the toggle is suspended, meaning the keyboard or
                    // highlight just appeared.
                    isHighlightVisible || isKeyboardVisible -> false
                    else -> true
                }
                isKeyboardVisible -> false
                else -> true
            }
            else -> false
        }

        // Position picks which entry point carries the visibility. UnderChatHeader drives both
        // button flags, and InsideChatHeader drives header replacement and the extensions entry.
        // Gone turns all four off.
        return LeaderboardHeaderVisibility(
            isVisible = isVisible,
            buttonViewState = LeaderboardButtonViewState(
                position == HeaderPosition.UnderChatHeader,
                position == HeaderPosition.UnderChatHeader && isVisible,
            ),
            shouldReplaceChatHeader = position == HeaderPosition.InsideChatHeader,
            shouldShowLeaderboardsExtensionsEntry =
                position == HeaderPosition.InsideChatHeader && isVisible,
        )
    }

    /**
     * Emits whatever the state machine emits on each reduce; no filtering of repeated equal values
     * is applied here.
     */
    fun observeVisibility(): Flowable<LeaderboardHeaderVisibility> =
        stateMachine.observeState().map { it.visibility }

    fun onLeaderboardsLoaded() = stateMachine.pushEvent(Event.OnLoaded)

    fun onLeaderboardsError() = stateMachine.pushEvent(Event.OnError)

    fun onConfigurationUpdated() = stateMachine.pushEvent(Event.OnConfigurationUpdated)

    fun onKeyboardVisibilityUpdated(isKeyboardVisible: Boolean) {
        stateMachine.pushEvent(Event.OnKeyboardVisibilityUpdated(isKeyboardVisible))
    }

    fun onCommunityHighlightVisibilityUpdated(isHighlightVisible: Boolean) {
        stateMachine.pushEvent(Event.OnCommunityHighlightVisibilityUpdated(isHighlightVisible))
    }

    /**
     * Has an effect only when the header is in landscape and the toggle is active at reduce time;
     * otherwise the new toggle values are stored but not used.
     */
    fun onToggleLeaderboardRequested() =
        stateMachine.pushEvent(Event.OnToggleVisibilityRequested)
}
