/*
 * Builds a GamesListAdapterBinder from an activity, a TwitchAdapter, an event dispatcher for
 * GamesListItemEvent and an Experience. The four providers are stored when the factory is built
 * and resolved only in get(), which hands the values to newInstance and so constructs a new binder
 * on each call.
 */
package tv.twitch.android.shared.games.list;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ui.cards.game.GamesListItemEvent;

public final class GamesListAdapterBinder_Factory implements Factory<GamesListAdapterBinder> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchAdapter> adapterProvider;
    /**
     * The provider is typed to EventDispatcher<GamesListItemEvent>, so only a dispatcher bound for
     * that event type can be injected here, not a dispatcher for another event type.
     */
    private final Provider<EventDispatcher<GamesListItemEvent>> eventDispatcherProvider;
    private final Provider<Experience> experienceProvider;

    public GamesListAdapterBinder_Factory(Provider<FragmentActivity> activityProvider, Provider<TwitchAdapter> adapterProvider, Provider<EventDispatcher<GamesListItemEvent>> eventDispatcherProvider, Provider<Experience> experienceProvider) {
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.experienceProvider = experienceProvider;
    }

    @Override
    public GamesListAdapterBinder get() {
        // Resolves the activity, adapter, dispatcher and experience in that order, matching the
        // binder constructor. Whether two binders share one adapter or dispatcher depends on those
        // providers' bindings.
        return newInstance(activityProvider.get(), adapterProvider.get(), eventDispatcherProvider.get(), experienceProvider.get());
    }

    public static GamesListAdapterBinder_Factory create(Provider<FragmentActivity> activityProvider, Provider<TwitchAdapter> adapterProvider, Provider<EventDispatcher<GamesListItemEvent>> eventDispatcherProvider, Provider<Experience> experienceProvider) {
        return new GamesListAdapterBinder_Factory(activityProvider, adapterProvider, eventDispatcherProvider, experienceProvider);
    }

    public static GamesListAdapterBinder newInstance(FragmentActivity activity, TwitchAdapter adapter, EventDispatcher<GamesListItemEvent> eventDispatcher, Experience experience) {
        return new GamesListAdapterBinder(activity, adapter, eventDispatcher, experience);
    }
}
