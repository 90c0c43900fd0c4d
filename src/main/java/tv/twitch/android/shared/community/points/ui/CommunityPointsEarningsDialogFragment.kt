/*
 * Shows a bottom sheet that tells the user how community points are earned, built from an earnings
 * parcelable and a points name stored in the fragment arguments. The injected presenter is
 * registered for lifecycle events when the fragment attaches. Each onCreateView then creates a
 * fresh view delegate, attaches the presenter to it, gives the presenter a dismiss callback and
 * pushes a Visible state that carries both argument values.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.models.communitypoints.CommunityPointsEarnings
import tv.twitch.android.shared.community.points.presenters.CommunityPointsEarningPresenter
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEarningsViewDelegate

class CommunityPointsEarningsDialogFragment : DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: CommunityPointsEarningPresenter

    @Inject
    lateinit var experience: Experience

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must already be injected by this point, because reading an unset lateinit
        // property throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate =
            CommunityPointsEarningsViewDelegate.create(inflater.context, container, experience)
        // Both arguments are required. A missing bundle or key throws IllegalStateException
        // through error(), so the dialog cannot be shown without them.
        val earnings =
            arguments?.getParcelable<CommunityPointsEarnings>(EARNINGS) ?: error("Earnings argument cannot be null")
        val communityPointsName = arguments?.getString(POINTS_NAME) ?: error("Points name cannot be null")

        presenter.attach(viewDelegate)
        // When the presenter asks to dismiss, this dialog closes itself.
        presenter.addDismissListener {
            dismiss()
        }
        presenter.pushState(
            CommunityPointsEarningPresenter.State.Visible(
                earnings,
                communityPointsName
            )
        )

        return viewDelegate.contentView
    }

    companion object {
        /**
         * These are the argument bundle keys. The values must be stored under these exact strings
         * to be found in onCreateView.
         */
        private const val EARNINGS = "parcelableCommunityPointsEarnings"
        private const val POINTS_NAME = "stringCommunityPointsName"
    }
}
