/*
 * Shows a dismissable sticky banner describing a watch party and turns a tap on it into opening
 * the watch party theatre. bindMetadata builds the banner text and an optional button label from
 * the metadata, renders them on the view delegate, then subscribes to that delegate's click
 * events. The button label and the click navigation both depend on the same viewer experiment
 * flag. Only one click subscription is kept, and each bind replaces it.
 */
package tv.twitch.android.feature.theatre.metadata.watchparty

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.theatre.metadata.StickyMetadataViewDelegate
import tv.twitch.android.feature.theatre.metadata.StickyMetadataViewModel
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.ifNotNull
import tv.twitch.android.watchparty.model.WatchPartyMetadataModel

class WatchPartyStickyMetadataPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val annotationSpanHelper: AnnotationSpanHelper,
    private val theatreRouter: TheatreRouter,
    private val watchPartyExperiment: WatchPartyExperiment,
) : BasePresenter() {

    /**
     * Holds the current click subscription, tied through AutoDisposeProperty to the presenter's
     * DESTROY event.
     */
    private var clickEventDisposable: Disposable? by AutoDisposeProperty(DisposeOn.DESTROY)

    /**
     * Can be called again with new metadata: render replaces the banner state, and the click
     * subscription is rebuilt so taps use the newest metadata.
     */
    fun bindMetadata(viewDelegate: StickyMetadataViewDelegate, watchPartyMetadata: WatchPartyMetadataModel) {
        val metadataViewModel = getMetadataViewModel(watchPartyMetadata)
        viewDelegate.render(StickyMetadataViewDelegate.State.DismissableBanner(metadataViewModel))
        listenToClickEvents(viewDelegate.eventObserver(), watchPartyMetadata)
    }

    private fun getMetadataViewModel(metadata: WatchPartyMetadataModel): StickyMetadataViewModel {
        return StickyMetadataViewModel(
            metadataText = buildWatchPartyMetadataText(metadata),
            actionButtonText = getActionButtonText()
        )
    }

    /**
     * Null info gives the generic message with only the channel name. Info that lacks any of
     * season, episode or episode title gives the movie format with the channel name and title.
     * With season 2 and episode 5 it gives the episode format, passing the channel name, title,
     * "2", "5" and the episode title. Both span formats bold channel-name and content-details.
     */
    private fun buildWatchPartyMetadataText(metadata: WatchPartyMetadataModel): CharSequence {
        return metadata.info?.let { videoDetails ->
            // Episode format needs season, episode and episode title; otherwise fall back to the movie format
            ifNotNull(videoDetails.seasonNumber, videoDetails.episodeNumber, videoDetails.episodeTitle) { season, episode, contentTitle ->
                annotationSpanHelper.createAnnotatedSpannable(
                    stringResId = R.string.watch_party_details_episode_format,
                    annotationSpanArgTypeMap = mapOf(
                        "channel-name" to AnnotationSpanArgType.Bold,
                        "content-details" to AnnotationSpanArgType.Bold
                    ),
                    formatArgs = arrayOf(
                        metadata.channelName,
                        videoDetails.title,
                        season.toString(),
                        episode.toString(),
                        contentTitle
                    )
                )
            } ?: annotationSpanHelper.createAnnotatedSpannable(
                stringResId = R.string.watch_party_details_movie_format,
                annotationSpanArgTypeMap = mapOf(
                    "channel-name" to AnnotationSpanArgType.Bold,
                    "content-details" to AnnotationSpanArgType.Bold
                ),
                formatArgs = arrayOf(metadata.channelName, videoDetails.title)
            )
        } ?: activity.getString(R.string.watch_party_details_generic_message, metadata.channelName)
    }

    /**
     * Null when the experiment is off, so the banner shows no action label; the click handler
     * checks the same flag.
     */
    private fun getActionButtonText(): CharSequence? {
        return activity.getString(R.string.watch).takeIf { watchPartyExperiment.isViewerExperimentActive }
    }

    private fun listenToClickEvents(flowable: Flowable<StickyMetadataViewDelegate.StickyMetadataClickEvent>, metadata: WatchPartyMetadataModel) {
        // Drops the earlier bind's subscription so it cannot open the theatre with stale metadata.
        clickEventDisposable?.dispose()
        clickEventDisposable = flowable.subscribe { event ->
            when (event) {
                is StickyMetadataViewDelegate.StickyMetadataClickEvent.Click -> {
                    // Taps do nothing unless the experiment is active.
                    if (watchPartyExperiment.isViewerExperimentActive) {
                        theatreRouter.show(
                            activity = activity,
                            model = WatchPartyLauncherModel(
                                streamModel = metadata.streamModel,
                                watchPartyModel = metadata.watchPartyModel
                            ),
                            tag = Theatre.WatchParty
                        )
                    }
                }
                // Dismissal needs no handling here, and the subscription keeps running.
                StickyMetadataViewDelegate.StickyMetadataClickEvent.Dismiss -> { }
            }
        }
    }
}
