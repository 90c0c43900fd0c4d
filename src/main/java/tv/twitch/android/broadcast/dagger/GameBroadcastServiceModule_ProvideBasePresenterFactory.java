/*
 * Turns the game broadcast coordinator into the BasePresenter that the service module supplies.
 * The factory holds the module and a coordinator provider. Each get resolves the coordinator,
 * passes it to the module and checks the result for null. The presenter is therefore built from
 * whichever coordinator that provider returns at the moment of the call.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastCoordinator;
import tv.twitch.android.core.mvp.presenter.BasePresenter;

public final class GameBroadcastServiceModule_ProvideBasePresenterFactory implements Factory<BasePresenter> {
    /**
     * Queried on every get, not at construction, so the coordinator is created or looked up only
     * when a presenter is requested.
     */
    private final Provider<GameBroadcastCoordinator> coordinatorProvider;
    private final GameBroadcastServiceModule module;

    public GameBroadcastServiceModule_ProvideBasePresenterFactory(GameBroadcastServiceModule module, Provider<GameBroadcastCoordinator> coordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public BasePresenter get() {
        return provideBasePresenter(this.module, this.coordinatorProvider.get());
    }

    public static GameBroadcastServiceModule_ProvideBasePresenterFactory create(GameBroadcastServiceModule module, Provider<GameBroadcastCoordinator> coordinatorProvider) {
        return new GameBroadcastServiceModule_ProvideBasePresenterFactory(module, coordinatorProvider);
    }

    public static BasePresenter provideBasePresenter(GameBroadcastServiceModule module, GameBroadcastCoordinator coordinator) {
        // NullPointerException is thrown if the module returns no presenter.
        return Preconditions.checkNotNullFromProvides(module.provideBasePresenter(coordinator));
    }
}
