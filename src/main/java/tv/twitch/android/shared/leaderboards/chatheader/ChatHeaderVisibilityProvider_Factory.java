/*
 * Dagger factory that builds a ChatHeaderVisibilityProvider from five dependencies. These are an
 * Android Context, the Experience, a DataProvider of ExtendedPlayerMetadataState, a
 * TheatreAdsStateProvider and a SubsCtaLeaderboardExperiment. The factory holds only providers.
 * get() resolves all five and passes them to newInstance, so every call yields a new
 * ChatHeaderVisibilityProvider.
 */
package tv.twitch.android.shared.leaderboards.chatheader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;

public final class ChatHeaderVisibilityProvider_Factory implements Factory<ChatHeaderVisibilityProvider> {
    /**
     * The fields are declared alphabetically. The constructor, create() and newInstance() take
     * them in a different order: context, experience, metadata state, theatre ads, then
     * experiment.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<DataProvider<ExtendedPlayerMetadataState>> extendedMetadataStateProvider;
    private final Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider;
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

    /**
     * Arguments are positional, so the fourth must be the theatre ads provider and the fifth the
     * experiment provider. Their generic types differ, so swapping them does not compile.
     */
    public ChatHeaderVisibilityProvider_Factory(Provider<Context> provider, Provider<Experience> provider2, Provider<DataProvider<ExtendedPlayerMetadataState>> provider3, Provider<TheatreAdsStateProvider> provider4, Provider<SubsCtaLeaderboardExperiment> provider5) {
        this.contextProvider = provider;
        this.experienceProvider = provider2;
        this.extendedMetadataStateProvider = provider3;
        this.theatreAdsStateProvider = provider4;
        this.subsCtaLeaderboardExperimentProvider = provider5;
    }

    @Override // javax.inject.Provider
    public ChatHeaderVisibilityProvider get() {
        // Providers are resolved in the same order as the newInstance parameters.
        return newInstance(this.contextProvider.get(), this.experienceProvider.get(), this.extendedMetadataStateProvider.get(), this.theatreAdsStateProvider.get(), this.subsCtaLeaderboardExperimentProvider.get());
    }

    public static ChatHeaderVisibilityProvider_Factory create(Provider<Context> provider, Provider<Experience> provider2, Provider<DataProvider<ExtendedPlayerMetadataState>> provider3, Provider<TheatreAdsStateProvider> provider4, Provider<SubsCtaLeaderboardExperiment> provider5) {
        return new ChatHeaderVisibilityProvider_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static ChatHeaderVisibilityProvider newInstance(Context context, Experience experience, DataProvider<ExtendedPlayerMetadataState> dataProvider, TheatreAdsStateProvider theatreAdsStateProvider, SubsCtaLeaderboardExperiment subsCtaLeaderboardExperiment) {
        return new ChatHeaderVisibilityProvider(context, experience, dataProvider, theatreAdsStateProvider, subsCtaLeaderboardExperiment);
    }
}
