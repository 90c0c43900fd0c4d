/*
 * Loads multi-view and squad-stream metadata for a channel and republishes them through
 * BehaviorSubjects, so late subscribers receive the latest value. refresh clears earlier
 * subscriptions, then always fetches multi-view metadata. Only when the squad streaming experiment
 * is on does it also start a one-shot squad metadata fetch and a pubsub stream of membership
 * updates, and both feed the same squad subject. Failures are logged and published as Unsupported
 * rather than as errors, so observers get a value instead of a terminated stream.
 */
package tv.twitch.android.feature.theatre.metadata

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.feature.theatre.multi.pubsub.ChannelSquadMetadataPubSubParser
import tv.twitch.android.feature.theatre.pubsub.SquadStreamPubSubClient
import tv.twitch.android.feature.theatre.pubsub.model.ChannelSquadMembership
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.multiview.ChannelMultiViewMetadata
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.safeSubscribe

class MultiStreamLaunchPresenter @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val multiStreamApi: MultiStreamApi,
    private val channelSquadMetadataPubSubParser: ChannelSquadMetadataPubSubParser,
    private val squadStreamPubSubClient: SquadStreamPubSubClient
) : BasePresenter() {

    /**
     * Set to null at the start of refresh, before a new subscription is assigned.
     */
    private var channelMultiViewMetadataDisposable by AutoDisposeProperty()

    /**
     * The subject is not reset on refresh, so a new subscriber can see the previous channel's
     * value until the new fetch emits.
     */
    private val channelMultiViewMetadataSubject = BehaviorSubject.create<ChannelMultiViewMetadata>()
    val channelMultiViewMetadataObservable: Observable<ChannelMultiViewMetadata>
        get() = channelMultiViewMetadataSubject

    private var channelSquadMetadataDisposable by AutoDisposeProperty()
    private var channelSquadUpdateDisposable by AutoDisposeProperty()

    private val channelSquadMetadataSubject = BehaviorSubject.create<ChannelSquadMetadata>()
    val channelSquadMetadataObservable: Observable<ChannelSquadMetadata>
        get() = channelSquadMetadataSubject

    fun refresh(channelId: Int) {
        channelSquadMetadataDisposable = null
        channelSquadUpdateDisposable = null
        channelMultiViewMetadataDisposable = null

        // When the experiment is off, the squad subject gets no new value and keeps whatever it
        // held before.
        if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SQUAD_STREAMING)) {
            // The pubsub client takes the channel id as a string, while the API calls take the
            // Int.
            channelSquadUpdateDisposable = squadStreamPubSubClient.channelSquadMemberShipUpdates(channelId.toString())
                .safeSubscribe({ channelSquadMembership ->
                    handleChannelSquadMembershipUpdate(channelSquadMembership)
                }, { throwable ->
                    Logger.e(LogTag.MULTI_STREAM_LAUNCH, "Observing Squad Updates failed", throwable)
                    // The fetch and the update stream both write this subject, so whichever emits
                    // last sets the current squad value. An error on either one sets it to
                    // Unsupported.
                    channelSquadMetadataSubject.onNext(ChannelSquadMetadata.Unsupported)
                })

            channelSquadMetadataDisposable = multiStreamApi.fetchChannelSquadMetadata(channelId)
                .safeSubscribe({ channelSquadMetadata ->
                    channelSquadMetadataSubject.onNext(channelSquadMetadata)
                }, { throwable ->
                    Logger.e(LogTag.MULTI_STREAM_LAUNCH, "Fetching Squad Metadata failed", throwable)
                    channelSquadMetadataSubject.onNext(ChannelSquadMetadata.Unsupported)
                })
        }

        // This fetch runs whatever the experiment state is.
        channelMultiViewMetadataDisposable = multiStreamApi.fetchChannelMultiViewMetadata(channelId)
            .safeSubscribe({ channelMultiViewMetadata ->
                channelMultiViewMetadataSubject.onNext(channelMultiViewMetadata)
            }, { throwable ->
                Logger.e(LogTag.MULTI_STREAM_LAUNCH, "Fetching MultiView Metadata failed", throwable)
                channelMultiViewMetadataSubject.onNext(ChannelMultiViewMetadata.Unsupported)
            })
    }

    /**
     * None maps to Unsupported, and a Squad membership is converted by the pubsub parser from its
     * squadInfo. The when is an expression over both cases, so each membership update emits
     * exactly one value.
     */
    private fun handleChannelSquadMembershipUpdate(channelSquadMembership: ChannelSquadMembership) {
        channelSquadMetadataSubject.onNext(
            when (channelSquadMembership) {
                ChannelSquadMembership.None -> ChannelSquadMetadata.Unsupported
                is ChannelSquadMembership.Squad -> {
                    channelSquadMetadataPubSubParser.parseChannelSquadMetadataFromPubSub(channelSquadMembership.squadInfo)
                }
            }
        )
    }
}
