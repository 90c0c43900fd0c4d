/*
 * Exposes the module's providePipPresenter method as a Factory: each get fetches a
 * PipPresenterFactory and asks the stored module instance for a PipPresenter.
 */
package tv.twitch.android.shared.pip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PipModule_ProvidePipPresenterFactory implements Factory<PipPresenter> {
  /**
   * The same module object handles every call to get.
   */
  private final PipModule module;

  private final Provider<PipPresenterFactory> pipPresenterFactoryProvider;

  public PipModule_ProvidePipPresenterFactory(PipModule module,
      Provider<PipPresenterFactory> pipPresenterFactoryProvider) {
    this.module = module;
    this.pipPresenterFactoryProvider = pipPresenterFactoryProvider;
  }

  @Override
  public PipPresenter get() {
    return providePipPresenter(module, pipPresenterFactoryProvider.get());
  }

  public static PipModule_ProvidePipPresenterFactory create(PipModule module,
      Provider<PipPresenterFactory> pipPresenterFactoryProvider) {
    return new PipModule_ProvidePipPresenterFactory(module, pipPresenterFactoryProvider);
  }

  public static PipPresenter providePipPresenter(PipModule instance,
      PipPresenterFactory pipPresenterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePipPresenter(pipPresenterFactory));
  }
}
