/*
 * Supplies SearchRecyclerItemFactory objects to Dagger through the Factory interface. It holds
 * providers for a StreamBadgeHelper and an ExperimentHelper and asks each for a value whenever
 * get() runs. create() wraps the two providers, and newInstance() is the one place that calls the
 * target constructor.
 */
package tv.twitch.android.search.sectioned.adapterbinder;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper;

public final class SearchRecyclerItemFactory_Factory implements Factory<SearchRecyclerItemFactory> {
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<StreamBadgeHelper> streamBadgeHelperProvider;

    /**
     * The parameters come in the target constructor's order, not the field order above. The two
     * provider types differ, so swapping them fails to compile.
     */
    public SearchRecyclerItemFactory_Factory(Provider<StreamBadgeHelper> streamBadgeHelperProvider, Provider<ExperimentHelper> experimentHelperProvider) {
        this.streamBadgeHelperProvider = streamBadgeHelperProvider;
        this.experimentHelperProvider = experimentHelperProvider;
    }

    @Override // javax.inject.Provider
    public SearchRecyclerItemFactory get() {
        // Providers are read here and not in the constructor, so building this factory creates
        // neither dependency, and each get() call returns a new SearchRecyclerItemFactory.
        return newInstance(this.streamBadgeHelperProvider.get(), this.experimentHelperProvider.get());
    }

    public static SearchRecyclerItemFactory_Factory create(Provider<StreamBadgeHelper> streamBadgeHelperProvider, Provider<ExperimentHelper> experimentHelperProvider) {
        return new SearchRecyclerItemFactory_Factory(streamBadgeHelperProvider, experimentHelperProvider);
    }

    public static SearchRecyclerItemFactory newInstance(StreamBadgeHelper streamBadgeHelper, ExperimentHelper experimentHelper) {
        return new SearchRecyclerItemFactory(streamBadgeHelper, experimentHelper);
    }
}
