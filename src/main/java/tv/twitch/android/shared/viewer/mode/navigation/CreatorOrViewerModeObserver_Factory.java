/*
 * Dagger factory that builds a CreatorOrViewerModeObserver around a NavigationEventPublisher. Each
 * call to get() asks the stored provider for a publisher and passes it to newInstance, so every
 * call yields a new observer. Whether the publisher is shared between observers depends on the
 * provider's scope.
 */
package tv.twitch.android.shared.viewer.mode.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatorOrViewerModeObserver_Factory implements Factory<CreatorOrViewerModeObserver> {
    private final Provider<NavigationEventPublisher> navigationEventPublisherProvider;

    public CreatorOrViewerModeObserver_Factory(Provider<NavigationEventPublisher> provider) {
        this.navigationEventPublisherProvider = provider;
    }

    @Override // javax.inject.Provider
    public CreatorOrViewerModeObserver get() {
        return newInstance(this.navigationEventPublisherProvider.get());
    }

    public static CreatorOrViewerModeObserver_Factory create(Provider<NavigationEventPublisher> provider) {
        return new CreatorOrViewerModeObserver_Factory(provider);
    }

    /**
     * Lets callers that already hold a publisher build the observer without a factory or provider.
     */
    public static CreatorOrViewerModeObserver newInstance(NavigationEventPublisher navigationEventPublisher) {
        return new CreatorOrViewerModeObserver(navigationEventPublisher);
    }
}
