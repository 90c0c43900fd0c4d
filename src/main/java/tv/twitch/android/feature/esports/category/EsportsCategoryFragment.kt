/*
 * Hosts the esports category screen. In onCreate the injected presenter is registered for
 * lifecycle events. onCreateView builds the header, landing grid and bottom-sheet view delegates
 * and hands all of them to the presenter in one call. The landing view delegate's content view
 * becomes the fragment's root, and back presses are passed on to the presenter.
 */
package tv.twitch.android.feature.esports.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.esports.landing.EsportsLandingViewDelegate
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class EsportsCategoryFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var esportsCategoryPresenter: EsportsCategoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected lateinit property must already be set by this point, or reading it throws.
        registerForLifecycleEvents(esportsCategoryPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // All four delegates are created fresh each time the view is created, and they are
        // attached together, so the presenter always receives a matching set.
        val bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.inflate(inflater)
        val recommendationFeedbackBottomSheetViewDelegate = RecommendationFeedbackBottomSheetViewDelegate(inflater.context, container)
        val esportsLandingViewDelegate = EsportsLandingViewDelegate(
            inflater.context, container, R.id.esports_subdirectory_gridview)
        val esportsCategoryHeaderViewDelegate = EsportsCategoryHeaderViewDelegate(inflater.context, container)
        esportsCategoryPresenter.attachViewDelegate(esportsCategoryHeaderViewDelegate, esportsLandingViewDelegate,
            bottomSheetBehaviorViewDelegate, recommendationFeedbackBottomSheetViewDelegate)
        return esportsLandingViewDelegate.getContentView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        setEmptyPageTitle()
    }

    override fun onBackPressed(): Boolean {
        // The fragment takes no back-press action of its own.
        return esportsCategoryPresenter.onBackPressed()
    }
}
