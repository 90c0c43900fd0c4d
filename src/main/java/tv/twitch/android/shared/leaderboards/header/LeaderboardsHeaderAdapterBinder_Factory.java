/*
 * Builds LeaderboardsHeaderAdapterBinder objects for Dagger from four providers: the activity, the
 * TwitchAdapter, the header data binder and the dispatcher of header view events. The constructor
 * or create only stores the providers, and each get resolves all four and hands them to
 * newInstance, which calls the binder's constructor with them in that same order.
 */
package tv.twitch.android.shared.leaderboards.header;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;

public final class LeaderboardsHeaderAdapterBinder_Factory implements Factory<LeaderboardsHeaderAdapterBinder> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchAdapter> adapterProvider;
    private final Provider<LeaderboardsHeaderDataBinder> dataBinderProvider;
    private final Provider<EventDispatcher<LeaderboardsHeaderViewDelegate.Event>> eventDispatcherProvider;

    /**
     * Parameters are matched by position: provider through provider4 fill the activity, adapter,
     * data binder and event dispatcher fields in that order.
     */
    public LeaderboardsHeaderAdapterBinder_Factory(Provider<FragmentActivity> provider, Provider<TwitchAdapter> provider2, Provider<LeaderboardsHeaderDataBinder> provider3, Provider<EventDispatcher<LeaderboardsHeaderViewDelegate.Event>> provider4) {
        this.activityProvider = provider;
        this.adapterProvider = provider2;
        this.dataBinderProvider = provider3;
        this.eventDispatcherProvider = provider4;
    }

    @Override // javax.inject.Provider
    public LeaderboardsHeaderAdapterBinder get() {
        // Each call asks every provider once, left to right, and builds a new binder with new;
        // whether the arguments are shared between binders depends on how each provider was bound.
        return newInstance(this.activityProvider.get(), this.adapterProvider.get(), this.dataBinderProvider.get(), this.eventDispatcherProvider.get());
    }

    public static LeaderboardsHeaderAdapterBinder_Factory create(Provider<FragmentActivity> provider, Provider<TwitchAdapter> provider2, Provider<LeaderboardsHeaderDataBinder> provider3, Provider<EventDispatcher<LeaderboardsHeaderViewDelegate.Event>> provider4) {
        return new LeaderboardsHeaderAdapterBinder_Factory(provider, provider2, provider3, provider4);
    }

    public static LeaderboardsHeaderAdapterBinder newInstance(FragmentActivity fragmentActivity, TwitchAdapter twitchAdapter, LeaderboardsHeaderDataBinder leaderboardsHeaderDataBinder, EventDispatcher<LeaderboardsHeaderViewDelegate.Event> eventDispatcher) {
        return new LeaderboardsHeaderAdapterBinder(fragmentActivity, twitchAdapter, leaderboardsHeaderDataBinder, eventDispatcher);
    }
}
