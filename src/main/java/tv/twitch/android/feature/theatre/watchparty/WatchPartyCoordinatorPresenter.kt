package tv.twitch.android.feature.theatre.watchparty

import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.feature.theatre.metadata.WatchPartyMetadataFetcher
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier
import tv.twitch.android.watchparty.WatchPartyPubSubClient
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState

/**
 * Tells the live theatre whether its channel runs a watch party. Outside the viewer experiment the
 * state is always Inactive. Inside it, once theatre reaches tier 2 (or at once where its tier
 * provider completes empty, as the classic live theatre's does), the channel's watch party is
 * fetched for each stream the theatre gets, and fetched again on each of the channel's watch party
 * pub-sub events; a failed fetch counts as Inactive.
 */
class WatchPartyCoordinatorPresenter @Inject constructor(
    private val watchPartyPubSubHelper: WatchPartyPubSubClient,
    private val watchPartyMetadataFetcher: WatchPartyMetadataFetcher,
    private val watchPartyExperiment: WatchPartyExperiment,
    private val theatreInitializationTierProvider: TheatreInitializationTierProvider,
    private val streamModel: DataProvider<StreamModel>
) : BasePresenter(), DataProvider<WatchPartyCoordinatorState> {

    private val stateObserver = StateObserver<WatchPartyCoordinatorState>()

    init {
        if (watchPartyExperiment.isViewerExperimentActive) {
            theatreInitializationTierProvider.observerForTier(TheatreInitializationTier.TIER_2)
                .defaultIfEmpty(Unit)
                .flatMapPublisher { streamModel.dataObserver() }
                .map { it.channelId }
                .distinctUntilChanged()
                .switchMap { channelId ->
                    Flowable.concat(Flowable.just(Unit), watchPartyPubSubHelper.watchPartyEvents(channelId).map { })
                        .switchMapSingle { fetchState(channelId) }
                }
                .directSubscribe(stateObserver::pushState)
        } else {
            stateObserver.pushState(WatchPartyCoordinatorState.Inactive)
        }
    }

    private fun fetchState(channelId: Int): Single<WatchPartyCoordinatorState> =
        watchPartyMetadataFetcher.getMetadataForChannel(channelId)
            .map { result ->
                when (result) {
                    is WatchPartyMetadataFetcher.MetadataResult.Active ->
                        WatchPartyCoordinatorState.Active(result.watchPartyMetadataModel)
                    WatchPartyMetadataFetcher.MetadataResult.NotActive -> WatchPartyCoordinatorState.Inactive
                }
            }
            .onErrorReturnItem(WatchPartyCoordinatorState.Inactive)

    override fun dataObserver(): Flowable<WatchPartyCoordinatorState> = stateObserver.stateObserver()
}
