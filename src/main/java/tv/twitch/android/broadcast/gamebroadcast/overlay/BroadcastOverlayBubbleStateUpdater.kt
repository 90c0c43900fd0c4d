/*
 * Keeps the floating bubble's view model in step with broadcast events and maps the presenter
 * state to a view state with its animation info. updateBubbleViewModel returns a copied model for
 * each event. presenterStateToViewState then reads that model from the presenter state, builds the
 * icon, tint and overlay visibility through bubbleViewModelToAnimationInfo, and picks the view
 * variant. An ended-with-error state outranks a muted mic, which outranks the per-state views.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import javax.inject.Inject

import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlert
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertViewModelFactory
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayBubblePresenter.BubbleViewModel
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayBubblePresenter.State
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayBubblePresenter.UpdateEvent
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayBubbleViewDelegate.BubbleAnimationInfo
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayBubbleViewDelegate.State as State2

class BroadcastOverlayBubbleStateUpdater @Inject constructor(private val alertViewModelFactory: StreamControlsAlertViewModelFactory) {

    fun updateBubbleViewModel(bubbleViewModel: BubbleViewModel, update: UpdateEvent) : BubbleViewModel {
        return when(update) {
            is UpdateEvent.BroadcastErrorOccurred -> {
                // Sets the error flag only; it stays set until AlertOverridingCleared resets it.
                bubbleViewModel.copy(isShowingError = true)
            }
            is UpdateEvent.StreamControlsOnboardingVisibilityChanged -> {
                bubbleViewModel.copy(showStreamControlsOnboarding = update.showStreamControlsOnboarding)
            }
            is UpdateEvent.StreamControlsExpandedStateChanged -> {
                // Any expand or collapse discards the unread-chat flag and the badge, so a badge
                // from before the change is not shown afterwards.
                bubbleViewModel.copy(
                    isOverlayExpanded = update.isExpanded,
                    hasUnreadChatMessages = false,
                    alertBadgeResId = null
                )
            }
            is UpdateEvent.StreamControlsFeedbackFormVisibilityChanged -> {
                bubbleViewModel.copy(isShowingFeedback = update.isShowingFeedback)
            }
            is UpdateEvent.StreamControlsAlertReceived -> {
                // Alerts that arrive while the overlay is expanded leave the model unchanged, so
                // no badge builds up behind the open controls.
                if (!bubbleViewModel.isOverlayExpanded) {
                    val resId = alertViewModelFactory.parseStreamControlsAlertForIconResource(update.alert)
                    when (update.alert) {
                        is StreamControlsAlert.ChatMessage -> {
                            // A filtered chat message only marks unread chat and drops any badge;
                            // an unfiltered one shows its own icon as the badge and clears the
                            // unread flag.
                            if (update.alert.isFiltered) {
                                bubbleViewModel.copy(hasUnreadChatMessages = true, alertBadgeResId = null)
                            } else {
                                bubbleViewModel.copy(alertBadgeResId = resId, hasUnreadChatMessages = false)
                            }
                        }
                        is StreamControlsAlert.ActivityFeedAlert -> {
                            bubbleViewModel.copy(alertBadgeResId = resId)
                        }
                    }
                } else {
                    bubbleViewModel
                }
            }
            is UpdateEvent.StreamControlsAlertCleared -> {
                bubbleViewModel.copy(alertBadgeResId = null)
            }
            is UpdateEvent.BroadcastingStatusChanged -> {
                // The model has nothing to change here; the streaming status is carried by the
                // presenter State variant.
                bubbleViewModel
            }
            is UpdateEvent.AlertOverridingCleared -> {
                // Clears both override flags at once, ending the error display and the mute
                // display together.
                bubbleViewModel.copy(isShowingError = false, isShowingMuted = false)
            }
            is UpdateEvent.MicMuted -> {
                bubbleViewModel.copy(isShowingMuted = true)
            }
        }
    }

    fun presenterStateToViewState(state: State) : State2 {
        val animInfo = bubbleViewModelToAnimationInfo(state)
        // Checked before the mute flag, so an ended broadcast shows the error view even while
        // muted.
        return if (state is State.BroadcastEndedWithError) {
            State2.BroadcastingError(animInfo)
        } else if (state.bubbleViewModel.isShowingMuted) {
            // When expanded, the mute view keeps the computed close icon and uses the plain
            // stroke. When collapsed, the icon is swapped for a white disabled microphone on the
            // error stroke.
            if (state.bubbleViewModel.isOverlayExpanded) {
                State2.MicMuted(
                    animInfo,
                    R.drawable.bg_circle_stroke
                )
            } else {
                State2.MicMuted(
                    animInfo.copy(
                        bubbleIconRes = tv.twitch.android.core.resources.R.drawable.ic_microphone_disabled,
                        iconTintColorRes = tv.twitch.android.core.resources.R.color.white
                    ),
                    R.drawable.bg_circle_stroke_error
                )
            }
        } else {
            when (state) {
                is State.BroadcastStreaming -> {
                    // The flag is true only when the overlay is collapsed with no unread chat and
                    // no badge; for example, it becomes false as soon as a badge id is set.
                    State2.Broadcasting(
                        animInfo,
                        !(state.bubbleViewModel.isOverlayExpanded ||
                                state.bubbleViewModel.hasUnreadChatMessages || state.bubbleViewModel.alertBadgeResId != null)
                    )
                }
                is State.BroadcastUnstable -> {
                    State2.BroadcastUnstable(animInfo)
                }
                is State.NotBroadcasting -> {
                    State2.NotBroadcasting(animInfo, state.bubbleViewModel.showStreamControlsOnboarding)
                }
                is State.BroadcastEndedWithError -> {
                    State2.BroadcastingError(animInfo)
                }
            }
        }
    }

    private fun bubbleViewModelToAnimationInfo(state: State): BubbleAnimationInfo {
        var iconTintResId: Int? = null
        // Starts from the onboarding flag; the branches below may overwrite it, and the unstable
        // and error branches test this starting value.
        var overlaysVisible = state.bubbleViewModel.showStreamControlsOnboarding
        // An expanded overlay shows a white close icon with overlays visible, unless the feedback
        // form is showing, in which case the state branches decide.
        val icon = if (state.bubbleViewModel.isOverlayExpanded && !state.bubbleViewModel.isShowingFeedback) {
            iconTintResId = tv.twitch.android.core.resources.R.color.white
            overlaysVisible = true
            tv.twitch.android.core.resources.R.drawable.ic_close
        } else {
            when (state) {
                is State.BroadcastStreaming -> {
                    // A badge outranks unread chat. Unread chat shows a white chat icon, and with
                    // neither the bubble has no icon and overlays are hidden.
                    if (state.bubbleViewModel.alertBadgeResId != null) {
                        iconTintResId = tv.twitch.android.core.resources.R.color.white
                        overlaysVisible = true
                        state.bubbleViewModel.alertBadgeResId
                    } else if (state.bubbleViewModel.hasUnreadChatMessages) {
                        iconTintResId = tv.twitch.android.core.resources.R.color.white
                        overlaysVisible = false
                        tv.twitch.android.core.resources.R.drawable.ic_chat_show
                    } else {
                        overlaysVisible = false
                        null
                    }
                }
                is State.NotBroadcasting -> {
                    // Not broadcasting never sets an icon; overlays show for onboarding or for the
                    // feedback form.
                    overlaysVisible = state.bubbleViewModel.showStreamControlsOnboarding || state.bubbleViewModel.isShowingFeedback
                    null
                }
                is State.BroadcastUnstable -> {
                    // The black warning icon appears only when onboarding is not showing; with
                    // onboarding visible, the icon is null and overlays stay visible.
                    if (!overlaysVisible) {
                        overlaysVisible = false
                        iconTintResId = tv.twitch.android.core.resources.R.color.black
                        tv.twitch.android.core.resources.R.drawable.ic_warning
                    } else {
                        null
                    }
                }
                is State.BroadcastEndedWithError -> {
                    // Follows the same rule as the unstable case, with a white error icon.
                    if (!overlaysVisible) {
                        overlaysVisible = false
                        iconTintResId = tv.twitch.android.core.resources.R.color.white
                        tv.twitch.android.core.resources.R.drawable.ic_error
                    } else {
                        null
                    }
                }
            }
        }
        return BubbleAnimationInfo(overlaysVisible, icon, iconTintResId)
    }
}
