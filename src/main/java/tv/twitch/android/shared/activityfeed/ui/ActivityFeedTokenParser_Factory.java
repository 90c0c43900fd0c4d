/*
 * Dagger factory for ActivityFeedTokenParser, holding providers for the animated-emote URL utility
 * and a ContextWrapper and building a new parser from them on each get().
 */
package tv.twitch.android.shared.activityfeed.ui;

import android.content.ContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil;

public final class ActivityFeedTokenParser_Factory implements Factory<ActivityFeedTokenParser> {
    private final Provider<AnimatedEmotesUrlUtil> animatedEmotesUtilProvider;
    private final Provider<ContextWrapper> contextWrapperProvider;

    /**
     * First argument is the emote URL utility, second the context wrapper; create() and
     * newInstance() take them in this order.
     */
    public ActivityFeedTokenParser_Factory(Provider<AnimatedEmotesUrlUtil> provider, Provider<ContextWrapper> provider2) {
        this.animatedEmotesUtilProvider = provider;
        this.contextWrapperProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ActivityFeedTokenParser get() {
        // Both providers are queried on every call, so each parser gets the values they return at
        // that time.
        return newInstance(this.animatedEmotesUtilProvider.get(), this.contextWrapperProvider.get());
    }

    public static ActivityFeedTokenParser_Factory create(Provider<AnimatedEmotesUrlUtil> provider, Provider<ContextWrapper> provider2) {
        return new ActivityFeedTokenParser_Factory(provider, provider2);
    }

    public static ActivityFeedTokenParser newInstance(AnimatedEmotesUrlUtil animatedEmotesUrlUtil, ContextWrapper contextWrapper) {
        return new ActivityFeedTokenParser(animatedEmotesUrlUtil, contextWrapper);
    }
}
