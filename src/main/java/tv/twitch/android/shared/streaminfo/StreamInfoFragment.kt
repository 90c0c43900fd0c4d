/*
 * Shows a channel's stream info as a dialog fragment whose content is driven by an injected
 * presenter. The presenter is registered for lifecycle events in onCreate and then attached to a
 * newly inflated view delegate in onCreateView, so both steps depend on it already being injected.
 * The companion's create packs the channel info and an optional medium into the arguments bundle.
 */
package tv.twitch.android.shared.streaminfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.channel.ChannelInfo

class StreamInfoFragment : TwitchDaggerDialogFragment() {

    @Inject lateinit var experience: Experience
    @Inject lateinit var streamInfoPresenter: StreamInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(streamInfoPresenter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // If the dialog has no window, no animation style is set. Otherwise phones slide up, and
        // other form factors use the overshoot-anticipate variant.
        val window = dialog.window
        val attributes: WindowManager.LayoutParams? = window?.attributes
        if (attributes != null) {
            attributes.windowAnimations = when (experience.isPhone()) {
                true -> R.style.SlideUpDialog
                false -> R.style.OverShootAnticipateSlideUpDialog
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate = StreamInfoViewDelegate.create(inflater, container)
        streamInfoPresenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object {
        fun create(channelInfo: ChannelInfo, medium: String?) =
            StreamInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("channelInfo", channelInfo)
                    // A null medium leaves the "medium" key absent instead of storing null.
                    medium?.let {
                        putString("medium", medium)
                    }
                }
            }

        /**
         * For example, channel "foo" gives "StreamInfoFragment-foo", so each channel gets a
         * distinct tag.
         */
        fun buildTag(channelName: String): String {
            return "StreamInfoFragment-$channelName"
        }
    }
}
