/*
 * Assembles ProfileCardParser for Dagger from four dependencies: a ChannelModelParser, an
 * ActiveStreamParser, a SocialLinkResponseParser and a CrashReporterUtil. The factory stores a
 * provider for each, and get() resolves all four and passes them to newInstance, which calls the
 * parser's constructor. create() is the static entry point that wraps the providers; newInstance
 * can also be called directly with ready dependencies.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.socialmedia.network.SocialLinkResponseParser;

public final class ProfileCardParser_Factory implements Factory<ProfileCardParser> {
  private final Provider<ChannelModelParser> channelModelParserProvider;

  private final Provider<ActiveStreamParser> activeStreamParserProvider;

  private final Provider<SocialLinkResponseParser> socialLinkResponseParserProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  public ProfileCardParser_Factory(Provider<ChannelModelParser> channelModelParserProvider,
      Provider<ActiveStreamParser> activeStreamParserProvider,
      Provider<SocialLinkResponseParser> socialLinkResponseParserProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
    this.activeStreamParserProvider = activeStreamParserProvider;
    this.socialLinkResponseParserProvider = socialLinkResponseParserProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
  }

  @Override
  public ProfileCardParser get() {
    // Providers are resolved left to right in constructor order; a failure in any one of them
    // aborts the call before the parser is built.
    return newInstance(channelModelParserProvider.get(), activeStreamParserProvider.get(), socialLinkResponseParserProvider.get(), crashReporterUtilProvider.get());
  }

  public static ProfileCardParser_Factory create(
      Provider<ChannelModelParser> channelModelParserProvider,
      Provider<ActiveStreamParser> activeStreamParserProvider,
      Provider<SocialLinkResponseParser> socialLinkResponseParserProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider) {
    // Argument order here must match the constructor's; the four provider types differ, so a
    // mix-up fails to compile.
    return new ProfileCardParser_Factory(channelModelParserProvider, activeStreamParserProvider, socialLinkResponseParserProvider, crashReporterUtilProvider);
  }

  public static ProfileCardParser newInstance(ChannelModelParser channelModelParser,
      ActiveStreamParser activeStreamParser, SocialLinkResponseParser socialLinkResponseParser,
      CrashReporterUtil crashReporterUtil) {
    // Creates a new parser on each call; it keeps no reference to this factory.
    return new ProfileCardParser(channelModelParser, activeStreamParser, socialLinkResponseParser, crashReporterUtil);
  }
}
