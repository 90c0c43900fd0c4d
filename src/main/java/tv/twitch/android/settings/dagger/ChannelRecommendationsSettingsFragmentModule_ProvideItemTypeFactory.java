/*
 * Makes the RecommendationFeedbackType returned by
 * ChannelRecommendationsSettingsFragmentModule.provideItemType injectable. The module instance is
 * passed in directly and kept for the factory's whole life.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.RecommendationFeedbackType;

public final class ChannelRecommendationsSettingsFragmentModule_ProvideItemTypeFactory implements Factory<RecommendationFeedbackType> {
    private final ChannelRecommendationsSettingsFragmentModule module;

    public ChannelRecommendationsSettingsFragmentModule_ProvideItemTypeFactory(ChannelRecommendationsSettingsFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public RecommendationFeedbackType get() {
        // Each call re-invokes the module method; whatever the module returns is passed straight
        // through after the null check.
        return provideItemType(this.module);
    }

    public static ChannelRecommendationsSettingsFragmentModule_ProvideItemTypeFactory create(ChannelRecommendationsSettingsFragmentModule module) {
        return new ChannelRecommendationsSettingsFragmentModule_ProvideItemTypeFactory(module);
    }

    public static RecommendationFeedbackType provideItemType(ChannelRecommendationsSettingsFragmentModule channelRecommendationsSettingsFragmentModuleInstance) {
        // Rejects a null return from the module with a NullPointerException, so an injected item
        // type is never null.
        return Preconditions.checkNotNullFromProvides(channelRecommendationsSettingsFragmentModuleInstance.provideItemType());
    }
}
