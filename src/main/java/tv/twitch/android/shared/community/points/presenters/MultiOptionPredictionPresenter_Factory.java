/*
 * Builds MultiOptionPredictionPresenter objects for Dagger. The constructor stores one Provider
 * for each dependency of the presenter. get() resolves those providers and hands the values to
 * newInstance, which calls the presenter's constructor. The debug presenter goes in as a Lazy, so
 * it is only built if the presenter asks for it; every other dependency is resolved as soon as
 * get() runs. create does the same wiring through a static call. The argument order of the
 * constructor, create, get and newInstance must keep matching the presenter's constructor.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.adapter.MultiOptionPredictionsAdapterBinder;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.debug.MultiOptionPredictionsDebugPresenter;
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory;
import tv.twitch.android.shared.community.points.viewdelegatefactory.MultiOptionPredictionViewDelegateFactory;

public final class MultiOptionPredictionPresenter_Factory implements Factory<MultiOptionPredictionPresenter> {
    private final Provider<MultiOptionPredictionViewDelegateFactory> multiOptionPredictionViewDelegateFactoryProvider;
    /**
     * get() queries this on every call, so whether presenters share one SharedPredictionsPresenter
     * depends on this provider. If it is SharedPredictionsPresenter_Factory with no caching
     * wrapper, each presenter gets a new one.
     */
    private final Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider;
    /**
     * Supplies a boxed Boolean that get() unboxes with booleanValue(), so a provider that returns
     * null makes get() throw NullPointerException.
     */
    private final Provider<Boolean> shouldShowMultiOptionsPredictionsDebugMenuProvider;
    /**
     * Kept as a Provider and never called here directly, so get() can wrap it in a Lazy instead of
     * building the debug presenter up front.
     */
    private final Provider<MultiOptionPredictionsDebugPresenter> multiOptionsDebugPresenterProvider;
    private final Provider<PredictionDetailsUIModelFactory> predictionDetailsUIModelFactoryProvider;
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    private final Provider<MultiOptionPredictionsAdapterBinder> adapterBinderProvider;

    public MultiOptionPredictionPresenter_Factory(Provider<MultiOptionPredictionViewDelegateFactory> multiOptionPredictionViewDelegateFactoryProvider, Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider, Provider<Boolean> shouldShowMultiOptionsPredictionsDebugMenuProvider, Provider<MultiOptionPredictionsDebugPresenter> multiOptionsDebugPresenterProvider, Provider<PredictionDetailsUIModelFactory> predictionDetailsUIModelFactoryProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<MultiOptionPredictionsAdapterBinder> adapterBinderProvider) {
        this.multiOptionPredictionViewDelegateFactoryProvider = multiOptionPredictionViewDelegateFactoryProvider;
        this.sharedPredictionsPresenterProvider = sharedPredictionsPresenterProvider;
        this.shouldShowMultiOptionsPredictionsDebugMenuProvider = shouldShowMultiOptionsPredictionsDebugMenuProvider;
        this.multiOptionsDebugPresenterProvider = multiOptionsDebugPresenterProvider;
        this.predictionDetailsUIModelFactoryProvider = predictionDetailsUIModelFactoryProvider;
        this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
        this.adapterBinderProvider = adapterBinderProvider;
    }

    @Override // javax.inject.Provider
    public MultiOptionPredictionPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order. DoubleCheck.lazy builds the debug presenter on the first Lazy.get() and returns
        // that same object on later calls. Because a new Lazy is made on each call, each presenter
        // has its own cached debug presenter.
        return newInstance(this.multiOptionPredictionViewDelegateFactoryProvider.get(), this.sharedPredictionsPresenterProvider.get(), this.shouldShowMultiOptionsPredictionsDebugMenuProvider.get().booleanValue(), DoubleCheck.lazy(this.multiOptionsDebugPresenterProvider), this.predictionDetailsUIModelFactoryProvider.get(), this.activeRewardStateObserverProvider.get(), this.adapterBinderProvider.get());
    }

    /**
     * Stores the seven providers without calling them, so nothing is resolved until get() runs.
     */
    public static MultiOptionPredictionPresenter_Factory create(Provider<MultiOptionPredictionViewDelegateFactory> multiOptionPredictionViewDelegateFactoryProvider, Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider, Provider<Boolean> shouldShowMultiOptionsPredictionsDebugMenuProvider, Provider<MultiOptionPredictionsDebugPresenter> multiOptionsDebugPresenterProvider, Provider<PredictionDetailsUIModelFactory> predictionDetailsUIModelFactoryProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<MultiOptionPredictionsAdapterBinder> adapterBinderProvider) {
        return new MultiOptionPredictionPresenter_Factory(multiOptionPredictionViewDelegateFactoryProvider, sharedPredictionsPresenterProvider, shouldShowMultiOptionsPredictionsDebugMenuProvider, multiOptionsDebugPresenterProvider, predictionDetailsUIModelFactoryProvider, activeRewardStateObserverProvider, adapterBinderProvider);
    }

    /**
     * Passes the values through unchanged with no checks. The flag is already a plain boolean, and
     * the debug presenter is still deferred behind the Lazy.
     */
    public static MultiOptionPredictionPresenter newInstance(MultiOptionPredictionViewDelegateFactory multiOptionPredictionViewDelegateFactory, SharedPredictionsPresenter sharedPredictionsPresenter, boolean shouldShowMultiOptionsPredictionsDebugMenu, Lazy<MultiOptionPredictionsDebugPresenter> lazy, PredictionDetailsUIModelFactory predictionDetailsUIModelFactory, ActiveRewardStateObserver activeRewardStateObserver, MultiOptionPredictionsAdapterBinder multiOptionPredictionsAdapterBinder) {
        return new MultiOptionPredictionPresenter(multiOptionPredictionViewDelegateFactory, sharedPredictionsPresenter, shouldShowMultiOptionsPredictionsDebugMenu, lazy, predictionDetailsUIModelFactory, activeRewardStateObserver, multiOptionPredictionsAdapterBinder);
    }
}
