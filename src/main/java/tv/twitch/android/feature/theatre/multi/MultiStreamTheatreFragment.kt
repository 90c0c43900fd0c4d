/*
 * Hosts the multi-stream theatre screen and hands its work to MultiStreamPresenter. onCreate
 * registers the presenter for lifecycle events. onCreateView builds a MultiStreamViewDelegate,
 * nests a player coordinator whose player views are limited to the config's maximumPlayers, and
 * only then hands the finished view to the presenter. Mini-player, back-press and window-focus
 * callbacks go to the same presenter. Squad and MultiView are identical concrete subclasses that
 * only supply the five abstract dependencies through field injection.
 */
package tv.twitch.android.feature.theatre.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.theatre.LandscapeChatLayoutController
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate
import tv.twitch.android.models.Playable
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.WindowFocusObserver
import tv.twitch.android.shared.player.routing.MiniPlayerHandler
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

abstract class MultiStreamTheatreFragment :
    TwitchDaggerFragment(),
    BackPressListener,
    MiniPlayerHandler,
    WindowFocusObserver {
    /**
     * onCreate reads this, so injection must fill the subclass's lateinit field first; otherwise
     * access throws UninitializedPropertyAccessException.
     */
    abstract val multiStreamPresenter: MultiStreamPresenter

    abstract val playerModeProvider: PlayerModeProvider

    abstract val landscapeChatHelper: LandscapeChatHelper

    abstract val multiStreamConfig: MultiStreamPresenter.MultiStreamConfig

    abstract val activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(multiStreamPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is ignored, and the view returned below is built here instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val context = inflater.context
        val multiStreamViewDelegate = MultiStreamViewDelegate.create(context, container)
        multiStreamViewDelegate.useActivityWindowInsetsListenerHelper(
            activityWindowInsetsListenerHelper
        )
        // The inflater's context is cast to FragmentActivity, which throws ClassCastException for
        // any other context.
        PlayerCoordinatorViewDelegate
            .create(
                activity = context as FragmentActivity,
                container = multiStreamViewDelegate.contentView as ViewGroup,
                playerViewDelegateFactory = { context, container ->
                    MultiStreamPlayerViewDelegate.createAndAddToContainer(
                        context = context,
                        container = container,
                        maximumPlayers = multiStreamConfig.maximumPlayers,
                        landscapeChatHelper = landscapeChatHelper
                    )
                },
                landscapeChatConfiguration = LandscapeChatLayoutController.LandscapeChatConfiguration(
                    true
                ),
                playerModeProvider = playerModeProvider,
            )
            .let { multiStreamViewDelegate.attachPlayerCoordinatorViewDelegate(it) }
        // Called after the coordinator is attached, so the presenter receives a complete view
        // tree.
        multiStreamPresenter.onViewAttached(multiStreamViewDelegate)
        return multiStreamViewDelegate.contentView
    }

    /**
     * Expanding is not supported, so this reports the request as unhandled.
     */
    override fun expandPlayer(): Boolean {
        return false
    }

    override fun shrinkPlayer(): Boolean {
        // Shrinking is handled by returning the presenter to theatre mode, and the call is always
        // reported as handled.
        multiStreamPresenter.returnToTheatreMode(true)
        return true
    }

    override fun popOutPlayer() {
        // noop
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        multiStreamPresenter.onWindowFocusChanged(hasFocus)
    }

    /**
     * The playable model comes from the presenter's live channel presenter, not from the
     * multi-stream state.
     */
    override fun getPlayableModel(): Playable? = multiStreamPresenter.liveChannelPresenter.getPlayableModel()

    override fun onDestroyView() {
        // Cleans up the insets helper that onCreateView handed to the view delegate before the
        // view goes away.
        activityWindowInsetsListenerHelper.cleanUp()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Whether back is consumed is decided entirely by the presenter.
        return multiStreamPresenter.onBackPressed()
    }

    /**
     * Same injected members as MultiView; the separate class gives it its own injection target.
     */
    class Squad : MultiStreamTheatreFragment() {
        @Inject
        override lateinit var multiStreamPresenter: MultiStreamPresenter

        @Inject
        override lateinit var playerModeProvider: PlayerModeProvider

        @Inject
        override lateinit var landscapeChatHelper: LandscapeChatHelper

        @Inject
        override lateinit var multiStreamConfig: MultiStreamPresenter.MultiStreamConfig

        @Inject
        override lateinit var activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

        companion object
    }

    /**
     * Mirrors Squad member for member, so a new abstract dependency must be added to both
     * subclasses.
     */
    class MultiView : MultiStreamTheatreFragment() {
        @Inject
        override lateinit var multiStreamPresenter: MultiStreamPresenter

        @Inject
        override lateinit var playerModeProvider: PlayerModeProvider

        @Inject
        override lateinit var landscapeChatHelper: LandscapeChatHelper

        @Inject
        override lateinit var multiStreamConfig: MultiStreamPresenter.MultiStreamConfig

        @Inject
        override lateinit var activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

        companion object
    }
}
