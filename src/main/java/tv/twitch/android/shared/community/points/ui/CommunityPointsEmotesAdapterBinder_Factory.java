/*
 * Builds a CommunityPointsEmotesAdapterBinder for Dagger from three providers: an activity, a
 * TwitchAdapter and a dispatcher for emote grid view events. The constructor only stores the
 * providers. get() resolves each one and hands the values to newInstance, which calls the binder
 * constructor. create is the static entry point for building the factory itself.
 */
package tv.twitch.android.shared.community.points.ui;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEmoteGridViewDelegate;

public final class CommunityPointsEmotesAdapterBinder_Factory implements Factory<CommunityPointsEmotesAdapterBinder> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchAdapter> emotesAdapterProvider;
    private final Provider<EventDispatcher<CommunityPointsEmoteGridViewDelegate.ViewEvent>> eventDispatcherProvider;

    public CommunityPointsEmotesAdapterBinder_Factory(Provider<FragmentActivity> provider, Provider<TwitchAdapter> provider2, Provider<EventDispatcher<CommunityPointsEmoteGridViewDelegate.ViewEvent>> provider3) {
        this.activityProvider = provider;
        this.emotesAdapterProvider = provider2;
        this.eventDispatcherProvider = provider3;
    }

    /**
     * Each call resolves all three providers once, in constructor argument order. Whether two
     * binders share an adapter or a dispatcher depends on how those providers are bound, not on
     * this factory.
     */
    @Override // javax.inject.Provider
    public CommunityPointsEmotesAdapterBinder get() {
        return newInstance(this.activityProvider.get(), this.emotesAdapterProvider.get(), this.eventDispatcherProvider.get());
    }

    public static CommunityPointsEmotesAdapterBinder_Factory create(Provider<FragmentActivity> provider, Provider<TwitchAdapter> provider2, Provider<EventDispatcher<CommunityPointsEmoteGridViewDelegate.ViewEvent>> provider3) {
        return new CommunityPointsEmotesAdapterBinder_Factory(provider, provider2, provider3);
    }

    /**
     * Lets a caller build a binder from values it already holds, skipping the providers. Each call
     * returns a new binder.
     */
    public static CommunityPointsEmotesAdapterBinder newInstance(FragmentActivity fragmentActivity, TwitchAdapter twitchAdapter, EventDispatcher<CommunityPointsEmoteGridViewDelegate.ViewEvent> eventDispatcher) {
        return new CommunityPointsEmotesAdapterBinder(fragmentActivity, twitchAdapter, eventDispatcher);
    }
}
