/*
 * Builds AppIntegrationLeaderboard objects by taking an event dispatcher from the stored provider
 * each time get() is called and passing it to the constructor; newInstance lets callers that
 * already hold a dispatcher skip the provider.
 */
package tv.twitch.android.shared.leaderboards.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;

public final class AppIntegrationLeaderboard_Factory implements Factory<AppIntegrationLeaderboard> {
    private final Provider<EventDispatcher<AppIntegrationLeaderboard.Event>> eventDispatcherProvider;

    public AppIntegrationLeaderboard_Factory(Provider<EventDispatcher<AppIntegrationLeaderboard.Event>> provider) {
        this.eventDispatcherProvider = provider;
    }

    @Override // javax.inject.Provider
    public AppIntegrationLeaderboard get() {
        // The dispatcher is fetched here rather than in the constructor, so a null provider only
        // fails when this method runs.
        return newInstance(this.eventDispatcherProvider.get());
    }

    public static AppIntegrationLeaderboard_Factory create(Provider<EventDispatcher<AppIntegrationLeaderboard.Event>> provider) {
        return new AppIntegrationLeaderboard_Factory(provider);
    }

    public static AppIntegrationLeaderboard newInstance(EventDispatcher<AppIntegrationLeaderboard.Event> eventDispatcher) {
        return new AppIntegrationLeaderboard(eventDispatcher);
    }
}
