/*
 * Produces CreatorGoalsDataSource objects from a CreatorGoalsApi and a CreatorGoalsPubSubClient,
 * each resolved from its provider on every get(). create wraps the two providers. newInstance is
 * the single spot that calls the constructor, so both paths build the object the same way.
 */
package tv.twitch.android.shared.creator.goals.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.creatorgoals.CreatorGoalsApi;
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalsPubSubClient;

public final class CreatorGoalsDataSource_Factory implements Factory<CreatorGoalsDataSource> {
    private final Provider<CreatorGoalsApi> creatorGoalsApiProvider;
    private final Provider<CreatorGoalsPubSubClient> creatorGoalsPubSubClientProvider;

    /**
     * provider is the API and provider2 the pub-sub client; their generic types differ, so passing
     * them the wrong way round does not compile.
     */
    public CreatorGoalsDataSource_Factory(Provider<CreatorGoalsApi> provider, Provider<CreatorGoalsPubSubClient> provider2) {
        this.creatorGoalsApiProvider = provider;
        this.creatorGoalsPubSubClientProvider = provider2;
    }

    @Override
    public CreatorGoalsDataSource get() {
        return newInstance(this.creatorGoalsApiProvider.get(), this.creatorGoalsPubSubClientProvider.get());
    }

    public static CreatorGoalsDataSource_Factory create(Provider<CreatorGoalsApi> provider, Provider<CreatorGoalsPubSubClient> provider2) {
        return new CreatorGoalsDataSource_Factory(provider, provider2);
    }

    public static CreatorGoalsDataSource newInstance(CreatorGoalsApi creatorGoalsApi, CreatorGoalsPubSubClient creatorGoalsPubSubClient) {
        return new CreatorGoalsDataSource(creatorGoalsApi, creatorGoalsPubSubClient);
    }
}
