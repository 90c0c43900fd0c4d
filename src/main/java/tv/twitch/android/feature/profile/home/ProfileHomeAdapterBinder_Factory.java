/*
 * Builds ProfileHomeAdapterBinder instances for dependency injection. The constructor stores five
 * providers, and each get() call resolves four of them and passes those values, together with the
 * fifth provider itself, to newInstance, which calls the binder constructor. create builds the
 * factory from the same providers, and newInstance lets a caller construct a binder directly from
 * ready values.
 */
package tv.twitch.android.feature.profile.home;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayPresenter;
import tv.twitch.android.util.CoreDateUtil;

public final class ProfileHomeAdapterBinder_Factory implements Factory<ProfileHomeAdapterBinder> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchSectionAdapterWrapper> adapterWrapperProvider;
    private final Provider<CoreDateUtil> coreDateUtilProvider;
    private final Provider<EventDispatcher<ProfileHomeAdapterBinder.ProfileHomeEvent>> profileEventDispatcherProvider;
    private final Provider<StreamAutoPlayPresenter> streamAutoPlayPresenterProvider;

    public ProfileHomeAdapterBinder_Factory(Provider<FragmentActivity> provider, Provider<TwitchSectionAdapterWrapper> provider2, Provider<CoreDateUtil> provider3, Provider<EventDispatcher<ProfileHomeAdapterBinder.ProfileHomeEvent>> provider4, Provider<StreamAutoPlayPresenter> provider5) {
        this.activityProvider = provider;
        this.adapterWrapperProvider = provider2;
        this.coreDateUtilProvider = provider3;
        this.profileEventDispatcherProvider = provider4;
        this.streamAutoPlayPresenterProvider = provider5;
    }

    @Override // javax.inject.Provider
    public ProfileHomeAdapterBinder get() {
        // Four dependencies are resolved here, but the stream auto-play presenter provider is
        // passed through unresolved, so the binder chooses when and how often to obtain
        // presenters. Nothing is cached, so each get() yields a new binder.
        return newInstance(this.activityProvider.get(), this.adapterWrapperProvider.get(), this.coreDateUtilProvider.get(), this.profileEventDispatcherProvider.get(), this.streamAutoPlayPresenterProvider);
    }

    public static ProfileHomeAdapterBinder_Factory create(Provider<FragmentActivity> provider, Provider<TwitchSectionAdapterWrapper> provider2, Provider<CoreDateUtil> provider3, Provider<EventDispatcher<ProfileHomeAdapterBinder.ProfileHomeEvent>> provider4, Provider<StreamAutoPlayPresenter> provider5) {
        return new ProfileHomeAdapterBinder_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The last parameter is a Provider rather than a presenter, which matches what get() passes
     * in.
     */
    public static ProfileHomeAdapterBinder newInstance(FragmentActivity fragmentActivity, TwitchSectionAdapterWrapper twitchSectionAdapterWrapper, CoreDateUtil coreDateUtil, EventDispatcher<ProfileHomeAdapterBinder.ProfileHomeEvent> eventDispatcher, Provider<StreamAutoPlayPresenter> provider) {
        return new ProfileHomeAdapterBinder(fragmentActivity, twitchSectionAdapterWrapper, coreDateUtil, eventDispatcher, provider);
    }
}
