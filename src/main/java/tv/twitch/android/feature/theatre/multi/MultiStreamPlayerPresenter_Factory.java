/*
 * Builds MultiStreamPlayerPresenter instances from fifteen dependencies held as providers. get
 * resolves thirteen of them to values at call time. It passes the ads player presenter and single
 * stream overlay presenter providers through unresolved, so the presenter receives those two as
 * providers it can query itself. newInstance is the shared construction path and takes its
 * arguments in the constructor's parameter order. The field declarations follow a different order,
 * so use the constructor's parameter list, not the field list, when adding or moving a dependency.
 */
package tv.twitch.android.feature.theatre.multi;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.theatre.multi.pubsub.ChannelSquadMetadataPubSubParser;
import tv.twitch.android.feature.theatre.multi.pubsub.MultiviewPubSubClient;
import tv.twitch.android.feature.theatre.pubsub.SquadStreamPubSubClient;
import tv.twitch.android.shared.ads.AdsPlayerPresenter;
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver;
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter;
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher;

public final class MultiStreamPlayerPresenter_Factory implements Factory<MultiStreamPlayerPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Never resolved in this class; get forwards the provider itself to the presenter.
     */
    private final Provider<AdsPlayerPresenter> adsPlayerPresenterProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ChannelSquadMetadataPubSubParser> channelSquadMetadataPubSubParserProvider;
    private final Provider<MultiviewPubSubClient> multiviewPubSubClientProvider;
    private final Provider<MultiStreamApi> multiStreamApiProvider;
    private final Provider<MultiStreamStateManager> multiStreamStateManagerProvider;
    private final Provider<MultiStreamPlayerTypeProvider> playerTypeProvider;
    private final Provider<PlayerPresenterTracker> defaultPlayerTrackerProvider;
    private final Provider<TwitchPlayerProvider> defaultPlayerProvider;
    private final Provider<MultiStreamPresenter.MultiStreamConfig> multiStreamConfigProvider;
    private final Provider<MultiStreamTrackingObserver> multiStreamTrackingObserverProvider;
    /**
     * Like the ads provider, forwarded unresolved, so resolving it is left to the presenter.
     */
    private final Provider<SingleStreamOverlayPresenter> singleStreamOverlayPresenterProvider;
    private final Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider;
    private final Provider<SquadStreamPubSubClient> squadStreamPubSubClientProvider;

    /**
     * Each parameter position maps to the field of the same type, not to the field declared at
     * that position. For example, provider2 fills multiStreamApiProvider and provider10 fills
     * adsPlayerPresenterProvider.
     */
    public MultiStreamPlayerPresenter_Factory(Provider<FragmentActivity> provider, Provider<MultiStreamApi> provider2, Provider<MultiStreamStateManager> provider3, Provider<MultiStreamPlayerTypeProvider> provider4, Provider<PlayerPresenterTracker> provider5, Provider<TwitchPlayerProvider> provider6, Provider<MultiStreamPresenter.MultiStreamConfig> provider7, Provider<MultiStreamTrackingObserver> provider8, Provider<ChannelSquadMetadataPubSubParser> provider9, Provider<AdsPlayerPresenter> provider10, Provider<SingleStreamOverlayPresenter> provider11, Provider<TwitchAccountManager> provider12, Provider<SubscriptionEligibilityFetcher> provider13, Provider<MultiviewPubSubClient> provider14, Provider<SquadStreamPubSubClient> provider15) {
        this.activityProvider = provider;
        this.multiStreamApiProvider = provider2;
        this.multiStreamStateManagerProvider = provider3;
        this.playerTypeProvider = provider4;
        this.defaultPlayerTrackerProvider = provider5;
        this.defaultPlayerProvider = provider6;
        this.multiStreamConfigProvider = provider7;
        this.multiStreamTrackingObserverProvider = provider8;
        this.channelSquadMetadataPubSubParserProvider = provider9;
        this.adsPlayerPresenterProvider = provider10;
        this.singleStreamOverlayPresenterProvider = provider11;
        this.accountManagerProvider = provider12;
        this.subscriptionEligibilityFetcherProvider = provider13;
        this.multiviewPubSubClientProvider = provider14;
        this.squadStreamPubSubClientProvider = provider15;
    }

    /**
     * Each call builds a new presenter and asks thirteen providers for their current value. The
     * ads and overlay providers in positions ten and eleven are passed without get. They are
     * resolved only when the presenter calls them, which may happen more than once or not at all.
     */
    public MultiStreamPlayerPresenter get() {
        return newInstance(this.activityProvider.get(), this.multiStreamApiProvider.get(), this.multiStreamStateManagerProvider.get(), this.playerTypeProvider.get(), this.defaultPlayerTrackerProvider.get(), this.defaultPlayerProvider.get(), this.multiStreamConfigProvider.get(), this.multiStreamTrackingObserverProvider.get(), this.channelSquadMetadataPubSubParserProvider.get(), this.adsPlayerPresenterProvider, this.singleStreamOverlayPresenterProvider, this.accountManagerProvider.get(), this.subscriptionEligibilityFetcherProvider.get(), this.multiviewPubSubClientProvider.get(), this.squadStreamPubSubClientProvider.get());
    }

    /**
     * Takes the same parameter order as the constructor; the returned factory keeps the providers
     * and resolves nothing until get is called.
     */
    public static MultiStreamPlayerPresenter_Factory create(Provider<FragmentActivity> provider, Provider<MultiStreamApi> provider2, Provider<MultiStreamStateManager> provider3, Provider<MultiStreamPlayerTypeProvider> provider4, Provider<PlayerPresenterTracker> provider5, Provider<TwitchPlayerProvider> provider6, Provider<MultiStreamPresenter.MultiStreamConfig> provider7, Provider<MultiStreamTrackingObserver> provider8, Provider<ChannelSquadMetadataPubSubParser> provider9, Provider<AdsPlayerPresenter> provider10, Provider<SingleStreamOverlayPresenter> provider11, Provider<TwitchAccountManager> provider12, Provider<SubscriptionEligibilityFetcher> provider13, Provider<MultiviewPubSubClient> provider14, Provider<SquadStreamPubSubClient> provider15) {
        MultiStreamPlayerPresenter_Factory factory = new MultiStreamPlayerPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
        return factory;
    }

    /**
     * Positions ten and eleven take Provider types, so a caller building the presenter directly
     * must pass providers, not instances, for the ads player presenter and the single stream
     * overlay presenter.
     */
    public static MultiStreamPlayerPresenter newInstance(FragmentActivity fragmentActivity, MultiStreamApi multiStreamApi, MultiStreamStateManager multiStreamStateManager, MultiStreamPlayerTypeProvider multiStreamPlayerTypeProvider, PlayerPresenterTracker playerPresenterTracker, TwitchPlayerProvider twitchPlayerProvider, MultiStreamPresenter.MultiStreamConfig multiStreamConfig, MultiStreamTrackingObserver multiStreamTrackingObserver, ChannelSquadMetadataPubSubParser channelSquadMetadataPubSubParser, Provider<AdsPlayerPresenter> provider, Provider<SingleStreamOverlayPresenter> provider2, TwitchAccountManager twitchAccountManager, SubscriptionEligibilityFetcher subscriptionEligibilityFetcher, MultiviewPubSubClient multiviewPubSubClient, SquadStreamPubSubClient squadStreamPubSubClient) {
        MultiStreamPlayerPresenter presenter = new MultiStreamPlayerPresenter(fragmentActivity, multiStreamApi, multiStreamStateManager, multiStreamPlayerTypeProvider, playerPresenterTracker, twitchPlayerProvider, multiStreamConfig, multiStreamTrackingObserver, channelSquadMetadataPubSubParser, provider, provider2, twitchAccountManager, subscriptionEligibilityFetcher, multiviewPubSubClient, squadStreamPubSubClient);
        return presenter;
    }
}
