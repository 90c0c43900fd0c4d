/*
 * Drives the follow button on a game category header: it keeps a game model, either injected or
 * fetched by name when the presenter is built, and uses it to handle taps. setViewDelegate wires
 * the click handler and shows the state cached in FollowsManager. While the presenter is active it
 * listens for follow changes and repaints the button for its own game. A tap from a logged-out
 * user opens a login prompt. A logged-in tap is tracked first, then asks to confirm an unfollow or
 * follows the game directly.
 */
package tv.twitch.android.feature.category.header

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.shared.follow.button.FollowButtonViewDelegate
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowingGameListener
import tv.twitch.android.shared.follow.button.FollowingState
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.util.IntentExtras

class GamesFollowButtonPresenter @Inject constructor(
    private val activity: Activity,
    private val followsManager: FollowsManager,
    private val dialogRouter: DialogRouter,
    private val pageViewTracker: PageViewTracker,
    @Named(IntentExtras.StringGameName) private val gameName: String,
    gameModel: GameModelBase?,
    private val gamesApi: GamesApi,
    private val loginRouter: LoginRouter,
    private val twitchAccountManager: TwitchAccountManager
) : BasePresenter(), FollowingGameListener {

    /**
     * Starts as the injected model; if that is null it is filled in later by updateGameModel, and
     * until then taps do nothing.
     */
    private var gameModel: GameModelBase? = gameModel
    private var viewDelegate: FollowButtonViewDelegate? = null

    init {
        updateGameModel()
    }

    fun setViewDelegate(viewDelegate: FollowButtonViewDelegate) {
        // Taps before the game model is known are ignored, because the click handler needs the
        // model's id.
        viewDelegate.setOnClickListener { gameModel?.let { handleClick(it) } }
        // The button shows UNKNOWN first, so a stale state is never left on screen; it is replaced
        // only when the manager returns a non-null cached state.
        viewDelegate.updateButtonState(FollowingState.UNKNOWN)
        val followingState = followsManager.getGameFollowingState(gameName)
        followingState?.let { viewDelegate.updateButtonState(it) }
        this.viewDelegate = viewDelegate
    }

    override fun onActive() {
        super.onActive()
        // Listening happens only between onActive and onInactive, so changes made while inactive
        // reach the button only through a later setViewDelegate call.
        followsManager.registerFollowingGameListener(this)
    }

    override fun onInactive() {
        super.onInactive()
        followsManager.deregisterFollowingGameListener(this)
    }

    // Loads the game model by name when none was injected
    private fun updateGameModel() {
        if (gameModel == null) {
            // The fetched model replaces the null one, which enables the click handler set in
            // setViewDelegate.
            asyncSubscribe(gamesApi.getGame(gameName)) { gameModel: GameModel -> this.gameModel = gameModel }
        }
    }

    private fun trackUiInteraction(willFollow: Boolean) {
        val itemType = if (willFollow) {
            FOLLOW_ITEM
        } else {
            UNFOLLOW_ITEM
        }
        val event = UiInteractionEvent.Builder()
            .setInteractionType("tap")
            .setScreenName(BROWSE_GAME_SCREENNAME)
            .setItemName(itemType)
            .setCellName(gameName)
            .build()
        pageViewTracker.uiInteraction(event)
    }

    private fun handleClick(gameModel: GameModelBase) {
        if (!twitchAccountManager.isLoggedIn) {
            val arguments = Bundle()
            arguments.putString("game", gameModel.name)
            arguments.putInt("destinationOrdinal", Destinations.Game.ordinal)
            loginRouter.showLoginPromptDialog(activity, LoginSource.GamesFollowButton, arguments)
        } else {
            val gameName = gameModel.name
            // Only NOT_FOLLOWED counts as a follow; for UNKNOWN this is false, so the tap is
            // tracked as an unfollow and neither branch below acts.
            val willFollowGame = followsManager.getGameFollowingState(gameName) == FollowingState.NOT_FOLLOWED
            trackUiInteraction(willFollowGame)
            // A FOLLOWED game is unfollowed only after the user confirms in the dialog.
            if (followsManager.getGameFollowingState(gameName) == FollowingState.FOLLOWED) {
                val message = activity.resources.getString(R.string.confirm_unfollow_text, gameName)
                val yes = activity.resources.getString(R.string.yes_prompt)
                val no = activity.resources.getString(R.string.no_prompt)
                // The listener is passed as the positive-button action, so choosing "no" or
                // dismissing the dialog leaves the follow unchanged.
                dialogRouter.showAlertDialog(activity, true, null, message, yes, no, DialogInterface.OnClickListener { _, _ ->
                    followsManager.unfollowGame(gameName, gameModel.id, FollowLocation.BrowseGame)
                })
            } else if (willFollowGame) {
                followsManager.followGame(gameName, gameModel.id, FollowLocation.BrowseGame)
            }
        }
    }

    override fun onFollowingGameStateChanged(gameName: String, followingState: FollowingState) {
        // Names are compared ignoring case, so an update for "chess" repaints the button of a
        // presenter built for "Chess".
        if (this.gameName.equals(gameName, ignoreCase = true)) {
            viewDelegate?.updateButtonState(followingState)
        }
    }

    companion object {
        const val FOLLOW_ITEM = "follow_game_button"
        const val UNFOLLOW_ITEM = "unfollow_game_button"
        const val BROWSE_GAME_SCREENNAME = "browse_game"
    }
}
