/*
 * Provides HostCommandInterceptor instances to Dagger from seven providers covering the activity,
 * core user API, experiment helper, host API, ChatUtil, ToastUtil and the chat connection
 * controller. The providers are stored at construction and read only inside get, which passes the
 * resolved values to newInstance. Each call therefore creates a new interceptor.
 */
package tv.twitch.android.shared.chat.command;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.HostApi;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.util.ChatUtil;
import tv.twitch.android.shared.user.pub.ICoreUserApi;
import tv.twitch.android.util.ToastUtil;

public final class HostCommandInterceptor_Factory implements Factory<HostCommandInterceptor> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ICoreUserApi> coreUserApiProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ChatUtil> chatUtilProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  /**
   * Only records the providers; nothing is resolved or validated until get is called.
   */
  public HostCommandInterceptor_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ICoreUserApi> coreUserApiProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<ChatUtil> chatUtilProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider) {
    this.activityProvider = activityProvider;
    this.coreUserApiProvider = coreUserApiProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.chatUtilProvider = chatUtilProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
  }

  @Override
  public HostCommandInterceptor get() {
    // Calls each provider exactly once, left to right, and hands the results straight to
    // newInstance. The chat connection controller is resolved last, so earlier provider failures
    // prevent it from being requested.
    return newInstance(activityProvider.get(), coreUserApiProvider.get(), experimentHelperProvider.get(), hostApiProvider.get(), chatUtilProvider.get(), toastUtilProvider.get(), chatConnectionControllerProvider.get());
  }

  public static HostCommandInterceptor_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<ICoreUserApi> coreUserApiProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<ChatUtil> chatUtilProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider) {
    return new HostCommandInterceptor_Factory(activityProvider, coreUserApiProvider, experimentHelperProvider, hostApiProvider, chatUtilProvider, toastUtilProvider, chatConnectionControllerProvider);
  }

  /**
   * The last parameter is named chatController but receives the value from
   * chatConnectionControllerProvider; argument order matches the HostCommandInterceptor
   * constructor exactly.
   */
  public static HostCommandInterceptor newInstance(FragmentActivity activity,
      ICoreUserApi coreUserApi, ExperimentHelper experimentHelper, HostApi hostApi,
      ChatUtil chatUtil, ToastUtil toastUtil, ChatConnectionController chatController) {
    return new HostCommandInterceptor(activity, coreUserApi, experimentHelper, hostApi, chatUtil, toastUtil, chatController);
  }
}
