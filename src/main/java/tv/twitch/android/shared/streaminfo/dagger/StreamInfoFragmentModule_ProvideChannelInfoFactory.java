/*
 * Supplies the ChannelInfo for the stream info screen by handing an argument Bundle to
 * StreamInfoFragmentModule's provideChannelInfo(). get() resolves the Bundle from its provider on
 * each call, so a new lookup runs every time the ChannelInfo is requested.
 */
package tv.twitch.android.shared.streaminfo.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class StreamInfoFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final StreamInfoFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public StreamInfoFragmentModule_ProvideChannelInfoFactory(StreamInfoFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module, argsProvider.get());
  }

  public static StreamInfoFragmentModule_ProvideChannelInfoFactory create(
      StreamInfoFragmentModule module, Provider<Bundle> argsProvider) {
    return new StreamInfoFragmentModule_ProvideChannelInfoFactory(module, argsProvider);
  }

  public static ChannelInfo provideChannelInfo(StreamInfoFragmentModule instance, Bundle args) {
    // checkNotNullFromProvides turns a null ChannelInfo from the module into an immediate
    // NullPointerException rather than letting null reach injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInfo(args));
  }
}
