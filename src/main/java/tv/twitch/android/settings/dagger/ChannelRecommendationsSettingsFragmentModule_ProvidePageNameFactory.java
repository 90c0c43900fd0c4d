/*
 * Makes the String returned by ChannelRecommendationsSettingsFragmentModule.providePageName
 * injectable. It calls the module it holds every time a value is requested.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelRecommendationsSettingsFragmentModule_ProvidePageNameFactory implements Factory<String> {
    private final ChannelRecommendationsSettingsFragmentModule module;

    public ChannelRecommendationsSettingsFragmentModule_ProvidePageNameFactory(ChannelRecommendationsSettingsFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        // Delegates to the static method so that direct callers and Dagger share one code path.
        return providePageName(this.module);
    }

    public static ChannelRecommendationsSettingsFragmentModule_ProvidePageNameFactory create(ChannelRecommendationsSettingsFragmentModule module) {
        return new ChannelRecommendationsSettingsFragmentModule_ProvidePageNameFactory(module);
    }

    public static String providePageName(ChannelRecommendationsSettingsFragmentModule channelRecommendationsSettingsFragmentModuleInstance) {
        // Throws a NullPointerException if the module yields null, rather than injecting a null
        // page name.
        return Preconditions.checkNotNullFromProvides(channelRecommendationsSettingsFragmentModuleInstance.providePageName());
    }
}
