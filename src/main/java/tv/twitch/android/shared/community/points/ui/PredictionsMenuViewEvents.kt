/*
 * Data-free singleton events of the predictions menu: the how-to-play, terms and feedback links,
 * and reporting a prediction.
 */
package tv.twitch.android.shared.community.points.ui

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class PredictionsMenuViewEvents : ViewDelegateEvent {
    object HowToPlayLink : PredictionsMenuViewEvents()
    object TermsLink : PredictionsMenuViewEvents()
    object FeedbackLink : PredictionsMenuViewEvents()
    object ReportPrediction : PredictionsMenuViewEvents()
}
