/*
 * Supplies CommunityPointsPubSubParser objects to Dagger with no dependencies. create returns one
 * shared factory, while get builds a new parser on every call.
 */
package tv.twitch.android.shared.community.points.api;

import dagger.internal.Factory;

public final class CommunityPointsPubSubParser_Factory implements Factory<CommunityPointsPubSubParser> {

    // Lazily holds the shared factory instance
    private static final class InstanceHolder {

        /**
         * Java class initialization runs this assignment once, on the first access from create.
         */
        private static final CommunityPointsPubSubParser_Factory INSTANCE = new CommunityPointsPubSubParser_Factory();
    }

    @Override
    public CommunityPointsPubSubParser get() {
        return newInstance();
    }

    public static CommunityPointsPubSubParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommunityPointsPubSubParser newInstance() {
        return new CommunityPointsPubSubParser();
    }
}
