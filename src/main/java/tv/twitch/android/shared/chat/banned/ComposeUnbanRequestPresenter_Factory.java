/*
 * Supplies ComposeUnbanRequestPresenter objects to Dagger. The factory holds nine providers; get()
 * resolves each one once per call and passes the results to newInstance, which forwards them by
 * position to the presenter constructor. Providers are stored unchecked, so a null or failing one
 * shows up only when get() is invoked.
 */
package tv.twitch.android.shared.chat.banned;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.ContextCompatHelper;
import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.provider.chat.UnbanRequestApi;
import tv.twitch.android.provider.chat.model.ChatHistoryApi;
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory;
import tv.twitch.android.util.KeyboardUtil;
import tv.twitch.android.util.ToastUtil;

public final class ComposeUnbanRequestPresenter_Factory implements Factory<ComposeUnbanRequestPresenter> {
    private final Provider<ChatHistoryApi> chatHistoryApiProvider;
    private final Provider<ChatMessageFactory> chatMessageFactoryProvider;
    /**
     * Holds the FragmentActivity supplied as provider8, which newInstance passes as
     * fragmentActivity, the eighth constructor argument.
     */
    private final Provider<FragmentActivity> contextProvider;
    private final Provider<ContextCompatHelper> contextCompatHelperProvider;
    private final Provider<ExtraViewContainer> extraViewContainerProvider;
    /**
     * Holds the KeyboardUtil from provider4, whose value becomes the keyboardUtil argument.
     */
    private final Provider<KeyboardUtil> keyboardManagerProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<UnbanRequestApi> unbanRequestApiProvider;
    private final Provider<UnbanRequestsTracker> unbanRequestsTrackerProvider;

    /**
     * Positions map as follows: provider is ChatHistoryApi, provider2 UnbanRequestApi, provider3
     * UnbanRequestsTracker, provider4 KeyboardUtil, provider5 ExtraViewContainer, provider6
     * ChatMessageFactory, provider7 ToastUtil, provider8 FragmentActivity and provider9
     * ContextCompatHelper. Both create() and get() rely on this order.
     */
    public ComposeUnbanRequestPresenter_Factory(Provider<ChatHistoryApi> provider, Provider<UnbanRequestApi> provider2, Provider<UnbanRequestsTracker> provider3, Provider<KeyboardUtil> provider4, Provider<ExtraViewContainer> provider5, Provider<ChatMessageFactory> provider6, Provider<ToastUtil> provider7, Provider<FragmentActivity> provider8, Provider<ContextCompatHelper> provider9) {
        this.chatHistoryApiProvider = provider;
        this.unbanRequestApiProvider = provider2;
        this.unbanRequestsTrackerProvider = provider3;
        this.keyboardManagerProvider = provider4;
        this.extraViewContainerProvider = provider5;
        this.chatMessageFactoryProvider = provider6;
        this.toastUtilProvider = provider7;
        this.contextProvider = provider8;
        this.contextCompatHelperProvider = provider9;
    }

    /**
     * Arguments are evaluated left to right, so the providers are asked in the order above, and an
     * exception from one stops the rest. A new presenter is constructed on every call.
     */
    public ComposeUnbanRequestPresenter get() {
        return newInstance(this.chatHistoryApiProvider.get(), this.unbanRequestApiProvider.get(), this.unbanRequestsTrackerProvider.get(), this.keyboardManagerProvider.get(), this.extraViewContainerProvider.get(), this.chatMessageFactoryProvider.get(), this.toastUtilProvider.get(), this.contextProvider.get(), this.contextCompatHelperProvider.get());
    }

    public static ComposeUnbanRequestPresenter_Factory create(Provider<ChatHistoryApi> provider, Provider<UnbanRequestApi> provider2, Provider<UnbanRequestsTracker> provider3, Provider<KeyboardUtil> provider4, Provider<ExtraViewContainer> provider5, Provider<ChatMessageFactory> provider6, Provider<ToastUtil> provider7, Provider<FragmentActivity> provider8, Provider<ContextCompatHelper> provider9) {
        return new ComposeUnbanRequestPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * This is static, so a caller with ready-made dependencies can build the presenter without any
     * Provider wrappers.
     */
    public static ComposeUnbanRequestPresenter newInstance(ChatHistoryApi chatHistoryApi, UnbanRequestApi unbanRequestApi, UnbanRequestsTracker unbanRequestsTracker, KeyboardUtil keyboardUtil, ExtraViewContainer extraViewContainer, ChatMessageFactory chatMessageFactory, ToastUtil toastUtil, FragmentActivity fragmentActivity, ContextCompatHelper contextCompatHelper) {
        return new ComposeUnbanRequestPresenter(chatHistoryApi, unbanRequestApi, unbanRequestsTracker, keyboardUtil, extraViewContainer, chatMessageFactory, toastUtil, fragmentActivity, contextCompatHelper);
    }
}
