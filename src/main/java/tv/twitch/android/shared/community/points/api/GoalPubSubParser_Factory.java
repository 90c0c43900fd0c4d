/*
 * Creates GoalPubSubParser objects for Dagger, each built around a CoreDateUtil taken from the
 * stored provider when get is called.
 */
package tv.twitch.android.shared.community.points.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class GoalPubSubParser_Factory implements Factory<GoalPubSubParser> {
    private final Provider<CoreDateUtil> coreDateUtilProvider;

    public GoalPubSubParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
        this.coreDateUtilProvider = coreDateUtilProvider;
    }

    @Override
    public GoalPubSubParser get() {
        // The provider is queried on each call, so the parser only shares its CoreDateUtil with
        // other parsers if that binding is scoped.
        return newInstance(this.coreDateUtilProvider.get());
    }

    public static GoalPubSubParser_Factory create(Provider<CoreDateUtil> coreDateUtilProvider) {
        return new GoalPubSubParser_Factory(coreDateUtilProvider);
    }

    public static GoalPubSubParser newInstance(CoreDateUtil coreDateUtil) {
        return new GoalPubSubParser(coreDateUtil);
    }
}
