/*
 * Makes the String returned by CategoryRecommendationsSettingsFragmentModule.providePageName
 * injectable. It does this by calling the module it was given at construction each time a value is
 * requested.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRecommendationsSettingsFragmentModule_ProvidePageNameFactory implements Factory<String> {
    private final CategoryRecommendationsSettingsFragmentModule module;

    public CategoryRecommendationsSettingsFragmentModule_ProvidePageNameFactory(CategoryRecommendationsSettingsFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        // No caching: each request goes back to the module.
        return providePageName(this.module);
    }

    public static CategoryRecommendationsSettingsFragmentModule_ProvidePageNameFactory create(CategoryRecommendationsSettingsFragmentModule module) {
        return new CategoryRecommendationsSettingsFragmentModule_ProvidePageNameFactory(module);
    }

    public static String providePageName(CategoryRecommendationsSettingsFragmentModule categoryRecommendationsSettingsFragmentModuleInstance) {
        // A null page name from the module becomes a NullPointerException here instead of reaching
        // the code that injects it.
        return Preconditions.checkNotNullFromProvides(categoryRecommendationsSettingsFragmentModuleInstance.providePageName());
    }
}
