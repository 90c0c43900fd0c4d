/*
 * Creates PrivateCalloutsDebugPresenter instances for dependency injection, one new presenter on
 * every get() call. The activity, the debug pub-sub client, the chat debug container, the user
 * preferences manager and the bottom sheet delegate are resolved from their providers right away.
 * ToastUtil is passed as a memoizing Lazy instead, so its provider is consulted only when the
 * presenter first asks for it. After that, the same instance is reused for that presenter.
 * create() stores the providers, and newInstance() lets callers that already hold the dependencies
 * build a presenter directly.
 */
package tv.twitch.android.shared.callouts.debug;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.shared.callouts.data.DebugPrivateCalloutsPubSubClient;
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;
import tv.twitch.android.util.ToastUtil;

public final class PrivateCalloutsDebugPresenter_Factory implements Factory<PrivateCalloutsDebugPresenter> {
    /**
     * The fields are declared in a different order from the constructor parameters; the
     * constructor, create() and newInstance() all share one order, and that order is the one that
     * matters.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;
    private final Provider<IChatDebugContainer> chatDebugContainerProvider;
    private final Provider<DebugPrivateCalloutsPubSubClient> privateCalloutsPubSubClientProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider;

    /**
     * Parameter order is activity, client, chat debug container, preferences manager, bottom sheet
     * delegate, toast helper; create() and newInstance() must stay in this order or arguments of
     * the same kind could be swapped.
     */
    public PrivateCalloutsDebugPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<DebugPrivateCalloutsPubSubClient> privateCalloutsPubSubClientProvider, Provider<IChatDebugContainer> chatDebugContainerProvider, Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider, Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider, Provider<ToastUtil> toastUtilProvider) {
        this.activityProvider = activityProvider;
        this.privateCalloutsPubSubClientProvider = privateCalloutsPubSubClientProvider;
        this.chatDebugContainerProvider = chatDebugContainerProvider;
        this.userPreferencesServiceManagerProvider = userPreferencesServiceManagerProvider;
        this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
        this.toastUtilProvider = toastUtilProvider;
    }

    @Override // javax.inject.Provider
    public PrivateCalloutsDebugPresenter get() {
        // Five providers are asked for values here on every call, so any of them that builds new
        // objects yields a fresh set per presenter.
        return newInstance(this.activityProvider.get(), this.privateCalloutsPubSubClientProvider.get(), this.chatDebugContainerProvider.get(), this.userPreferencesServiceManagerProvider.get(), this.bottomSheetViewDelegateProvider.get(), DoubleCheck.lazy(this.toastUtilProvider));
    }

    public static PrivateCalloutsDebugPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<DebugPrivateCalloutsPubSubClient> privateCalloutsPubSubClientProvider, Provider<IChatDebugContainer> chatDebugContainerProvider, Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider, Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider, Provider<ToastUtil> toastUtilProvider) {
        return new PrivateCalloutsDebugPresenter_Factory(activityProvider, privateCalloutsPubSubClientProvider, chatDebugContainerProvider, userPreferencesServiceManagerProvider, bottomSheetViewDelegateProvider, toastUtilProvider);
    }

    /**
     * Builds the presenter without touching any Provider; the Lazy toast helper is passed through
     * as given.
     */
    public static PrivateCalloutsDebugPresenter newInstance(FragmentActivity activity, DebugPrivateCalloutsPubSubClient privateCalloutsPubSubClient, IChatDebugContainer chatDebugContainer, UserPreferencesServiceManager userPreferencesServiceManager, BottomSheetBehaviorViewDelegate bottomSheetViewDelegate, Lazy<ToastUtil> toastUtil) {
        return new PrivateCalloutsDebugPresenter(activity, privateCalloutsPubSubClient, chatDebugContainer, userPreferencesServiceManager, bottomSheetViewDelegate, toastUtil);
    }
}
