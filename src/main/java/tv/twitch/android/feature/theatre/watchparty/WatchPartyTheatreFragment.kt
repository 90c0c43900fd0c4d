/*
 * Hosts the watch party theatre screen as a fragment and hands nearly all behaviour to an injected
 * WatchPartyTheatrePresenter. The presenter is registered for lifecycle events in onCreate. In
 * onCreateView it gets a freshly made view delegate, whose content view becomes the fragment's
 * view. Back presses, player size queries and shrink or expand requests go to the presenter, and
 * the fragment returns its answers, while popping the player out does nothing. The insets helper
 * is wired to each new view and cleaned up when that view is destroyed.
 */
package tv.twitch.android.feature.theatre.watchparty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.models.Playable
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.shared.player.routing.MiniPlayerHandler

class WatchPartyTheatreFragment :
    TwitchDaggerFragment(),
    BackPressListener,
    MiniPlayerHandler,
    LegacyPlayerSizeProvider {
    @Inject
    lateinit var mActivityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

    @Inject
    internal lateinit var watchPartyTheatrePresenter: WatchPartyTheatrePresenter

    override fun getPlayableModel(): Playable? = watchPartyTheatrePresenter.getPlayableModel()

    override val currentPlayerSize: PlayerSize
        get() = watchPartyTheatrePresenter.getPlayerSize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate, before any view exists, lets the presenter follow the fragment
        // lifecycle from creation onward.
        registerForLifecycleEvents(watchPartyTheatrePresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = inflater.context
        val viewDelegate = WatchPartyTheatreViewDelegate.create(context, container)
        watchPartyTheatrePresenter.attach(viewDelegate)
        viewDelegate.useActivityWindowInsetsListenerHelper(mActivityWindowInsetsListenerHelper)
        return viewDelegate.contentView
    }

    override fun onDestroyView() {
        mActivityWindowInsetsListenerHelper.cleanUp()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        return watchPartyTheatrePresenter.onBackPressed()
    }

    override fun shrinkPlayer(): Boolean {
        return watchPartyTheatrePresenter.shrinkPlayer()
    }

    override fun expandPlayer(): Boolean {
        return watchPartyTheatrePresenter.expandPlayer()
    }

    override fun popOutPlayer() {
        // intentional no-op
    }

    companion object
}
