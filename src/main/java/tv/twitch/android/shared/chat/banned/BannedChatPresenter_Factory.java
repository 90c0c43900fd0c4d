/*
 * Supplies BannedChatPresenter objects to Dagger. The constructor or create() stores ten
 * providers; get() reads one value from each and forwards them to newInstance, which calls the
 * presenter constructor with the same ten arguments in the same order. Nothing is resolved when
 * the factory is built, so a null or failing provider only shows up when get() runs.
 */
package tv.twitch.android.shared.chat.banned;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.UnbanRequestApi;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;

public final class BannedChatPresenter_Factory implements Factory<BannedChatPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BannedChatOverlayViewDelegateFactory> bannedChatOverlayViewDelegateFactoryProvider;
    private final Provider<ChatConnectionController> chatConnectionControllerProvider;
    private final Provider<ComposeUnbanRequestPresenter> composeUnbanRequestPresenterProvider;
    private final Provider<DialogRouter> dialogRouterProvider;
    private final Provider<ReportDialogRouter> reportDialogRouterProvider;
    /**
     * This is the only String dependency, and get() passes its value as screenName, the ninth
     * constructor parameter.
     */
    private final Provider<String> screenNameProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<UnbanRequestApi> unbanRequestApiProvider;
    private final Provider<UnbanRequestPubSubClient> unbanRequestPubSubClientProvider;

    /**
     * The contract is the parameter order, not the alphabetical field order: provider is the
     * UnbanRequestApi, provider2 the ChatConnectionController, and so on up to provider10 for the
     * overlay view delegate factory. create() and get() both follow this order.
     */
    public BannedChatPresenter_Factory(Provider<UnbanRequestApi> provider, Provider<ChatConnectionController> provider2, Provider<UnbanRequestPubSubClient> provider3, Provider<TwitchAccountManager> provider4, Provider<ComposeUnbanRequestPresenter> provider5, Provider<FragmentActivity> provider6, Provider<DialogRouter> provider7, Provider<ReportDialogRouter> provider8, Provider<String> provider9, Provider<BannedChatOverlayViewDelegateFactory> provider10) {
        this.unbanRequestApiProvider = provider;
        this.chatConnectionControllerProvider = provider2;
        this.unbanRequestPubSubClientProvider = provider3;
        this.twitchAccountManagerProvider = provider4;
        this.composeUnbanRequestPresenterProvider = provider5;
        this.activityProvider = provider6;
        this.dialogRouterProvider = provider7;
        this.reportDialogRouterProvider = provider8;
        this.screenNameProvider = provider9;
        this.bannedChatOverlayViewDelegateFactoryProvider = provider10;
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in
     * constructor-parameter order, from unbanRequestApiProvider through
     * bannedChatOverlayViewDelegateFactoryProvider. If one throws, the later ones are never asked.
     * Each call builds a fresh presenter.
     */
    public BannedChatPresenter get() {
        return newInstance(this.unbanRequestApiProvider.get(), this.chatConnectionControllerProvider.get(), this.unbanRequestPubSubClientProvider.get(), this.twitchAccountManagerProvider.get(), this.composeUnbanRequestPresenterProvider.get(), this.activityProvider.get(), this.dialogRouterProvider.get(), this.reportDialogRouterProvider.get(), this.screenNameProvider.get(), this.bannedChatOverlayViewDelegateFactoryProvider.get());
    }

    /**
     * This is a thin static wrapper over the constructor with the identical parameter order, so
     * callers never need to use new on the factory.
     */
    public static BannedChatPresenter_Factory create(Provider<UnbanRequestApi> provider, Provider<ChatConnectionController> provider2, Provider<UnbanRequestPubSubClient> provider3, Provider<TwitchAccountManager> provider4, Provider<ComposeUnbanRequestPresenter> provider5, Provider<FragmentActivity> provider6, Provider<DialogRouter> provider7, Provider<ReportDialogRouter> provider8, Provider<String> provider9, Provider<BannedChatOverlayViewDelegateFactory> provider10) {
        return new BannedChatPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Code that already holds the resolved objects can use this to build a presenter directly,
     * bypassing the providers.
     */
    public static BannedChatPresenter newInstance(UnbanRequestApi unbanRequestApi, ChatConnectionController chatConnectionController, UnbanRequestPubSubClient unbanRequestPubSubClient, TwitchAccountManager twitchAccountManager, ComposeUnbanRequestPresenter composeUnbanRequestPresenter, FragmentActivity fragmentActivity, DialogRouter dialogRouter, ReportDialogRouter reportDialogRouter, String screenName, BannedChatOverlayViewDelegateFactory bannedChatOverlayViewDelegateFactory) {
        return new BannedChatPresenter(unbanRequestApi, chatConnectionController, unbanRequestPubSubClient, twitchAccountManager, composeUnbanRequestPresenter, fragmentActivity, dialogRouter, reportDialogRouter, screenName, bannedChatOverlayViewDelegateFactory);
    }
}
