/*
 * Dagger factory that supplies ActivityFeedTypeAdapterFactories with no dependencies, through one
 * shared factory object.
 */
package tv.twitch.android.shared.activityfeed.data;

import dagger.internal.Factory;

public final class ActivityFeedTypeAdapterFactories_Factory implements Factory<ActivityFeedTypeAdapterFactories> {

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, so every caller
     * shares one factory.
     */
    private static final class InstanceHolder {
        private static final ActivityFeedTypeAdapterFactories_Factory INSTANCE = new ActivityFeedTypeAdapterFactories_Factory();
    }

    @Override // javax.inject.Provider
    public ActivityFeedTypeAdapterFactories get() {
        // Builds a new object on each call; nothing here caches the result.
        return newInstance();
    }

    public static ActivityFeedTypeAdapterFactories_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityFeedTypeAdapterFactories newInstance() {
        return new ActivityFeedTypeAdapterFactories();
    }
}
