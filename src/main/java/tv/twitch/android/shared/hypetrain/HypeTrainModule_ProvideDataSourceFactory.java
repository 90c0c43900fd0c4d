/*
 * Supplies the IHypeTrainDataSource that HypeTrainModule.provideDataSource picks from two
 * candidates, a regular HypeTrainDataSource and a DebugHypeTrainDataSource. get() resolves both
 * providers on every call, even though the module method returns one data source, and then
 * delegates to the static provideDataSource.
 */
package tv.twitch.android.shared.hypetrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.hypetrain.data.DebugHypeTrainDataSource;
import tv.twitch.android.shared.hypetrain.data.HypeTrainDataSource;
import tv.twitch.android.shared.hypetrain.data.IHypeTrainDataSource;

public final class HypeTrainModule_ProvideDataSourceFactory implements Factory<IHypeTrainDataSource> {
  /**
   * The module instance whose provideDataSource method picks the result; it is held directly, not
   * through a Provider.
   */
  private final HypeTrainModule module;

  private final Provider<HypeTrainDataSource> dataSourceProvider;

  private final Provider<DebugHypeTrainDataSource> debugDataSourceProvider;

  public HypeTrainModule_ProvideDataSourceFactory(HypeTrainModule module,
      Provider<HypeTrainDataSource> dataSourceProvider,
      Provider<DebugHypeTrainDataSource> debugDataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.debugDataSourceProvider = debugDataSourceProvider;
  }

  @Override
  public IHypeTrainDataSource get() {
    return provideDataSource(module, dataSourceProvider.get(), debugDataSourceProvider.get());
  }

  public static HypeTrainModule_ProvideDataSourceFactory create(HypeTrainModule module,
      Provider<HypeTrainDataSource> dataSourceProvider,
      Provider<DebugHypeTrainDataSource> debugDataSourceProvider) {
    return new HypeTrainModule_ProvideDataSourceFactory(module, dataSourceProvider, debugDataSourceProvider);
  }

  public static IHypeTrainDataSource provideDataSource(HypeTrainModule instance,
      HypeTrainDataSource dataSource, DebugHypeTrainDataSource debugDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null data source from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(dataSource, debugDataSource));
  }
}
