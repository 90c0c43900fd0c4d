/*
 * Shows or hides a video's options menu from the presenter's state. Hidden hides the whole view.
 * OptionsShown sets each option's view visible or not and gives it a click handler that emits
 * OptionClicked with that option's type and video. Factory inflates the menu layout and wraps it
 * in a new delegate.
 */
package tv.twitch.android.shared.videos.list.optionsmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.videos.list.R

class VideoMoreOptionsMenuViewDelegate(
    context: Context,
    contentView: View
) : RxViewDelegate<VideoMoreOptionsMenuPresenter.State, VideoMoreOptionsMenuViewDelegate.Event>(
    context,
    contentView
) {

    override fun render(state: VideoMoreOptionsMenuPresenter.State) {
        when (state) {
            is VideoMoreOptionsMenuPresenter.State.Hidden -> hide()
            is VideoMoreOptionsMenuPresenter.State.OptionsShown -> renderOptions(state.options)
        }
    }

    private fun renderOptions(options: Iterable<VideoMenuOption>) {
        for (option in options) {
            // Each option type names a view that already exists in the inflated layout, so
            // rendering only toggles and rewires those views and never adds new ones.
            val optionView: View = contentView.findViewById(option.optionType.viewResId)
            optionView.visibilityForBoolean(option.isVisible)
            // The listener is replaced on every render, so a click always reports the option and
            // video from the most recent state.
            optionView.setOnClickListener {
                eventDispatcher.pushEvent(Event.OptionClicked(option.optionType, option.vodModel))
            }
        }
        // The menu is shown only after every option view has been configured, so it never appears
        // with stale visibility.
        show()
    }

    class Factory @Inject constructor() {
        fun create(
            context: Context,
            group: ViewGroup? = null
        ): VideoMoreOptionsMenuViewDelegate {
            // attachToRoot is false, so the returned view is not added to the group; the caller
            // must attach it.
            val rootView = LayoutInflater.from(context).inflate(R.layout.video_options_menu, group, false)
            return VideoMoreOptionsMenuViewDelegate(context, rootView)
        }
    }

    sealed class Event : ViewDelegateEvent {
        data class OptionClicked(val optionType: VideoMenuOptionType, val vodModel: VodModel) : Event()
    }
}
