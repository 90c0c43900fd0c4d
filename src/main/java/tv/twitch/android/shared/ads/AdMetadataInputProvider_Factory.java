/*
 * Assembles AdMetadataInputProvider from five inputs: the multiplayer ads input provider, the ad
 * player state, a Flowable stream of AdEvent values, a Scheduler and the player mode provider.
 * create stores the five providers. get resolves each of them once per call, and newInstance
 * forwards the values to the constructor in a fixed positional order.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.provider.multiplayer.ads.IMultiplayerAdsInputProvider;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.player.ads.AdPlayerState;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class AdMetadataInputProvider_Factory implements Factory<AdMetadataInputProvider> {
    private final Provider<AdPlayerState> adPlayerStateProvider;
    /**
     * Yields the ad event stream itself rather than single events. Other factories in this package
     * also ask for a Flowable of AdEvent, so the same stream may reach several consumers.
     */
    private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;
    private final Provider<IMultiplayerAdsInputProvider> multiplayerAdsInputProvider;
    /**
     * The type only requires a Scheduler; the thread it runs work on is set by the binding behind
     * this provider.
     */
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;

    public AdMetadataInputProvider_Factory(Provider<IMultiplayerAdsInputProvider> multiplayerAdsInputProvider, Provider<AdPlayerState> adPlayerStateProvider, Provider<Flowable<AdEvent>> adEventsFlowableProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<PlayerModeProvider> playerModeProvider) {
        this.multiplayerAdsInputProvider = multiplayerAdsInputProvider;
        this.adPlayerStateProvider = adPlayerStateProvider;
        this.adEventsFlowableProvider = adEventsFlowableProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.playerModeProvider = playerModeProvider;
    }

    @Override // javax.inject.Provider
    public AdMetadataInputProvider get() {
        // Provider calls run in constructor order, starting with the multiplayer ads input
        // provider. A failure in any one stops the build and propagates to the caller.
        return newInstance(this.multiplayerAdsInputProvider.get(), this.adPlayerStateProvider.get(), this.adEventsFlowableProvider.get(), this.mainThreadSchedulerProvider.get(), this.playerModeProvider.get());
    }

    public static AdMetadataInputProvider_Factory create(Provider<IMultiplayerAdsInputProvider> multiplayerAdsInputProvider, Provider<AdPlayerState> adPlayerStateProvider, Provider<Flowable<AdEvent>> adEventsFlowableProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<PlayerModeProvider> playerModeProvider) {
        return new AdMetadataInputProvider_Factory(multiplayerAdsInputProvider, adPlayerStateProvider, adEventsFlowableProvider, mainThreadSchedulerProvider, playerModeProvider);
    }

    /**
     * Parameter order must match the AdMetadataInputProvider constructor. The fields above are
     * listed in a different order and are no guide to it.
     */
    public static AdMetadataInputProvider newInstance(IMultiplayerAdsInputProvider iMultiplayerAdsInputProvider, AdPlayerState adPlayerState, Flowable<AdEvent> flowable, Scheduler scheduler, PlayerModeProvider playerModeProvider) {
        return new AdMetadataInputProvider(iMultiplayerAdsInputProvider, adPlayerState, flowable, scheduler, playerModeProvider);
    }
}
