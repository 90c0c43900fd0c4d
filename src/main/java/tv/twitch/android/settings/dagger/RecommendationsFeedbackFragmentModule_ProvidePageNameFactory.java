/*
 * Makes the String returned by RecommendationsFeedbackFragmentModule.providePageName injectable.
 * It calls the stored module each time a value is requested.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationsFeedbackFragmentModule_ProvidePageNameFactory implements Factory<String> {
    private final RecommendationsFeedbackFragmentModule module;

    public RecommendationsFeedbackFragmentModule_ProvidePageNameFactory(RecommendationsFeedbackFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        // Each request re-runs the module method; nothing is stored.
        return providePageName(this.module);
    }

    public static RecommendationsFeedbackFragmentModule_ProvidePageNameFactory create(RecommendationsFeedbackFragmentModule module) {
        return new RecommendationsFeedbackFragmentModule_ProvidePageNameFactory(module);
    }

    public static String providePageName(RecommendationsFeedbackFragmentModule module) {
        // Null from the module results in a NullPointerException rather than an injected null.
        return Preconditions.checkNotNullFromProvides(module.providePageName());
    }
}
