/*
 * Hosts the category picker screen and drives it through an injected presenter. The presenter is
 * registered for lifecycle events in onCreate, before onCreateView creates and attaches its view
 * delegate. Back presses are passed on to the presenter.
 */
package tv.twitch.android.broadcast.onboarding.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import javax.inject.Inject

/**
 * Displays a list of game categories for the user to select from.
 */
class GameBroadcastCategoryFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var presenter: GameBroadcastCategoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, before onCreateView runs, so the presenter sees lifecycle events from
        // creation onward.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDelegate = GameBroadcastCategoryViewDelegate(inflater, container)
        // Each onCreateView builds a fresh delegate, so a recreated view is attached anew.
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()

        setPageTitle(R.string.game_broadcast_category_fragment_title)
    }

    override fun onBackPressed() = presenter.onBackPressed()

    companion object
}
