/*
 * Decides where broadcast setup goes next each time the screen becomes active. It waits for the
 * requirements provider's first settled requirement. An unmet requirement is routed to its own
 * screen. Eligibility instead fetches the channel's broadcast info and the selected category
 * together and turns them into stream control parameters. The ingest test result used for quality
 * and server comes from the requirement first, then from the injected value, then from the
 * broadcasting defaults.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsParams
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryRepository
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider
import tv.twitch.android.broadcast.routers.GameBroadcastingRouter
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher
import tv.twitch.android.util.mainThread

/**
 * Preselects the game the activity was opened with and moves on to the first unmet requirement,
 * as BroadcastActivity's update read them (a second update would find the network address the
 * first one saved and never ask for the quality settings). When none is left, the stream controls
 * open with the channel's saved title and language, the selected category and the user's (or the
 * recommended) quality, and the selected game is launched.
 */
class GameBroadcastUpdatingRequirementsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val gameBroadcastRequirementsProvider: GameBroadcastRequirementsProvider,
    private val broadcastRouter: InternalBroadcastRouter,
    private val gameBroadcastSetupTracker: GameBroadcastSetupTracker,
    private val streamInfoFetcher: StreamInfoFetcher,
    private val selectedCategoryRepository: GameBroadcastCategoryRepository,
    private val userQualitySettingsProvider: UserQualitySettingsProvider,
    private val gameBroadcastingRouter: GameBroadcastingRouter,
    private val broadcastingSharedPreferences: BroadcastingSharedPreferences,
    private val streamQualityHelper: StreamQualityHelper,
    private val ingestTestResult: IngestTestResult?,
    @Named(IntentExtras.StringGameId) private val preSelectedGameId: String?
) : RxPresenter<PresenterState, GameBroadcastUpdatingRequirementsViewDelegate>() {

    override fun onActive() {
        super.onActive()
        // The preselection result is not used here; the subscription only triggers it.
        asyncSubscribe(selectedCategoryRepository.maybePreselectCategory(), DisposeOn.INACTIVE) {}
        // Pending values mean the requirements are still being refreshed, so they are skipped.
        // take(1) then acts on the first settled requirement only, so one activation routes or
        // starts the stream at most once.
        directSubscribe(
            gameBroadcastRequirementsProvider.observeNextRequirement()
                .filter { it !is GameBroadcastRequirement.RequirementsUpdatePending }
                .take(1)
                .mainThread(),
            DisposeOn.INACTIVE
        ) { requirement ->
            if (requirement is GameBroadcastRequirement.EligibleToStream) {
                // Example: an eligible requirement without a result, with no injected result
                // either, falls through to the default ingest parameters.
                startStream(requirement.ingestTestResult ?: ingestTestResult ?: BroadcastingConstants.DEFAULT_INGEST_PARAMS)
            } else {
                broadcastRouter.routeToRequirement("GameBroadcastUpdatingRequirementsFragmentTag", requirement)
            }
        }
    }

    private fun startStream(result: IngestTestResult) {
        // Both values are needed, so they are zipped into a pair. firstOrError takes the category
        // that is currently selected and fails if the stream completes without one.
        asyncSubscribe(
            streamInfoFetcher.fetchBroadcastInfo()
                .zipWith(selectedCategoryRepository.observeSelectedCategoryModel().firstOrError()) { info, category -> info to category },
            DisposeOn.INACTIVE
        ) { (info, category) -> openStreamControls(info, category, result) }
    }

    private fun openStreamControls(info: BroadcastInfoResponse, category: GameBroadcastCategoryModel, result: IngestTestResult) {
        // The recommended quality is used twice: as the quality when the user has saved none, and
        // as the recommendation passed beside it.
        val recommendedQuality = streamQualityHelper.getRecommendedQuality(result.ingestedBitrate)
        // The title falls back from the saved settings to the last broadcast, then to an empty
        // string; the language falls back to Other.
        gameBroadcastingRouter.openStreamControls(
            StreamControlsParams(
                ScreenCaptureParams(
                    StartBroadcastParams(
                        info.channelModel.id,
                        category.category,
                        info.broadcastSettings?.title ?: info.lastBroadcast?.title ?: "",
                        (info.broadcastSettings?.language ?: BroadcasterLanguage.Other).apiValue,
                        null
                    ),
                    userQualitySettingsProvider.getGameBroadcastQualityParams() ?: recommendedQuality,
                    result.ingestServer,
                    recommendedQuality
                ),
                !broadcastingSharedPreferences.hasShownStreamControlsOnboarding
            )
        )
        // The flag is written after the parameters have read it, so the first opening shows the
        // controls onboarding and every later one skips it. Swapping these two steps would mean
        // the onboarding never shows.
        broadcastingSharedPreferences.hasShownStreamControlsOnboarding = true
        broadcastRouter.exitMobileBroadcasting()
        // Exiting mobile broadcasting happens either way. Only a category with a package name
        // launches its game, and that launch is tracked just before it happens.
        category.gamePackageName?.let {
            gameBroadcastSetupTracker.trackLaunchSelectedGame(category.category)
            broadcastRouter.launchAppWithPackageName(it)
        }
    }
}
