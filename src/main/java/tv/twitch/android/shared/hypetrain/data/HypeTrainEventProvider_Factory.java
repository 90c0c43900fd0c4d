/*
 * Creates HypeTrainEventProvider objects from a data source, a pubsub parser and date utilities,
 * each resolved from its own Provider when get() runs. The data source is requested through the
 * IHypeTrainDataSource interface, so the Provider binding, not this factory, decides which
 * implementation arrives.
 */
package tv.twitch.android.shared.hypetrain.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class HypeTrainEventProvider_Factory implements Factory<HypeTrainEventProvider> {
  /**
   * Typed as the interface rather than a concrete class, so this factory works with any
   * implementation the binding supplies.
   */
  private final Provider<IHypeTrainDataSource> dataSourceProvider;

  private final Provider<HypeTrainPubSubParser> pubsubParserProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public HypeTrainEventProvider_Factory(Provider<IHypeTrainDataSource> dataSourceProvider,
      Provider<HypeTrainPubSubParser> pubsubParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.pubsubParserProvider = pubsubParserProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public HypeTrainEventProvider get() {
    // Resolves the data source, parser and date utility in that order, then constructs a new event
    // provider on each call.
    return newInstance(dataSourceProvider.get(), pubsubParserProvider.get(), coreDateUtilProvider.get());
  }

  public static HypeTrainEventProvider_Factory create(
      Provider<IHypeTrainDataSource> dataSourceProvider,
      Provider<HypeTrainPubSubParser> pubsubParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new HypeTrainEventProvider_Factory(dataSourceProvider, pubsubParserProvider, coreDateUtilProvider);
  }

  public static HypeTrainEventProvider newInstance(IHypeTrainDataSource dataSource,
      HypeTrainPubSubParser pubsubParser, CoreDateUtil coreDateUtil) {
    return new HypeTrainEventProvider(dataSource, pubsubParser, coreDateUtil);
  }
}
