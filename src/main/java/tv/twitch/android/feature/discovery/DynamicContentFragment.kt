/*
 * Hands the lifecycle and view of a content-list screen to a presenter. onCreate registers the
 * presenter for lifecycle events. onCreateView builds a list delegate with item spacing, a
 * per-section span count and an empty-state message, then attaches it to the presenter with two
 * bottom sheet delegates. Scroll-to-top and back presses go straight to the presenter. The nested
 * Discovery subclass gets its presenter by injection, sets the Discover page title and runs the
 * options menu through a menu helper.
 */
package tv.twitch.android.feature.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.fragments.ScrollableTab
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

abstract class DynamicContentFragment : TwitchDaggerFragment(), ScrollableTab, BackPressListener {
    abstract val presenter: DynamicContentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // A new delegate is built on every onCreateView, so the presenter is given a fresh view
        // each time the fragment's view is recreated.
        val delegate = ContentListViewDelegate.createCustom(
            layoutInflater,
            container,
            ListViewDelegateConfig.custom(
                ListOrGridSpacingItemDecoration(context),
                SpanCountStrategy.PerSection,
                1
            ),
            NoContentConfig(
                drawableRes = R.drawable.notlikethis,
                title = context.getString(StringsR.string.content_list_empty_header),
                body = context.getString(StringsR.string.content_list_empty)
            )
        )
        // The plain bottom sheet and the recommendation feedback sheet are created here alongside
        // the list, and all three are handed to the presenter together.
        presenter.attachViewDelegate(
            delegate,
            BottomSheetBehaviorViewDelegate.inflate(inflater),
            RecommendationFeedbackBottomSheetViewDelegate(context))

        return delegate.contentView
    }

    override fun scrollToTop() {
        presenter.scrollToTop()
    }

    override fun onBackPressed(): Boolean {
        // The result is whatever the presenter reports, so the presenter alone decides whether
        // this screen consumes the back press.
        return presenter.onBackPressed()
    }

    class Discovery : DynamicContentFragment(), DestinationProvider {
        @Inject
        override lateinit var presenter: DynamicContentPresenter

        @Inject
        lateinit var menuHelper: ViewerModeMenuHelper

        override fun getDestination(): Destinations = Destinations.Discover

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Without this call the framework would not invoke onCreateOptionsMenu or
            // onPrepareOptionsMenu for this fragment.
            setHasOptionsMenu(true)
        }

        override fun onResume() {
            super.onResume()

            // Set in onResume rather than onCreate so the title is applied again each time the
            // screen comes back to the foreground.
            setPageTitle(StringsR.string.discover_tab_title)
        }

        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            super.onCreateOptionsMenu(menu, inflater)

            menuHelper.inflate(menu, inflater)
        }

        override fun onPrepareOptionsMenu(menu: Menu) {
            super.onPrepareOptionsMenu(menu)

            menuHelper.onPrepareMenu(menu)
        }

        /**
         * Selection is handled entirely by the helper and super is not consulted.
         */
        override fun onOptionsItemSelected(item: MenuItem): Boolean = menuHelper.onOptionsItemSelected(item)

        companion object
    }
}
