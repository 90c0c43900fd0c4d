/*
 * Provides PredictionUtil to Dagger from a Context, a CommunityPointsUtil and a ChatBadgeProvider.
 * The constructor, create and newInstance all take them in that order, which differs from the
 * field declaration order. get() resolves each provider once per call and returns a new
 * PredictionUtil built from the results.
 */
package tv.twitch.android.shared.community.points.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.badges.ChatBadgeProvider;

public final class PredictionUtil_Factory implements Factory<PredictionUtil> {
    private final Provider<Context> contextProvider;
    /**
     * This field is a Provider of ChatBadgeProvider, not the badge provider itself. get() calls
     * its get() to obtain the ChatBadgeProvider passed to PredictionUtil.
     */
    private final Provider<ChatBadgeProvider> chatBadgeProvider;
    private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

    public PredictionUtil_Factory(Provider<Context> provider, Provider<CommunityPointsUtil> provider2, Provider<ChatBadgeProvider> provider3) {
        this.contextProvider = provider;
        this.communityPointsUtilProvider = provider2;
        this.chatBadgeProvider = provider3;
    }

    @Override // javax.inject.Provider
    public PredictionUtil get() {
        return newInstance(this.contextProvider.get(), this.communityPointsUtilProvider.get(), this.chatBadgeProvider.get());
    }

    public static PredictionUtil_Factory create(Provider<Context> provider, Provider<CommunityPointsUtil> provider2, Provider<ChatBadgeProvider> provider3) {
        return new PredictionUtil_Factory(provider, provider2, provider3);
    }

    public static PredictionUtil newInstance(Context context, CommunityPointsUtil communityPointsUtil, ChatBadgeProvider chatBadgeProvider) {
        return new PredictionUtil(context, communityPointsUtil, chatBadgeProvider);
    }
}
