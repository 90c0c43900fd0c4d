/*
 * Builds TwoOptionPredictionPresenter for Dagger from four providers: a view delegate factory, a
 * boolean flag for the predictions menu, a debug presenter and a SharedPredictionsPresenter. get()
 * resolves the view factory, the flag and the shared presenter right away. The debug presenter
 * goes in as a Lazy, so it is only built if the presenter calls Lazy.get(). The wiring follows
 * MultiOptionPredictionPresenter_Factory, but without the UI model factory, the reward observer
 * and the adapter binder.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.debug.PredictionsDebugPresenter;
import tv.twitch.android.shared.community.points.viewdelegatefactory.TwoOptionPredictionViewDelegateFactory;

public final class TwoOptionPredictionPresenter_Factory implements Factory<TwoOptionPredictionPresenter> {
    private final Provider<TwoOptionPredictionViewDelegateFactory> twoOptionPredictionViewDelegateFactoryProvider;
    /**
     * Supplies a boxed Boolean that get() unboxes with booleanValue(), so a null from this
     * provider makes get() throw NullPointerException.
     */
    private final Provider<Boolean> shouldShowPredictionsMenuProvider;
    private final Provider<PredictionsDebugPresenter> predictionsDebugPresenterProvider;
    /**
     * Queried on every get(). If it is SharedPredictionsPresenter_Factory with no caching wrapper,
     * each two-option presenter receives its own shared presenter.
     */
    private final Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider;

    public TwoOptionPredictionPresenter_Factory(Provider<TwoOptionPredictionViewDelegateFactory> twoOptionPredictionViewDelegateFactoryProvider, Provider<Boolean> shouldShowPredictionsMenuProvider, Provider<PredictionsDebugPresenter> predictionsDebugPresenterProvider, Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider) {
        this.twoOptionPredictionViewDelegateFactoryProvider = twoOptionPredictionViewDelegateFactoryProvider;
        this.shouldShowPredictionsMenuProvider = shouldShowPredictionsMenuProvider;
        this.predictionsDebugPresenterProvider = predictionsDebugPresenterProvider;
        this.sharedPredictionsPresenterProvider = sharedPredictionsPresenterProvider;
    }

    @Override // javax.inject.Provider
    public TwoOptionPredictionPresenter get() {
        // Evaluated left to right. Creating the Lazy does not call the debug provider, so only the
        // view factory, flag and shared presenter providers run here, and each call gets a
        // separate Lazy cache.
        return newInstance(this.twoOptionPredictionViewDelegateFactoryProvider.get(), this.shouldShowPredictionsMenuProvider.get().booleanValue(), DoubleCheck.lazy(this.predictionsDebugPresenterProvider), this.sharedPredictionsPresenterProvider.get());
    }

    /**
     * Same result as the public constructor; it only stores the four providers.
     */
    public static TwoOptionPredictionPresenter_Factory create(Provider<TwoOptionPredictionViewDelegateFactory> twoOptionPredictionViewDelegateFactoryProvider, Provider<Boolean> shouldShowPredictionsMenuProvider, Provider<PredictionsDebugPresenter> predictionsDebugPresenterProvider, Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider) {
        return new TwoOptionPredictionPresenter_Factory(twoOptionPredictionViewDelegateFactoryProvider, shouldShowPredictionsMenuProvider, predictionsDebugPresenterProvider, sharedPredictionsPresenterProvider);
    }

    /**
     * Forwards the values unchanged, with the debug presenter still deferred behind the caller's
     * Lazy.
     */
    public static TwoOptionPredictionPresenter newInstance(TwoOptionPredictionViewDelegateFactory twoOptionPredictionViewDelegateFactory, boolean shouldShowPredictionsMenu, Lazy<PredictionsDebugPresenter> lazy, SharedPredictionsPresenter sharedPredictionsPresenter) {
        return new TwoOptionPredictionPresenter(twoOptionPredictionViewDelegateFactory, shouldShowPredictionsMenu, lazy, sharedPredictionsPresenter);
    }
}
