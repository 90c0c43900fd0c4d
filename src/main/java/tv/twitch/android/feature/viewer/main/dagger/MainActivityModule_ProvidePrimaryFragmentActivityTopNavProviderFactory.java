/*
 * Supplies the PrimaryFragmentActivityTopNavProvider by having MainActivityModule build it from a
 * ToolbarPresenter. The factory holds the module and a ToolbarPresenter provider. Each get() pulls
 * a presenter and hands both to the static provide method. That method delegates to the module and
 * rejects a null result.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.navigation.ToolbarPresenter;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider;

public final class MainActivityModule_ProvidePrimaryFragmentActivityTopNavProviderFactory implements Factory<PrimaryFragmentActivityTopNavProvider> {
    /**
     * Module instance whose provide method does the real construction; it is kept so that get()
     * can call it on every request.
     */
    private final MainActivityModule module;
    private final Provider<ToolbarPresenter> toolbarPresenterProvider;

    public MainActivityModule_ProvidePrimaryFragmentActivityTopNavProviderFactory(MainActivityModule module, Provider<ToolbarPresenter> toolbarPresenterProvider) {
        this.module = module;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
    }

    @Override
    public PrimaryFragmentActivityTopNavProvider get() {
        // The presenter is requested from its provider on every call, so whether one presenter is
        // reused depends on how that provider is bound.
        return providePrimaryFragmentActivityTopNavProvider(this.module, this.toolbarPresenterProvider.get());
    }

    public static MainActivityModule_ProvidePrimaryFragmentActivityTopNavProviderFactory create(MainActivityModule module, Provider<ToolbarPresenter> toolbarPresenterProvider) {
        return new MainActivityModule_ProvidePrimaryFragmentActivityTopNavProviderFactory(module, toolbarPresenterProvider);
    }

    public static PrimaryFragmentActivityTopNavProvider providePrimaryFragmentActivityTopNavProvider(MainActivityModule module, ToolbarPresenter toolbarPresenter) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null never reaches callers through this path.
        return Preconditions.checkNotNullFromProvides(module.providePrimaryFragmentActivityTopNavProvider(toolbarPresenter));
    }
}
