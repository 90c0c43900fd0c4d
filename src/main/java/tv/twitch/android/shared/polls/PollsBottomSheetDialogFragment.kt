/*
 * Shows the polls options bottom sheet. It inflates a PollsOptionsViewDelegate, hands that
 * delegate and the ChannelInfo from the fragment arguments to the injected presenter, and returns
 * the delegate's view as the sheet content.
 */
package tv.twitch.android.shared.polls

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.models.channel.ChannelInfo

class PollsBottomSheetDialogFragment : DaggerBottomSheetDialogFragment() {

    @Inject lateinit var presenter: PollsOptionsPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lateinit presenter must already be injected here, or this access throws; registering
        // ties the presenter to this fragment's lifecycle events.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate = PollsOptionsViewDelegate(inflater.context, container)
        // Without a ChannelInfo under KEY_CHANNEL_INFO, the presenter is never attached. The sheet
        // still shows, but no one listens to its taps.
        arguments?.getParcelable<ChannelInfo>(KEY_CHANNEL_INFO)?.let {
            presenter.attach(viewDelegate, it)
            // The presenter calls this after each handled tap, so every action closes the sheet.
            presenter.addDismissListener { dismiss() }
        }
        return viewDelegate.contentView
    }

    companion object {
        private const val KEY_CHANNEL_INFO = "channelInfo"
    }
}
