/*
 * Creates MultiOptionPredictionsAdapterBinder objects for Dagger from five providers. The
 * constructor and create keep the providers. Each get call resolves every provider once and hands
 * the results to newInstance, which runs the binder's constructor. Unlike the details binder
 * factory, this one has no PredictionViewHelper, and its dispatcher carries
 * MultiOptionPredictionViewDelegate.Event.
 */
package tv.twitch.android.shared.community.points.adapter;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory;
import tv.twitch.android.shared.community.points.util.PredictionUtil;
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionViewDelegate;

public final class MultiOptionPredictionsAdapterBinder_Factory implements Factory<MultiOptionPredictionsAdapterBinder> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchAdapter> adapterProvider;
    private final Provider<EventDispatcher<MultiOptionPredictionViewDelegate.Event>> eventDispatcherProvider;
    private final Provider<PredictionDetailsUIModelFactory> predictionsUIModelFactoryProvider;
    private final Provider<PredictionUtil> predictionUtilProvider;

    /**
     * Only stores the providers, and no dependency is created yet; the parameter order matches
     * create and newInstance, so reordering one means reordering all three.
     */
    public MultiOptionPredictionsAdapterBinder_Factory(Provider<FragmentActivity> activityProvider, Provider<TwitchAdapter> adapterProvider, Provider<EventDispatcher<MultiOptionPredictionViewDelegate.Event>> eventDispatcherProvider, Provider<PredictionDetailsUIModelFactory> predictionsUIModelFactoryProvider, Provider<PredictionUtil> predictionUtilProvider) {
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.predictionsUIModelFactoryProvider = predictionsUIModelFactoryProvider;
        this.predictionUtilProvider = predictionUtilProvider;
    }

    @Override
    public MultiOptionPredictionsAdapterBinder get() {
        // Resolves the five providers in declaration order on each call, so unscoped bindings
        // produce fresh objects for each new binder.
        return newInstance(this.activityProvider.get(), this.adapterProvider.get(), this.eventDispatcherProvider.get(), this.predictionsUIModelFactoryProvider.get(), this.predictionUtilProvider.get());
    }

    /**
     * Static shortcut that returns a new factory wrapping the same providers.
     */
    public static MultiOptionPredictionsAdapterBinder_Factory create(Provider<FragmentActivity> activityProvider, Provider<TwitchAdapter> adapterProvider, Provider<EventDispatcher<MultiOptionPredictionViewDelegate.Event>> eventDispatcherProvider, Provider<PredictionDetailsUIModelFactory> predictionsUIModelFactoryProvider, Provider<PredictionUtil> predictionUtilProvider) {
        return new MultiOptionPredictionsAdapterBinder_Factory(activityProvider, adapterProvider, eventDispatcherProvider, predictionsUIModelFactoryProvider, predictionUtilProvider);
    }

    /**
     * Direct construction path for callers that already hold the dependencies.
     */
    public static MultiOptionPredictionsAdapterBinder newInstance(FragmentActivity activity, TwitchAdapter adapter, EventDispatcher<MultiOptionPredictionViewDelegate.Event> eventDispatcher, PredictionDetailsUIModelFactory predictionsUIModelFactory, PredictionUtil predictionUtil) {
        return new MultiOptionPredictionsAdapterBinder(activity, adapter, eventDispatcher, predictionsUIModelFactory, predictionUtil);
    }
}
