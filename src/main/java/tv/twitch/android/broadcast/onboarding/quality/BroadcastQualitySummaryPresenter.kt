/*
 * Turns stream quality parameters into state for the summary view. Each updateSummary call pairs
 * the parameters with the hourly data estimate that StreamQualityHelper derives from them, then
 * pushes that as the new state, and the init block has every state change rendered onto the
 * attached view delegate.
 */
package tv.twitch.android.broadcast.onboarding.quality

import javax.inject.Inject
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class BroadcastQualitySummaryPresenter @Inject constructor(private val streamQualityHelper: StreamQualityHelper) : RxPresenter<BroadcastQualitySummaryPresenter.State, BroadcastQualitySummaryViewDelegate>() {
    init {
        renderViewOnStateChange()
    }

    /**
     * Only params.bitrate goes to the helper, so the traffic figure changes with bitrate alone.
     */
    fun updateSummary(params: StreamQualityParams) {
        pushState(
            State.QualityParamsUpdated(
                qualityParams = params,
                mbPerHour = streamQualityHelper.calculateNetworkTrafficPerHour(params.bitrate)
            )
        )
    }

    sealed class State : PresenterState, ViewDelegateState {
        data class QualityParamsUpdated(val qualityParams: StreamQualityParams, val mbPerHour: Int) :
            State()
    }
}
