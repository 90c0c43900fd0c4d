/*
 * Creates an IgnoreReasonPresenter for Dagger from six providers, resolving them only when get()
 * runs and passing the values positionally to the presenter constructor through newInstance. Each
 * get() builds a new presenter, and the params object, of the presenter's nested
 * IgnoreReasonParams type, arrives last.
 */
package tv.twitch.android.shared.chat.ignorereason;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.blocking.BlockedUsersManager;
import tv.twitch.android.shared.chat.tracking.ChatTracker;
import tv.twitch.android.util.ToastUtil;

public final class IgnoreReasonPresenter_Factory implements Factory<IgnoreReasonPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BlockedUsersManager> blockedUsersManagerProvider;
    private final Provider<ChatTracker> chatTrackerProvider;
    private final Provider<DialogDismissDelegate> dialogDismissDelegateProvider;
    private final Provider<IgnoreReasonPresenter.IgnoreReasonParams> paramsProvider;
    private final Provider<ToastUtil> toastUtilProvider;

    /**
     * The numbered parameters map as follows: provider to the activity, provider2 to the dialog
     * dismiss delegate, provider3 to the chat tracker, provider4 to the toast utility, provider5
     * to the blocked users manager and provider6 to the params. This is also the argument order
     * used in get() and newInstance.
     */
    public IgnoreReasonPresenter_Factory(Provider<FragmentActivity> provider, Provider<DialogDismissDelegate> provider2, Provider<ChatTracker> provider3, Provider<ToastUtil> provider4, Provider<BlockedUsersManager> provider5, Provider<IgnoreReasonPresenter.IgnoreReasonParams> provider6) {
        this.activityProvider = provider;
        this.dialogDismissDelegateProvider = provider2;
        this.chatTrackerProvider = provider3;
        this.toastUtilProvider = provider4;
        this.blockedUsersManagerProvider = provider5;
        this.paramsProvider = provider6;
    }

    @Override
    public IgnoreReasonPresenter get() {
        // The providers are called in argument order, so if one throws, the later ones are never
        // requested and no presenter is created.
        return newInstance(this.activityProvider.get(), this.dialogDismissDelegateProvider.get(), this.chatTrackerProvider.get(), this.toastUtilProvider.get(), this.blockedUsersManagerProvider.get(), this.paramsProvider.get());
    }

    public static IgnoreReasonPresenter_Factory create(Provider<FragmentActivity> provider, Provider<DialogDismissDelegate> provider2, Provider<ChatTracker> provider3, Provider<ToastUtil> provider4, Provider<BlockedUsersManager> provider5, Provider<IgnoreReasonPresenter.IgnoreReasonParams> provider6) {
        return new IgnoreReasonPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static route for callers that already hold resolved values; it adds no checks and always
     * returns a new presenter.
     */
    public static IgnoreReasonPresenter newInstance(FragmentActivity fragmentActivity, DialogDismissDelegate dialogDismissDelegate, ChatTracker chatTracker, ToastUtil toastUtil, BlockedUsersManager blockedUsersManager, IgnoreReasonPresenter.IgnoreReasonParams ignoreReasonParams) {
        return new IgnoreReasonPresenter(fragmentActivity, dialogDismissDelegate, chatTracker, toastUtil, blockedUsersManager, ignoreReasonParams);
    }
}
