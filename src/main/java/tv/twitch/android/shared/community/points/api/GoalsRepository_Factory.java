/*
 * Creates GoalsRepository objects for Dagger from providers of the goals API, the pub-sub
 * controller and the goal pub-sub parser. get resolves all three at call time and passes them to
 * newInstance, which runs the repository constructor.
 */
package tv.twitch.android.shared.community.points.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.shared.community.points.pub.GoalsApi;

public final class GoalsRepository_Factory implements Factory<GoalsRepository> {
    private final Provider<GoalPubSubParser> goalPubSubParserProvider;
    private final Provider<GoalsApi> goalsApiProvider;
    private final Provider<PubSubController> pubSubControllerProvider;

    /**
     * The fields are declared parser first, but the parameters come API, controller, parser; that
     * parameter order is what create, get and newInstance all use.
     */
    public GoalsRepository_Factory(Provider<GoalsApi> goalsApiProvider, Provider<PubSubController> pubSubControllerProvider, Provider<GoalPubSubParser> goalPubSubParserProvider) {
        this.goalsApiProvider = goalsApiProvider;
        this.pubSubControllerProvider = pubSubControllerProvider;
        this.goalPubSubParserProvider = goalPubSubParserProvider;
    }

    @Override
    public GoalsRepository get() {
        // Resolution follows the constructor order: API, then controller, then parser. If one
        // provider throws, the providers after it are not called.
        return newInstance(this.goalsApiProvider.get(), this.pubSubControllerProvider.get(), this.goalPubSubParserProvider.get());
    }

    public static GoalsRepository_Factory create(Provider<GoalsApi> goalsApiProvider, Provider<PubSubController> pubSubControllerProvider, Provider<GoalPubSubParser> goalPubSubParserProvider) {
        return new GoalsRepository_Factory(goalsApiProvider, pubSubControllerProvider, goalPubSubParserProvider);
    }

    public static GoalsRepository newInstance(GoalsApi goalsApi, PubSubController pubSubController, GoalPubSubParser goalPubSubParser) {
        return new GoalsRepository(goalsApi, pubSubController, goalPubSubParser);
    }
}
