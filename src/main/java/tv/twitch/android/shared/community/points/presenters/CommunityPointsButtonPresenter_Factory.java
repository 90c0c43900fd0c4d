/*
 * Constructs the community points button presenter from nine object providers and one Boolean flag
 * provider. The providers are stored once. Every get() resolves all ten, unboxes the flag to a
 * primitive and passes everything by position to newInstance, which calls the presenter
 * constructor. Nothing is cached by this factory, so each get() yields a new presenter, and
 * whether its collaborators are shared depends only on the providers supplied. create() is a
 * static equivalent of the constructor.
 */
package tv.twitch.android.shared.community.points.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.tray.ChatTrayObserver;
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile;
import tv.twitch.android.util.KeyboardUtil;

public final class CommunityPointsButtonPresenter_Factory implements Factory<CommunityPointsButtonPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    private final Provider<KeyboardUtil> keyboardManagerProvider;
    private final Provider<ChatTrayObserver> chatTrayObserverProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;
    private final Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;
    /**
     * Boxed here because a Provider holds objects; the presenter receives a primitive boolean,
     * unboxed in get().
     */
    private final Provider<Boolean> communityPointsEnabledProvider;

    /**
     * Providers are matched to fields by position. All ten Provider types differ, so a reordered
     * call fails to compile rather than wiring a dependency into the wrong field.
     */
    public CommunityPointsButtonPresenter_Factory(Provider<Context> provider, Provider<CommunityPointsDataProvider> provider2, Provider<KeyboardUtil> provider3, Provider<ChatTrayObserver> provider4, Provider<Experience> provider5, Provider<CommunityPointsTracker> provider6, Provider<CommunityPointsPreferencesFile> provider7, Provider<TwitchAccountManager> provider8, Provider<AvailabilityTracker> provider9, Provider<Boolean> provider10) {
        this.contextProvider = provider;
        this.communityPointsDataProvider = provider2;
        this.keyboardManagerProvider = provider3;
        this.chatTrayObserverProvider = provider4;
        this.experienceProvider = provider5;
        this.communityPointsTrackerProvider = provider6;
        this.communityPointsPreferencesFileProvider = provider7;
        this.twitchAccountManagerProvider = provider8;
        this.availabilityTrackerProvider = provider9;
        this.communityPointsEnabledProvider = provider10;
    }

    @Override
    public CommunityPointsButtonPresenter get() {
        // booleanValue() unboxes the flag; if its provider returned null, this throws
        // NullPointerException before the presenter is built. Because arguments are evaluated left
        // to right, the other nine providers have already been queried by then.
        return newInstance(this.contextProvider.get(), this.communityPointsDataProvider.get(), this.keyboardManagerProvider.get(), this.chatTrayObserverProvider.get(), this.experienceProvider.get(), this.communityPointsTrackerProvider.get(), this.communityPointsPreferencesFileProvider.get(), this.twitchAccountManagerProvider.get(), this.availabilityTrackerProvider.get(), this.communityPointsEnabledProvider.get().booleanValue());
    }

    public static CommunityPointsButtonPresenter_Factory create(Provider<Context> provider, Provider<CommunityPointsDataProvider> provider2, Provider<KeyboardUtil> provider3, Provider<ChatTrayObserver> provider4, Provider<Experience> provider5, Provider<CommunityPointsTracker> provider6, Provider<CommunityPointsPreferencesFile> provider7, Provider<TwitchAccountManager> provider8, Provider<AvailabilityTracker> provider9, Provider<Boolean> provider10) {
        return new CommunityPointsButtonPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Takes the flag as a primitive, so callers that construct directly cannot pass a null flag.
     */
    public static CommunityPointsButtonPresenter newInstance(Context context, CommunityPointsDataProvider communityPointsDataProvider, KeyboardUtil keyboardUtil, ChatTrayObserver chatTrayObserver, Experience experience, CommunityPointsTracker communityPointsTracker, CommunityPointsPreferencesFile communityPointsPreferencesFile, TwitchAccountManager twitchAccountManager, AvailabilityTracker availabilityTracker, boolean communityPointsEnabled) {
        return new CommunityPointsButtonPresenter(context, communityPointsDataProvider, keyboardUtil, chatTrayObserver, experience, communityPointsTracker, communityPointsPreferencesFile, twitchAccountManager, availabilityTracker, communityPointsEnabled);
    }
}
