/*
 * Dagger factory that builds a tag model parser from three providers: a sub-only live eligibility
 * source, a debug tag injector and a freeform tags experiment. Each get resolves all three and
 * passes them on in that order. Game, stream and VOD parser factories take this parser as a
 * dependency.
 */
package tv.twitch.android.core.apollo.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.tags.DebugTagInjector;
import tv.twitch.android.models.tags.TagSubOnlyLiveEligibilityProvider;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;

public final class CoreTagModelParser_Factory implements Factory<CoreTagModelParser> {
    private final Provider<DebugTagInjector> debugTagInjectorProvider;
    private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;
    private final Provider<TagSubOnlyLiveEligibilityProvider> tagSubOnlyLiveEligibilityProvider;

    /**
     * The constructor takes the eligibility provider first, even though the fields are declared in
     * a different order. Callers of create must pass providers in parameter order, not field
     * order.
     */
    public CoreTagModelParser_Factory(Provider<TagSubOnlyLiveEligibilityProvider> provider, Provider<DebugTagInjector> provider2, Provider<FreeformTagsExperiment> provider3) {
        this.tagSubOnlyLiveEligibilityProvider = provider;
        this.debugTagInjectorProvider = provider2;
        this.freeformTagsExperimentProvider = provider3;
    }

    @Override
    public CoreTagModelParser get() {
        // The three providers are called left to right, so an eligibility lookup runs before the
        // debug injector and experiment are resolved.
        return newInstance(this.tagSubOnlyLiveEligibilityProvider.get(), this.debugTagInjectorProvider.get(), this.freeformTagsExperimentProvider.get());
    }

    public static CoreTagModelParser_Factory create(Provider<TagSubOnlyLiveEligibilityProvider> provider, Provider<DebugTagInjector> provider2, Provider<FreeformTagsExperiment> provider3) {
        return new CoreTagModelParser_Factory(provider, provider2, provider3);
    }

    public static CoreTagModelParser newInstance(TagSubOnlyLiveEligibilityProvider tagSubOnlyLiveEligibilityProvider, DebugTagInjector debugTagInjector, FreeformTagsExperiment freeformTagsExperiment) {
        return new CoreTagModelParser(tagSubOnlyLiveEligibilityProvider, debugTagInjector, freeformTagsExperiment);
    }
}
