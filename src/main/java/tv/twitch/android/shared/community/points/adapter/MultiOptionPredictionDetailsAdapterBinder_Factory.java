/*
 * Creates MultiOptionPredictionDetailsAdapterBinder objects for Dagger from six injected
 * providers. The constructor and create only store the providers. Each get call resolves all six
 * providers at that moment and passes the values, in a fixed order, to newInstance, which calls
 * the binder's constructor. The factory caches no binder, so whether the activity, adapter,
 * dispatcher and helpers are shared between binders depends only on how each provider is bound.
 */
package tv.twitch.android.shared.community.points.adapter;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory;
import tv.twitch.android.shared.community.points.util.PredictionUtil;
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent;
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper;

public final class MultiOptionPredictionDetailsAdapterBinder_Factory implements Factory<MultiOptionPredictionDetailsAdapterBinder> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchAdapter> adapterProvider;
    /**
     * The event type is PredictionViewDelegateEvent, while the sibling factory for
     * MultiOptionPredictionsAdapterBinder dispatches MultiOptionPredictionViewDelegate.Event, so
     * the two binders are fed by different dispatchers.
     */
    private final Provider<EventDispatcher<PredictionViewDelegateEvent>> eventDispatcherProvider;
    private final Provider<PredictionDetailsUIModelFactory> predictionsUIModelFactoryProvider;
    private final Provider<PredictionUtil> predictionUtilProvider;
    private final Provider<PredictionViewHelper> predictionViewHelperProvider;

    /**
     * The providers are stored without being called, so no dependency is built until get runs; the
     * argument order here must line up with create and newInstance.
     */
    public MultiOptionPredictionDetailsAdapterBinder_Factory(Provider<FragmentActivity> activityProvider, Provider<TwitchAdapter> adapterProvider, Provider<EventDispatcher<PredictionViewDelegateEvent>> eventDispatcherProvider, Provider<PredictionDetailsUIModelFactory> predictionsUIModelFactoryProvider, Provider<PredictionUtil> predictionUtilProvider, Provider<PredictionViewHelper> predictionViewHelperProvider) {
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.predictionsUIModelFactoryProvider = predictionsUIModelFactoryProvider;
        this.predictionUtilProvider = predictionUtilProvider;
        this.predictionViewHelperProvider = predictionViewHelperProvider;
    }

    @Override
    public MultiOptionPredictionDetailsAdapterBinder get() {
        // Every call asks each provider again, so an unscoped binding gives each binder its own
        // object; if any provider throws, no binder is created.
        return newInstance(this.activityProvider.get(), this.adapterProvider.get(), this.eventDispatcherProvider.get(), this.predictionsUIModelFactoryProvider.get(), this.predictionUtilProvider.get(), this.predictionViewHelperProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same six providers in the same order.
     */
    public static MultiOptionPredictionDetailsAdapterBinder_Factory create(Provider<FragmentActivity> activityProvider, Provider<TwitchAdapter> adapterProvider, Provider<EventDispatcher<PredictionViewDelegateEvent>> eventDispatcherProvider, Provider<PredictionDetailsUIModelFactory> predictionsUIModelFactoryProvider, Provider<PredictionUtil> predictionUtilProvider, Provider<PredictionViewHelper> predictionViewHelperProvider) {
        return new MultiOptionPredictionDetailsAdapterBinder_Factory(activityProvider, adapterProvider, eventDispatcherProvider, predictionsUIModelFactoryProvider, predictionUtilProvider, predictionViewHelperProvider);
    }

    /**
     * Builds the binder from values that are already resolved, without touching providers; get
     * routes through here so both paths construct the binder identically.
     */
    public static MultiOptionPredictionDetailsAdapterBinder newInstance(FragmentActivity activity, TwitchAdapter adapter, EventDispatcher<PredictionViewDelegateEvent> eventDispatcher, PredictionDetailsUIModelFactory predictionsUIModelFactory, PredictionUtil predictionUtil, PredictionViewHelper predictionViewHelper) {
        return new MultiOptionPredictionDetailsAdapterBinder(activity, adapter, eventDispatcher, predictionsUIModelFactory, predictionUtil, predictionViewHelper);
    }
}
