/*
 * Builds NetzDGPresenter objects for Dagger. It keeps one Provider for each constructor argument
 * and reads every provider on each get() call. The generated component calls create() to wire in
 * the providers. newInstance() is the only place that calls the presenter constructor, so get()
 * and direct callers share one argument order. Nothing is cached here; whether two get() calls
 * share the same dependency objects depends on how each provider is scoped.
 */
package tv.twitch.android.shared.report.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.SnackbarHelperWrapper;
import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.login.components.InputValidator;
import tv.twitch.android.shared.report.pub.ReportApi;
import tv.twitch.android.shared.report.pub.ReportContentType;
import tv.twitch.android.util.ToastUtil;

public final class NetzDGPresenter_Factory implements Factory<NetzDGPresenter> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<InputValidator> inputValidatorProvider;

  /**
   * contentId, targetId, reason and description all have type Provider<String>, so only their
   * position keeps them apart, and the compiler will not catch a swap between them.
   */
  private final Provider<String> contentIdProvider;

  private final Provider<String> targetIdProvider;

  /**
   * The channel id arrives boxed as an Integer and is handed to the presenter as it is, without
   * unboxing.
   */
  private final Provider<Integer> channelIdProvider;

  private final Provider<String> reasonProvider;

  private final Provider<String> descriptionProvider;

  private final Provider<ReportContentType> reportContentTypeProvider;

  private final Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider;

  private final Provider<ReportApi> reportApiProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<DialogDismissDelegate> dialogDismissDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does no lookups and
   * cannot fail because a dependency is unavailable.
   */
  public NetzDGPresenter_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<InputValidator> inputValidatorProvider, Provider<String> contentIdProvider,
      Provider<String> targetIdProvider, Provider<Integer> channelIdProvider,
      Provider<String> reasonProvider, Provider<String> descriptionProvider,
      Provider<ReportContentType> reportContentTypeProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider,
      Provider<ReportApi> reportApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.inputValidatorProvider = inputValidatorProvider;
    this.contentIdProvider = contentIdProvider;
    this.targetIdProvider = targetIdProvider;
    this.channelIdProvider = channelIdProvider;
    this.reasonProvider = reasonProvider;
    this.descriptionProvider = descriptionProvider;
    this.reportContentTypeProvider = reportContentTypeProvider;
    this.snackbarHelperWrapperProvider = snackbarHelperWrapperProvider;
    this.reportApiProvider = reportApiProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.dialogDismissDelegateProvider = dialogDismissDelegateProvider;
  }

  @Override
  public NetzDGPresenter get() {
    // Reads each provider once per call, left to right in constructor order, and returns a new
    // NetzDGPresenter every time.
    return newInstance(twitchAccountManagerProvider.get(), inputValidatorProvider.get(), contentIdProvider.get(), targetIdProvider.get(), channelIdProvider.get(), reasonProvider.get(), descriptionProvider.get(), reportContentTypeProvider.get(), snackbarHelperWrapperProvider.get(), reportApiProvider.get(), toastUtilProvider.get(), dialogDismissDelegateProvider.get());
  }

  /**
   * Static twin of the constructor that the component uses to build the factory; it adds no checks
   * or caching.
   */
  public static NetzDGPresenter_Factory create(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<InputValidator> inputValidatorProvider, Provider<String> contentIdProvider,
      Provider<String> targetIdProvider, Provider<Integer> channelIdProvider,
      Provider<String> reasonProvider, Provider<String> descriptionProvider,
      Provider<ReportContentType> reportContentTypeProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider,
      Provider<ReportApi> reportApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider) {
    return new NetzDGPresenter_Factory(twitchAccountManagerProvider, inputValidatorProvider, contentIdProvider, targetIdProvider, channelIdProvider, reasonProvider, descriptionProvider, reportContentTypeProvider, snackbarHelperWrapperProvider, reportApiProvider, toastUtilProvider, dialogDismissDelegateProvider);
  }

  /**
   * The parameter order must match the NetzDGPresenter constructor exactly: four arguments are
   * Strings, and reordering them would still compile but pass the wrong values.
   */
  public static NetzDGPresenter newInstance(TwitchAccountManager twitchAccountManager,
      InputValidator inputValidator, String contentId, String targetId, Integer channelId,
      String reason, String description, ReportContentType reportContentType,
      SnackbarHelperWrapper snackbarHelperWrapper, ReportApi reportApi, ToastUtil toastUtil,
      DialogDismissDelegate dialogDismissDelegate) {
    return new NetzDGPresenter(twitchAccountManager, inputValidator, contentId, targetId, channelId, reason, description, reportContentType, snackbarHelperWrapper, reportApi, toastUtil, dialogDismissDelegate);
  }
}
