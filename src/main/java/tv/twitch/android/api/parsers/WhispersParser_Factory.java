/*
 * Assembles WhispersParser objects from five collaborators: a CoreDateUtil, the chat controller, a
 * chat message parser, a tokenizer wrapper and an experiment helper. Their providers are captured
 * once by the constructor or by create. get resolves all five at call time and forwards them
 * through newInstance to the parser's constructor, producing a new parser per call. The factory
 * keeps no other state.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper;
import tv.twitch.android.provider.chat.model.IChatMessageParser;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.sdk.ChatController;
import tv.twitch.android.util.CoreDateUtil;

public final class WhispersParser_Factory implements Factory<WhispersParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<ChatController> chatControllerProvider;

  private final Provider<IChatMessageParser> chatMessageParserProvider;

  private final Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public WhispersParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<IChatMessageParser> chatMessageParserProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.chatControllerProvider = chatControllerProvider;
    this.chatMessageParserProvider = chatMessageParserProvider;
    this.chatMessageTokenizerProvider = chatMessageTokenizerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public WhispersParser get() {
    // Providers are queried left to right in constructor order, and a provider that throws stops
    // the call before the parser is built.
    return newInstance(coreDateUtilProvider.get(), chatControllerProvider.get(), chatMessageParserProvider.get(), chatMessageTokenizerProvider.get(), experimentHelperProvider.get());
  }

  public static WhispersParser_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<ChatController> chatControllerProvider,
      Provider<IChatMessageParser> chatMessageParserProvider,
      Provider<ChatMessageTokenizerWrapper> chatMessageTokenizerProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new WhispersParser_Factory(coreDateUtilProvider, chatControllerProvider, chatMessageParserProvider, chatMessageTokenizerProvider, experimentHelperProvider);
  }

  /**
   * Arguments are positional and must match the order of the WhispersParser constructor
   * parameters.
   */
  public static WhispersParser newInstance(CoreDateUtil coreDateUtil,
      ChatController chatController, IChatMessageParser chatMessageParser,
      ChatMessageTokenizerWrapper chatMessageTokenizer, ExperimentHelper experimentHelper) {
    return new WhispersParser(coreDateUtil, chatController, chatMessageParser, chatMessageTokenizer, experimentHelper);
  }
}
