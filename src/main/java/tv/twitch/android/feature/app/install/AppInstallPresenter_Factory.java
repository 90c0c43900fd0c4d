/*
 * Gives Dagger a way to build AppInstallPresenter from eight providers: the activity, the
 * experience, a MarketUtil, the bottom sheet view delegate factory, a Flowable of ad events, an ad
 * event dispatcher, the view delegate factory and the player mode provider. get reads each
 * provider once per call and forwards the values to newInstance, which calls the presenter
 * constructor directly. create and the constructor take the providers in that same order.
 */
package tv.twitch.android.feature.app.install;

import android.app.Activity;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.util.MarketUtil;

public final class AppInstallPresenter_Factory implements Factory<AppInstallPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory> appInstallBottomSheetViewDelegateFactoryProvider;
    private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;
    private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<MarketUtil> marketUtilProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;
    private final Provider<AppInstallViewDelegateFactory> viewDelegateFactoryProvider;

    /**
     * Fields are declared in a different order than the parameters, but each parameter is stored
     * by name, so provider2 is the Experience provider, provider5 the ad event Flowable and
     * provider6 the dispatcher, whatever their place in the field block.
     */
    public AppInstallPresenter_Factory(Provider<Activity> provider, Provider<Experience> provider2, Provider<MarketUtil> provider3, Provider<AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory> provider4, Provider<Flowable<AdEvent>> provider5, Provider<EventDispatcher<AdEvent>> provider6, Provider<AppInstallViewDelegateFactory> provider7, Provider<PlayerModeProvider> provider8) {
        this.activityProvider = provider;
        this.experienceProvider = provider2;
        this.marketUtilProvider = provider3;
        this.appInstallBottomSheetViewDelegateFactoryProvider = provider4;
        this.adEventsFlowableProvider = provider5;
        this.adEventDispatcherProvider = provider6;
        this.viewDelegateFactoryProvider = provider7;
        this.playerModeProvider = provider8;
    }

    @Override // javax.inject.Provider
    public AppInstallPresenter get() {
        // The argument order here must follow the AppInstallPresenter constructor parameter by
        // parameter, and since every provider is read anew, each call yields a separate presenter.
        return newInstance(this.activityProvider.get(), this.experienceProvider.get(), this.marketUtilProvider.get(), this.appInstallBottomSheetViewDelegateFactoryProvider.get(), this.adEventsFlowableProvider.get(), this.adEventDispatcherProvider.get(), this.viewDelegateFactoryProvider.get(), this.playerModeProvider.get());
    }

    public static AppInstallPresenter_Factory create(Provider<Activity> provider, Provider<Experience> provider2, Provider<MarketUtil> provider3, Provider<AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory> provider4, Provider<Flowable<AdEvent>> provider5, Provider<EventDispatcher<AdEvent>> provider6, Provider<AppInstallViewDelegateFactory> provider7, Provider<PlayerModeProvider> provider8) {
        return new AppInstallPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Lets a caller build a presenter from values it already holds, without any providers; get
     * delegates here so both paths share one construction call.
     */
    public static AppInstallPresenter newInstance(Activity activity, Experience experience, MarketUtil marketUtil, AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory appInstallBottomSheetViewDelegateFactory, Flowable<AdEvent> flowable, EventDispatcher<AdEvent> eventDispatcher, AppInstallViewDelegateFactory appInstallViewDelegateFactory, PlayerModeProvider playerModeProvider) {
        return new AppInstallPresenter(activity, experience, marketUtil, appInstallBottomSheetViewDelegateFactory, flowable, eventDispatcher, appInstallViewDelegateFactory, playerModeProvider);
    }
}
