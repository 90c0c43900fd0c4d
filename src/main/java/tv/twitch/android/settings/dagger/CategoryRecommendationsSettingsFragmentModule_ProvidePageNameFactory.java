package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRecommendationsSettingsFragmentModule_ProvidePageNameFactory implements Factory<String> {
    /**
     * Passes the module's page name through. A null name throws NullPointerException instead of
     * reaching callers.
     */
    public static String providePageName(CategoryRecommendationsSettingsFragmentModule categoryRecommendationsSettingsFragmentModuleInstance) {
        return Preconditions.checkNotNullFromProvides(categoryRecommendationsSettingsFragmentModuleInstance.providePageName());
    }
}
