/*
 * Builds ModerationActionBottomSheetPresenter objects for Dagger from twelve providers. The
 * constructor or the static create stores the providers. Each get call then asks every provider
 * for a value in a fixed order and hands the values to newInstance, which calls the presenter
 * constructor with them. Callers can also call the static newInstance directly with ready objects,
 * which skips the providers. The factory keeps no state beyond its twelve final provider
 * references.
 */
package tv.twitch.android.shared.chat.moderation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.ContextCompatHelper;
import tv.twitch.android.app.core.CopyToClipboardHelper;
import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.ChatUserApi;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.api.pub.moderation.ModerationApi;
import tv.twitch.android.shared.chat.LiveChatSource;
import tv.twitch.android.shared.chat.settings.data.readablecolors.ReadableColors;
import tv.twitch.android.util.ToastUtil;

/**
 * Because it implements Dagger's Factory, which extends Provider, an instance can be used wherever
 * a Provider of the presenter is injected.
 */
public final class ModerationActionBottomSheetPresenter_Factory implements Factory<ModerationActionBottomSheetPresenter> {
    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor maps them by position, so provider3 is the ModerationApi provider and provider12
     * is the view factory provider.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ChatUserApi> chatUserApiProvider;
    private final Provider<CopyToClipboardHelper> copyToClipboardHelperProvider;
    private final Provider<ContextCompatHelper> contextCompatHelperProvider;
    private final Provider<DialogRouter> dialogRouterProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<ModerationActionBottomSheetViewFactory> viewFactoryProvider;
    private final Provider<ExtraViewContainer> extraViewContainerProvider;
    private final Provider<LiveChatSource> liveChatSourceProvider;
    private final Provider<ModerationApi> moderationApiProvider;
    private final Provider<ReadableColors> readableColorsProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    /**
     * The parameter order must match the order that callers of create use. Every parameter has a
     * distinct Provider type, so a swapped argument fails to compile instead of wiring the wrong
     * dependency.
     */
    public ModerationActionBottomSheetPresenter_Factory(Provider<FragmentActivity> provider, Provider<ChatUserApi> provider2, Provider<ModerationApi> provider3, Provider<LiveChatSource> provider4, Provider<ExtraViewContainer> provider5, Provider<TwitchAccountManager> provider6, Provider<ReadableColors> provider7, Provider<ContextCompatHelper> provider8, Provider<CopyToClipboardHelper> provider9, Provider<DialogRouter> provider10, Provider<ToastUtil> provider11, Provider<ModerationActionBottomSheetViewFactory> provider12) {
        this.activityProvider = provider;
        this.chatUserApiProvider = provider2;
        this.moderationApiProvider = provider3;
        this.liveChatSourceProvider = provider4;
        this.extraViewContainerProvider = provider5;
        this.twitchAccountManagerProvider = provider6;
        this.readableColorsProvider = provider7;
        this.contextCompatHelperProvider = provider8;
        this.copyToClipboardHelperProvider = provider9;
        this.dialogRouterProvider = provider10;
        this.toastUtilProvider = provider11;
        this.viewFactoryProvider = provider12;
    }

    /**
     * Each call resolves all twelve providers again, left to right in constructor order, and
     * builds a new presenter. Whether the dependencies are shared between presenters depends on
     * how each provider is bound.
     */
    public ModerationActionBottomSheetPresenter get() {
        return newInstance(this.activityProvider.get(), this.chatUserApiProvider.get(), this.moderationApiProvider.get(), this.liveChatSourceProvider.get(), this.extraViewContainerProvider.get(), this.twitchAccountManagerProvider.get(), this.readableColorsProvider.get(), this.contextCompatHelperProvider.get(), this.copyToClipboardHelperProvider.get(), this.dialogRouterProvider.get(), this.toastUtilProvider.get(), this.viewFactoryProvider.get());
    }

    /**
     * Static entry point that takes the same parameters in the same order as the constructor.
     */
    public static ModerationActionBottomSheetPresenter_Factory create(Provider<FragmentActivity> provider, Provider<ChatUserApi> provider2, Provider<ModerationApi> provider3, Provider<LiveChatSource> provider4, Provider<ExtraViewContainer> provider5, Provider<TwitchAccountManager> provider6, Provider<ReadableColors> provider7, Provider<ContextCompatHelper> provider8, Provider<CopyToClipboardHelper> provider9, Provider<DialogRouter> provider10, Provider<ToastUtil> provider11, Provider<ModerationActionBottomSheetViewFactory> provider12) {
        return new ModerationActionBottomSheetPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * The argument order matches the presenter constructor exactly, with the view factory last,
     * after ToastUtil.
     */
    public static ModerationActionBottomSheetPresenter newInstance(FragmentActivity fragmentActivity, ChatUserApi chatUserApi, ModerationApi moderationApi, LiveChatSource liveChatSource, ExtraViewContainer extraViewContainer, TwitchAccountManager twitchAccountManager, ReadableColors readableColors, ContextCompatHelper contextCompatHelper, CopyToClipboardHelper copyToClipboardHelper, DialogRouter dialogRouter, ToastUtil toastUtil, ModerationActionBottomSheetViewFactory moderationActionBottomSheetViewFactory) {
        return new ModerationActionBottomSheetPresenter(fragmentActivity, chatUserApi, moderationApi, liveChatSource, extraViewContainer, twitchAccountManager, readableColors, contextCompatHelper, copyToClipboardHelper, dialogRouter, toastUtil, moderationActionBottomSheetViewFactory);
    }
}
