/*
 * Shows a bottom sheet whose view is built by a CommunityPointsBottomSheetViewDelegate and driven
 * by the injected presenter, which is registered for lifecycle events on attach and bound to the
 * view in onCreateView.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.community.points.presenters.CommunityPointsBottomSheetPresenter
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsBottomSheetViewDelegate

class CommunityPointsBottomSheetDialogFragment : DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: CommunityPointsBottomSheetPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = CommunityPointsBottomSheetViewDelegate(inflater.context, container)
        // With no arguments or no ChannelInfo under "channelInfo", the view is still returned, but
        // the presenter is never attached and no dismiss listener is set, so the presenter cannot
        // close the sheet.
        arguments?.getParcelable<ChannelInfo>("channelInfo")?.let {
            presenter.attach(viewDelegate, it)
            presenter.addDismissListener { dismiss() }
        }

        return viewDelegate.contentView
    }

    companion object
}
