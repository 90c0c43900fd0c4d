/*
 * Picks one leaderboard implementation, native or web view, from an experiment when it is built.
 * It then passes every interface call straight through to that choice. The chosen presenter is
 * registered as an internal lifecycle object, so this presenter's lifecycle reaches it.
 */
package tv.twitch.android.shared.leaderboards

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerDisplay
import tv.twitch.android.shared.leaderboards.webview.LeaderboardsWebViewPresenter

class LeaderboardsExperimentPresenter @Inject constructor(
    experimentHelper: ExperimentHelper,
    leaderboardsPresenter: Provider<LeaderboardsPresenter>,
    leaderboardsWebViewPresenter: Provider<LeaderboardsWebViewPresenter>
) : BasePresenter(), ILeaderboardsPresenter {

    /**
     * Assigned only in init, so the choice holds for the life of this presenter.
     */
    private var presenter: ILeaderboardsPresenter

    init {
        // Only the selected Provider's get is called: the web view presenter when the user is in
        // the on group of the binary experiment, otherwise the native one.
        val experimentPresenter: ILeaderboardsPresenter =
            if (experimentHelper.isInOnGroupForBinaryExperiment(
                    Experiment.LEADERBOARDS_IN_WEBVIEW
                )
            ) {
                leaderboardsWebViewPresenter.get()
            } else {
                leaderboardsPresenter.get()
            }

        // The cast throws if the chosen presenter does not implement LifecycleAware.
        registerInternalObjectForLifecycleEvents(experimentPresenter as LifecycleAware)
        presenter = experimentPresenter
    }

    override fun attachLeaderboardsHeaderContainer(container: ViewDelegateContainer) {
        return presenter.attachLeaderboardsHeaderContainer(container)
    }

    override fun attachLeaderboardPagerDisplayer(pagerDisplay: LeaderboardsPagerDisplay) {
        return presenter.attachLeaderboardPagerDisplayer(pagerDisplay)
    }

    override fun observeLeaderboardEvents(): Flowable<ILeaderboardsPresenter.Event> {
        return presenter.observeLeaderboardEvents()
    }

    override fun observeLeaderboardButtonStateEvents(): Flowable<LeaderboardButtonViewState> {
        return presenter.observeLeaderboardButtonStateEvents()
    }

    override fun onKeyboardVisibilityChange(keyboardVisible: Boolean) {
        return presenter.onKeyboardVisibilityChange(keyboardVisible)
    }

    override fun onLeaderboardsButtonClick() {
        return presenter.onLeaderboardsButtonClick()
    }

    override fun onPictureInPictureModeRequested() {
        presenter.onPictureInPictureModeRequested()
    }

    override fun onBackPressed(): Boolean {
        // Whether the back press was consumed is decided entirely by the chosen presenter.
        return presenter.onBackPressed()
    }

    /**
     * Redraws the leaderboard rows (e.g. after a user card closes). Only the native leaderboards
     * keep rows of their own; the web view one draws its page itself.
     */
    fun refreshLeaderboardListView() {
        (presenter as? LeaderboardsPresenter)?.refreshLeaderboardListView()
    }
}
