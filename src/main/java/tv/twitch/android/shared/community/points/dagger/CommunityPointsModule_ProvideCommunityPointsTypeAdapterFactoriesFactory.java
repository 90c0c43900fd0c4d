/*
 * Supplies the IPredictionsProvider binding by delegating to CommunityPointsModule. The module
 * receives two Boolean debug-menu flags and lazy handles to both a PredictionsDebugProvider and a
 * PredictionsProvider. The flags are read as soon as get runs. The two concrete providers are only
 * built if the module calls get on their Lazy handles.
 */
package tv.twitch.android.shared.community.points.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.data.IPredictionsProvider;
import tv.twitch.android.shared.community.points.data.PredictionsDebugProvider;
import tv.twitch.android.shared.community.points.data.PredictionsProvider;

public final class CommunityPointsModule_ProvideCommunityPointsTypeAdapterFactoriesFactory implements Factory<IPredictionsProvider> {
    private final CommunityPointsModule module;
    private final Provider<PredictionsDebugProvider> predictionsDebugProvider;
    private final Provider<PredictionsProvider> predictionsProvider;
    /**
     * Supplies the multi-option debug-menu flag, for example from
     * CommunityPointsModule_ProvideShouldShowMultiOptionsDebugMenuFactory.
     */
    private final Provider<Boolean> shouldShowMultiOptionsPredictionsDebugMenuProvider;
    private final Provider<Boolean> shouldShowPredictionsDebugMenuProvider;

    public CommunityPointsModule_ProvideCommunityPointsTypeAdapterFactoriesFactory(CommunityPointsModule module, Provider<Boolean> shouldShowPredictionsDebugMenuProvider, Provider<Boolean> shouldShowMultiOptionsPredictionsDebugMenuProvider, Provider<PredictionsDebugProvider> predictionsDebugProvider, Provider<PredictionsProvider> predictionsProvider) {
        this.module = module;
        this.shouldShowPredictionsDebugMenuProvider = shouldShowPredictionsDebugMenuProvider;
        this.shouldShowMultiOptionsPredictionsDebugMenuProvider = shouldShowMultiOptionsPredictionsDebugMenuProvider;
        this.predictionsDebugProvider = predictionsDebugProvider;
        this.predictionsProvider = predictionsProvider;
    }

    @Override
    public IPredictionsProvider get() {
        // The flags are unboxed with booleanValue, so a provider returning null throws a
        // NullPointerException here. A new DoubleCheck Lazy wraps each predictions provider on
        // every call, so its caching applies only to the object produced by this call. A provider
        // the module never calls get on is never constructed.
        return provideCommunityPointsTypeAdapterFactories(this.module, this.shouldShowPredictionsDebugMenuProvider.get().booleanValue(), this.shouldShowMultiOptionsPredictionsDebugMenuProvider.get().booleanValue(), DoubleCheck.lazy(this.predictionsDebugProvider), DoubleCheck.lazy(this.predictionsProvider));
    }

    public static CommunityPointsModule_ProvideCommunityPointsTypeAdapterFactoriesFactory create(CommunityPointsModule module, Provider<Boolean> shouldShowPredictionsDebugMenuProvider, Provider<Boolean> shouldShowMultiOptionsPredictionsDebugMenuProvider, Provider<PredictionsDebugProvider> predictionsDebugProvider, Provider<PredictionsProvider> predictionsProvider) {
        return new CommunityPointsModule_ProvideCommunityPointsTypeAdapterFactoriesFactory(module, shouldShowPredictionsDebugMenuProvider, shouldShowMultiOptionsPredictionsDebugMenuProvider, predictionsDebugProvider, predictionsProvider);
    }

    /**
     * The module decides which provider to return from the flags. checkNotNullFromProvides rejects
     * a null result with a NullPointerException instead of passing it on.
     */
    public static IPredictionsProvider provideCommunityPointsTypeAdapterFactories(CommunityPointsModule instance, boolean shouldShowPredictionsDebugMenu, boolean shouldShowMultiOptionsPredictionsDebugMenu, Lazy<PredictionsDebugProvider> predictionsDebugProvider, Lazy<PredictionsProvider> predictionsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommunityPointsTypeAdapterFactories(shouldShowPredictionsDebugMenu, shouldShowMultiOptionsPredictionsDebugMenu, predictionsDebugProvider, predictionsProvider));
    }
}
