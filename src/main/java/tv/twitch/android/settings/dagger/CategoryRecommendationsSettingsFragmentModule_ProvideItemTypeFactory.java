/*
 * Turns the RecommendationFeedbackType returned by
 * CategoryRecommendationsSettingsFragmentModule.provideItemType into an injectable value. The
 * factory holds the module instance itself, not a provider of it, so the same module is used for
 * its whole life.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.RecommendationFeedbackType;

public final class CategoryRecommendationsSettingsFragmentModule_ProvideItemTypeFactory implements Factory<RecommendationFeedbackType> {
    private final CategoryRecommendationsSettingsFragmentModule module;

    public CategoryRecommendationsSettingsFragmentModule_ProvideItemTypeFactory(CategoryRecommendationsSettingsFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public RecommendationFeedbackType get() {
        // Asks the module again on every call; the result is not cached here.
        return provideItemType(this.module);
    }

    public static CategoryRecommendationsSettingsFragmentModule_ProvideItemTypeFactory create(CategoryRecommendationsSettingsFragmentModule module) {
        return new CategoryRecommendationsSettingsFragmentModule_ProvideItemTypeFactory(module);
    }

    public static RecommendationFeedbackType provideItemType(CategoryRecommendationsSettingsFragmentModule categoryRecommendationsSettingsFragmentModuleInstance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // injected code never sees a null item type.
        return Preconditions.checkNotNullFromProvides(categoryRecommendationsSettingsFragmentModuleInstance.provideItemType());
    }
}
