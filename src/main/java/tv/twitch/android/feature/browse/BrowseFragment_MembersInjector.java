/*
 * Fills the four injected fields of a BrowseFragment: its filterable content presenter,
 * collapsible action bar, optional mini controller presenter and viewer mode menu helper. The
 * constructor or create stores the providers, and they are only asked for values in injectMembers.
 * injectMembers passes each value to a static setter that assigns the field directly. The mini
 * controller field receives the Optional wrapper, not the presenter, so the fragment must check
 * the wrapper for a value.
 */
package tv.twitch.android.feature.browse;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper;
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter;
import tv.twitch.android.shared.filterable.content.FilterableContentPresenter;
import tv.twitch.android.util.Optional;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
    private final Provider<FilterableContentPresenter> presenterProvider;

    private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;

    /**
     * Supplies an Optional wrapper; whether it holds a presenter is decided by whatever binds it,
     * not by this injector.
     */
    private final Provider<Optional<TwitchMiniControllerPresenter>> twitchMinicontrollerPresenterOptionalProvider;

    private final Provider<ViewerModeMenuHelper> menuHelperProvider;

    public BrowseFragment_MembersInjector(
            Provider<FilterableContentPresenter> presenterProvider,
            Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider,
            Provider<Optional<TwitchMiniControllerPresenter>> twitchMinicontrollerPresenterOptionalProvider,
            Provider<ViewerModeMenuHelper> menuHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
        this.twitchMinicontrollerPresenterOptionalProvider = twitchMinicontrollerPresenterOptionalProvider;
        this.menuHelperProvider = menuHelperProvider;
    }

    public static MembersInjector<BrowseFragment> create(
            Provider<FilterableContentPresenter> presenterProvider,
            Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider,
            Provider<Optional<TwitchMiniControllerPresenter>> twitchMinicontrollerPresenterOptionalProvider,
            Provider<ViewerModeMenuHelper> menuHelperProvider) {
        return new BrowseFragment_MembersInjector(presenterProvider, hasCollapsibleActionBarProvider,
                twitchMinicontrollerPresenterOptionalProvider, menuHelperProvider);
    }

    /**
     * Gets one value from each provider per call, in the order presenter, action bar, mini
     * controller, menu helper; if a provider throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(BrowseFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectHasCollapsibleActionBar(instance, hasCollapsibleActionBarProvider.get());
        injectTwitchMinicontrollerPresenterOptional(instance, twitchMinicontrollerPresenterOptionalProvider.get());
        injectMenuHelper(instance, menuHelperProvider.get());
    }

    /**
     * Each static setter writes its field with no null check and can be called alone to set a
     * single dependency on an existing fragment.
     */
    public static void injectPresenter(BrowseFragment instance, FilterableContentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHasCollapsibleActionBar(
            BrowseFragment instance, HasCollapsibleActionBar hasCollapsibleActionBar) {
        instance.hasCollapsibleActionBar = hasCollapsibleActionBar;
    }

    public static void injectTwitchMinicontrollerPresenterOptional(
            BrowseFragment instance, Optional<TwitchMiniControllerPresenter> twitchMiniControllerPresenterOptional) {
        instance.twitchMinicontrollerPresenterOptional = twitchMiniControllerPresenterOptional;
    }

    public static void injectMenuHelper(BrowseFragment instance, ViewerModeMenuHelper menuHelper) {
        instance.menuHelper = menuHelper;
    }
}
