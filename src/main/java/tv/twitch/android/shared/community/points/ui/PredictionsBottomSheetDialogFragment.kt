/*
 * Shows the prediction menu in a bottom sheet: the injected presenter is registered for lifecycle
 * events on attach, then bound to a newly inflated view delegate when the view is created.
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
import tv.twitch.android.shared.community.points.presenters.PredictionBottomSheetMenuPresenter
import tv.twitch.android.shared.community.points.viewdelegate.PredictionBottomSheetMenuViewDelegate
import tv.twitch.android.util.NullableUtils

class PredictionsBottomSheetDialogFragment : DaggerBottomSheetDialogFragment() {

    companion object

    @Inject lateinit var presenter: PredictionBottomSheetMenuPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate =
            PredictionBottomSheetMenuViewDelegate(inflater.context, container)
        // The presenter is attached, and given its dismiss hook, only when both the event id
        // string and the ChannelInfo parcelable are in the arguments; otherwise the unbound
        // delegate view is returned.
        NullableUtils.ifNotNull(
            arguments?.getString("stringPredictionEventId"),
            arguments?.getParcelable<ChannelInfo>(
                "channelInfo"
            )
        ) { predictionEventId, channelInfo ->
            presenter.attach(viewDelegate, predictionEventId, channelInfo)
            // Lets the presenter close this sheet.
            presenter.addDismissListener {
                dismiss()
            }
        }
        return viewDelegate.contentView
    }

}
