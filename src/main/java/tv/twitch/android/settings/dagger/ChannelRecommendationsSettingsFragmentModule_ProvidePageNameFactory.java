package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelRecommendationsSettingsFragmentModule_ProvidePageNameFactory implements Factory<String> {
    /**
     * Returns the module's page name. A null value throws NullPointerException at this point.
     */
    public static String providePageName(ChannelRecommendationsSettingsFragmentModule channelRecommendationsSettingsFragmentModuleInstance) {
        return Preconditions.checkNotNullFromProvides(channelRecommendationsSettingsFragmentModuleInstance.providePageName());
    }
}
