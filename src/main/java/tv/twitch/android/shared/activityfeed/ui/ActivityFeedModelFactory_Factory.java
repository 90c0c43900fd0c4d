/*
 * Dagger factory for ActivityFeedModelFactory: it stores providers for the token parser and the
 * feed configuration, resolves both on each get(), and passes them to newInstance, which calls the
 * constructor.
 */
package tv.twitch.android.shared.activityfeed.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityFeedModelFactory_Factory implements Factory<ActivityFeedModelFactory> {
    private final Provider<ActivityFeedConfiguration> activityFeedConfigurationProvider;
    private final Provider<ActivityFeedTokenParser> activityFeedTokenParserProvider;

    /**
     * The token-parser provider comes first and the configuration provider second, opposite to the
     * field declaration order; create() and newInstance() use this parameter order.
     */
    public ActivityFeedModelFactory_Factory(Provider<ActivityFeedTokenParser> provider, Provider<ActivityFeedConfiguration> provider2) {
        this.activityFeedTokenParserProvider = provider;
        this.activityFeedConfigurationProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ActivityFeedModelFactory get() {
        // The token parser is resolved before the configuration, and a new model factory is made
        // per call.
        return newInstance(this.activityFeedTokenParserProvider.get(), this.activityFeedConfigurationProvider.get());
    }

    public static ActivityFeedModelFactory_Factory create(Provider<ActivityFeedTokenParser> provider, Provider<ActivityFeedConfiguration> provider2) {
        return new ActivityFeedModelFactory_Factory(provider, provider2);
    }

    public static ActivityFeedModelFactory newInstance(ActivityFeedTokenParser activityFeedTokenParser, ActivityFeedConfiguration activityFeedConfiguration) {
        return new ActivityFeedModelFactory(activityFeedTokenParser, activityFeedConfiguration);
    }
}
