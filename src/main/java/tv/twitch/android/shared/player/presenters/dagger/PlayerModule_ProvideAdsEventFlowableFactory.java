/*
 * Supplies a Flowable<AdEvent> by passing an EventDispatcher<AdEvent> to
 * PlayerModule.provideAdsEventFlowable(). The dispatcher comes from a Provider resolved on each
 * get() call. That Provider's type matches what the ads event dispatcher factory returns, so the
 * two can be chained in one graph. What the stream emits is decided by the module, not by this
 * class.
 */
package tv.twitch.android.shared.player.presenters.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ads.models.AdEvent;

public final class PlayerModule_ProvideAdsEventFlowableFactory implements Factory<Flowable<AdEvent>> {
    private final PlayerModule module;
    private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

    public PlayerModule_ProvideAdsEventFlowableFactory(PlayerModule module, Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider) {
        this.module = module;
        this.adEventDispatcherProvider = adEventDispatcherProvider;
    }

    @Override
    public Flowable<AdEvent> get() {
        return provideAdsEventFlowable(module, adEventDispatcherProvider.get());
    }

    public static PlayerModule_ProvideAdsEventFlowableFactory create(PlayerModule module, Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider) {
        return new PlayerModule_ProvideAdsEventFlowableFactory(module, adEventDispatcherProvider);
    }

    /**
     * A null Flowable from the module is rejected with an exception rather than returned to the
     * caller.
     */
    public static Flowable<AdEvent> provideAdsEventFlowable(PlayerModule module, EventDispatcher<AdEvent> adEventDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAdsEventFlowable(adEventDispatcher));
    }
}
