/*
 * Supplies ListModsCommandInterceptor objects to Dagger from providers for the activity, live chat
 * source, channel API and crash reporter utility. The providers are kept untouched until get,
 * which resolves all four and passes them to newInstance. Each get call therefore returns a newly
 * constructed interceptor.
 */
package tv.twitch.android.shared.chat.command;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.chat.LiveChatSource;

public final class ListModsCommandInterceptor_Factory implements Factory<ListModsCommandInterceptor> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<LiveChatSource> liveChatSourceProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  public ListModsCommandInterceptor_Factory(Provider<FragmentActivity> activityProvider,
      Provider<LiveChatSource> liveChatSourceProvider, Provider<IChannelApi> channelApiProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider) {
    this.activityProvider = activityProvider;
    this.liveChatSourceProvider = liveChatSourceProvider;
    this.channelApiProvider = channelApiProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
  }

  @Override
  public ListModsCommandInterceptor get() {
    // Resolves each dependency once per call, in constructor order, without caching any value
    // between calls.
    return newInstance(activityProvider.get(), liveChatSourceProvider.get(), channelApiProvider.get(), crashReporterUtilProvider.get());
  }

  public static ListModsCommandInterceptor_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<LiveChatSource> liveChatSourceProvider,
      Provider<IChannelApi> channelApiProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider) {
    return new ListModsCommandInterceptor_Factory(activityProvider, liveChatSourceProvider, channelApiProvider, crashReporterUtilProvider);
  }

  /**
   * Lets wiring code that already holds the four dependencies build the interceptor directly;
   * arguments pass through unchanged.
   */
  public static ListModsCommandInterceptor newInstance(FragmentActivity activity,
      LiveChatSource liveChatSource, IChannelApi channelApi, CrashReporterUtil crashReporterUtil) {
    return new ListModsCommandInterceptor(activity, liveChatSource, channelApi, crashReporterUtil);
  }
}
