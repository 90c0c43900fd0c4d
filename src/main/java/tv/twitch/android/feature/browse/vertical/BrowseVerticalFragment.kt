/*
 * Shows one browse vertical as a single-column content list, with a presenter doing the work.
 * Injection supplies the presenter and the display title. onCreate registers the presenter for
 * lifecycle events, onCreateView builds the views and attaches them to it, and onResume sets the
 * page title.
 */
package tv.twitch.android.feature.browse.vertical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

class BrowseVerticalFragment : TwitchDaggerFragment(), DestinationProvider {

    @Inject lateinit var presenter: BrowseVerticalPresenter
    @Inject @field:Named(BrowseVerticalPresenter.Companion.NamedObjects.VERTICAL_DISPLAY_TITLE) internal lateinit var verticalDisplayTitle: String

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is used here, so injection must already be complete when onCreate runs.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val bottomSheet = BottomSheetBehaviorViewDelegate.inflate(inflater)
        val itemVieweInfoView = RecommendationFeedbackBottomSheetViewDelegate(inflater.context, container)
        // Items are laid out one per row with spacing added by the decoration.
        val viewDelegate = ContentListViewDelegate.createCustom(inflater, container, ListViewDelegateConfig
                .custom(
                    itemDecoration = ListOrGridSpacingItemDecoration(inflater.context),
                    spanCountStrategy = SpanCountStrategy.singleColumn
                )
        )

        // The bottom sheet and the feedback view are passed only to the presenter and are not part
        // of the returned view.
        presenter.attachViewDelegate(viewDelegate, bottomSheet, itemVieweInfoView)

        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()

        // The title is set on every resume, so it is restored when the user comes back to this
        // screen.
        setPageTitle(verticalDisplayTitle)
    }

    override fun getDestination(): Destinations = Destinations.Vertical
}
