/*
 * Fills the five @Inject fields of UserSearchDialogFragment from Dagger providers. injectMembers
 * draws one value from each provider and assigns it through a static helper that writes the
 * package-private field directly, which works because both classes share a package. This must run
 * before the fragment's onCreateView, which uses the thread manager and adapter binder.
 */
package tv.twitch.android.feature.social.whispers;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.social.ChatThreadManager;
import tv.twitch.android.feature.social.whispers.list.WhisperListAdapterBinder;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.search.pub.SearchApi;

public final class UserSearchDialogFragment_MembersInjector implements MembersInjector<UserSearchDialogFragment> {
    private final Provider<TwitchAccountManager> mTwitchAccountManagerProvider;
    private final Provider<ChatThreadManager> mChatThreadManagerProvider;
    private final Provider<WhisperListAdapterBinder> mWhisperListAdapterBinderProvider;
    private final Provider<SearchApi> mSearchApiProvider;
    private final Provider<PageViewTracker> mPageViewTrackerProvider;

    /**
     * Only stores the providers, and none are resolved until injectMembers.
     */
    public UserSearchDialogFragment_MembersInjector(Provider<TwitchAccountManager> mTwitchAccountManagerProvider, Provider<ChatThreadManager> mChatThreadManagerProvider, Provider<WhisperListAdapterBinder> mWhisperListAdapterBinderProvider, Provider<SearchApi> mSearchApiProvider, Provider<PageViewTracker> mPageViewTrackerProvider) {
        this.mTwitchAccountManagerProvider = mTwitchAccountManagerProvider;
        this.mChatThreadManagerProvider = mChatThreadManagerProvider;
        this.mWhisperListAdapterBinderProvider = mWhisperListAdapterBinderProvider;
        this.mSearchApiProvider = mSearchApiProvider;
        this.mPageViewTrackerProvider = mPageViewTrackerProvider;
    }

    /**
     * Returns the injector as the MembersInjector interface, so callers do not depend on this
     * concrete class.
     */
    public static MembersInjector<UserSearchDialogFragment> create(Provider<TwitchAccountManager> mTwitchAccountManagerProvider, Provider<ChatThreadManager> mChatThreadManagerProvider, Provider<WhisperListAdapterBinder> mWhisperListAdapterBinderProvider, Provider<SearchApi> mSearchApiProvider, Provider<PageViewTracker> mPageViewTrackerProvider) {
        return new UserSearchDialogFragment_MembersInjector(mTwitchAccountManagerProvider, mChatThreadManagerProvider, mWhisperListAdapterBinderProvider, mSearchApiProvider, mPageViewTrackerProvider);
    }

    /**
     * Each call asks every provider again and overwrites all five fields, in order: account
     * manager, thread manager, adapter binder, search API, page tracker.
     */
    @Override
    public void injectMembers(UserSearchDialogFragment instance) {
        injectMTwitchAccountManager(instance, mTwitchAccountManagerProvider.get());
        injectMChatThreadManager(instance, mChatThreadManagerProvider.get());
        injectMWhisperListAdapterBinder(instance, mWhisperListAdapterBinderProvider.get());
        injectMSearchApi(instance, mSearchApiProvider.get());
        injectMPageViewTracker(instance, mPageViewTrackerProvider.get());
    }

    /**
     * Each static helper sets one field with no checks, so a null value is stored as given. Other
     * code can inject a single dependency by calling the helper directly.
     */
    public static void injectMTwitchAccountManager(UserSearchDialogFragment instance, TwitchAccountManager mTwitchAccountManager) {
        instance.mTwitchAccountManager = mTwitchAccountManager;
    }

    public static void injectMChatThreadManager(UserSearchDialogFragment instance, ChatThreadManager mChatThreadManager) {
        instance.mChatThreadManager = mChatThreadManager;
    }

    public static void injectMWhisperListAdapterBinder(UserSearchDialogFragment instance, WhisperListAdapterBinder mWhisperListAdapterBinder) {
        instance.mWhisperListAdapterBinder = mWhisperListAdapterBinder;
    }

    public static void injectMSearchApi(UserSearchDialogFragment instance, SearchApi mSearchApi) {
        instance.mSearchApi = mSearchApi;
    }

    public static void injectMPageViewTracker(UserSearchDialogFragment instance, PageViewTracker mPageViewTracker) {
        instance.mPageViewTracker = mPageViewTracker;
    }
}
