/*
 * Exposes a concrete BountyImpressionPresenter under the IBountyImpressionPresenter interface
 * type. get() first resolves the concrete presenter from its Provider. It then lets
 * PlayerModule.provideIBountyImpressionPresenter() turn that presenter into the interface binding,
 * so consumers can depend on the interface alone.
 */
package tv.twitch.android.shared.player.presenters.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.BountyImpressionPresenter;
import tv.twitch.android.shared.player.IBountyImpressionPresenter;

public final class PlayerModule_ProvideIBountyImpressionPresenterFactory implements Factory<IBountyImpressionPresenter> {
    private final PlayerModule module;
    /**
     * Resolved again on each get() call; whether that gives a new presenter each time depends on
     * the binding behind this Provider.
     */
    private final Provider<BountyImpressionPresenter> bountyImpressionPresenterProvider;

    public PlayerModule_ProvideIBountyImpressionPresenterFactory(PlayerModule module, Provider<BountyImpressionPresenter> bountyImpressionPresenterProvider) {
        this.module = module;
        this.bountyImpressionPresenterProvider = bountyImpressionPresenterProvider;
    }

    @Override
    public IBountyImpressionPresenter get() {
        return provideIBountyImpressionPresenter(module, bountyImpressionPresenterProvider.get());
    }

    public static PlayerModule_ProvideIBountyImpressionPresenterFactory create(PlayerModule module, Provider<BountyImpressionPresenter> bountyImpressionPresenterProvider) {
        return new PlayerModule_ProvideIBountyImpressionPresenterFactory(module, bountyImpressionPresenterProvider);
    }

    /**
     * The module's return value is null-checked, so a null result throws instead of being
     * injected.
     */
    public static IBountyImpressionPresenter provideIBountyImpressionPresenter(PlayerModule module, BountyImpressionPresenter bountyImpressionPresenter) {
        return Preconditions.checkNotNullFromProvides(module.provideIBountyImpressionPresenter(bountyImpressionPresenter));
    }
}
