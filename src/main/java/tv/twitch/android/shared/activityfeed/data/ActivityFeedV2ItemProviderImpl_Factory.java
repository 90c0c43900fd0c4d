/*
 * Dagger factory for ActivityFeedV2ItemProviderImpl that keeps one Provider per constructor
 * dependency (pub-sub controller, channel info, event parser) and resolves all three each time an
 * item provider is requested. create() wraps the providers; get() pulls current values from them
 * and passes them to newInstance, which calls the constructor directly.
 */
package tv.twitch.android.shared.activityfeed.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.models.channel.ChannelInfo;

public final class ActivityFeedV2ItemProviderImpl_Factory implements Factory<ActivityFeedV2ItemProviderImpl> {
    private final Provider<ActivityFeedV2PubsubEventParser> activityFeedV2PubsubEventParserProvider;
    private final Provider<ChannelInfo> channelInfoProvider;
    private final Provider<PubSubController> pubSubControllerProvider;

    /**
     * Argument order here is pub-sub, channel, parser, which differs from the field declaration
     * order; callers must pass providers in this parameter order.
     */
    public ActivityFeedV2ItemProviderImpl_Factory(Provider<PubSubController> pubSubControllerProvider, Provider<ChannelInfo> channelInfoProvider, Provider<ActivityFeedV2PubsubEventParser> activityFeedV2PubsubEventParserProvider) {
        this.pubSubControllerProvider = pubSubControllerProvider;
        this.channelInfoProvider = channelInfoProvider;
        this.activityFeedV2PubsubEventParserProvider = activityFeedV2PubsubEventParserProvider;
    }

    @Override // javax.inject.Provider
    public ActivityFeedV2ItemProviderImpl get() {
        // Each call asks every provider again, so a new item provider is built per call, and
        // whether the dependencies are shared depends on the providers' own scopes.
        return newInstance(this.pubSubControllerProvider.get(), this.channelInfoProvider.get(), this.activityFeedV2PubsubEventParserProvider.get());
    }

    public static ActivityFeedV2ItemProviderImpl_Factory create(Provider<PubSubController> provider, Provider<ChannelInfo> provider2, Provider<ActivityFeedV2PubsubEventParser> provider3) {
        return new ActivityFeedV2ItemProviderImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Builds the item provider from ready values, bypassing the providers.
     */
    public static ActivityFeedV2ItemProviderImpl newInstance(PubSubController pubSubController, ChannelInfo channelInfo, ActivityFeedV2PubsubEventParser activityFeedV2PubsubEventParser) {
        return new ActivityFeedV2ItemProviderImpl(pubSubController, channelInfo, activityFeedV2PubsubEventParser);
    }
}
