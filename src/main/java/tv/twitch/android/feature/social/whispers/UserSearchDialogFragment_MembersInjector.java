package tv.twitch.android.feature.social.whispers;

import dagger.MembersInjector;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.social.ChatThreadManager;
import tv.twitch.android.feature.social.whispers.list.WhisperListAdapterBinder;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.search.pub.SearchApi;

public final class UserSearchDialogFragment_MembersInjector implements MembersInjector<UserSearchDialogFragment> {
    /**
     * This is a plain assignment with no null check.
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
