/*
 * Events from the music tag selection view; only AddTagClicked exists.
 */
package tv.twitch.android.shared.tags

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class SelectedTagsEvent: ViewDelegateEvent {
    object AddTagClicked : SelectedTagsEvent()
}
