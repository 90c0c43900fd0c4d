/*
 * Sets out the contract for a leaderboard presenter that the rest of the app drives. Callers
 * attach a header container and a pager display. They forward keyboard, button-click,
 * picture-in-picture and back-press input. They subscribe to two streams: user requests as Event,
 * and the leaderboard button's view state.
 */
package tv.twitch.android.shared.leaderboards

import io.reactivex.Flowable
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerDisplay

interface ILeaderboardsPresenter : BackPressListener {
    fun attachLeaderboardsHeaderContainer(container: ViewDelegateContainer)

    fun attachLeaderboardPagerDisplayer(pagerDisplay: LeaderboardsPagerDisplay)

    fun observeLeaderboardEvents(): Flowable<Event>

    fun observeLeaderboardButtonStateEvents(): Flowable<LeaderboardButtonViewState>

    fun onKeyboardVisibilityChange(keyboardVisible: Boolean)

    fun onLeaderboardsButtonClick()

    fun onPictureInPictureModeRequested()

    /**
     * Requests that leave the leaderboard, such as starting a bits or gift-sub flow or opening a
     * user, and that the subscriber must carry out.
     */
    sealed class Event {
        object SendBitsFlowRequested : Event()
        data class GiftSubFlowRequested(val buttonText: StringResource) : Event()
        data class UsernameClicked(val username: String) : Event()
    }
}
