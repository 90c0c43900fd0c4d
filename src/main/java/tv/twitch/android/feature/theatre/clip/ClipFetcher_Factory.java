/*
 * Builds ClipFetcher instances for Dagger from five providers covering the playable model, the
 * clips, VOD and channel APIs, and a playable model parser. The providers are stored at
 * construction and are only resolved in get(). get() passes all five values to newInstance and so
 * to the ClipFetcher constructor. create is the static wrapper around the constructor, and
 * newInstance lets callers that already hold resolved values skip the providers entirely.
 */
package tv.twitch.android.feature.theatre.clip;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.shared.api.pub.IVodApi;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.api.pub.clips.IClipsApi;

public final class ClipFetcher_Factory implements Factory<ClipFetcher> {
  private final Provider<Playable> modelProvider;

  private final Provider<IClipsApi> clipsApiProvider;

  private final Provider<IVodApi> vodApiProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<PlayableModelParser> playableModelParserProvider;

  public ClipFetcher_Factory(Provider<Playable> modelProvider,
      Provider<IClipsApi> clipsApiProvider, Provider<IVodApi> vodApiProvider,
      Provider<IChannelApi> channelApiProvider,
      Provider<PlayableModelParser> playableModelParserProvider) {
    this.modelProvider = modelProvider;
    this.clipsApiProvider = clipsApiProvider;
    this.vodApiProvider = vodApiProvider;
    this.channelApiProvider = channelApiProvider;
    this.playableModelParserProvider = playableModelParserProvider;
  }

  @Override
  public ClipFetcher get() {
    // No dependency is deferred here: all five providers are queried on every call, and each call
    // returns a new ClipFetcher.
    return newInstance(modelProvider.get(), clipsApiProvider.get(), vodApiProvider.get(), channelApiProvider.get(), playableModelParserProvider.get());
  }

  public static ClipFetcher_Factory create(Provider<Playable> modelProvider,
      Provider<IClipsApi> clipsApiProvider, Provider<IVodApi> vodApiProvider,
      Provider<IChannelApi> channelApiProvider,
      Provider<PlayableModelParser> playableModelParserProvider) {
    return new ClipFetcher_Factory(modelProvider, clipsApiProvider, vodApiProvider, channelApiProvider, playableModelParserProvider);
  }

  public static ClipFetcher newInstance(Playable model, IClipsApi clipsApi, IVodApi vodApi,
      IChannelApi channelApi, PlayableModelParser playableModelParser) {
    return new ClipFetcher(model, clipsApi, vodApi, channelApi, playableModelParser);
  }
}
