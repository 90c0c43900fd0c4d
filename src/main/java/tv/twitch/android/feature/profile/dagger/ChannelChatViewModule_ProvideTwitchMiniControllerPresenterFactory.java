/*
 * Supplies an Optional-wrapped mini controller presenter to the dependency graph by resolving the
 * current FragmentActivity from its provider and handing it to ChannelChatViewModule. The instance
 * get() and the static helper share one path, so injected callers and direct callers see the same
 * null handling.
 */
package tv.twitch.android.feature.profile.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter;
import tv.twitch.android.util.Optional;

public final class ChannelChatViewModule_ProvideTwitchMiniControllerPresenterFactory implements Factory<Optional<TwitchMiniControllerPresenter>> {
    private final ChannelChatViewModule module;
    private final Provider<FragmentActivity> activityProvider;

    public ChannelChatViewModule_ProvideTwitchMiniControllerPresenterFactory(ChannelChatViewModule channelChatViewModule, Provider<FragmentActivity> provider) {
        this.module = channelChatViewModule;
        this.activityProvider = provider;
    }

    @Override
    public Optional<TwitchMiniControllerPresenter> get() {
        // The activity is fetched anew on each call and nothing is cached here, so repeated get()
        // calls reach the module each time.
        return provideTwitchMiniControllerPresenter(this.module, this.activityProvider.get());
    }

    public static ChannelChatViewModule_ProvideTwitchMiniControllerPresenterFactory create(ChannelChatViewModule channelChatViewModule, Provider<FragmentActivity> provider) {
        return new ChannelChatViewModule_ProvideTwitchMiniControllerPresenterFactory(channelChatViewModule, provider);
    }

    public static Optional<TwitchMiniControllerPresenter> provideTwitchMiniControllerPresenter(ChannelChatViewModule channelChatViewModule, FragmentActivity fragmentActivity) {
        // A null from the module throws NullPointerException here, so an absent presenter has to
        // be expressed as an empty Optional, not as null.
        return Preconditions.checkNotNullFromProvides(channelChatViewModule.provideTwitchMiniControllerPresenter(fragmentActivity));
    }
}
