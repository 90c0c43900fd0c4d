/*
 * Supplies the Flowable of global network error events. It takes the PublishSubject from its
 * provider and passes it to the module's provideGlobalNetworkErrorObserver, which returns the
 * Flowable. Whether two calls share one subject depends on how that provider is bound.
 */
package tv.twitch.android.app.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import tv.twitch.android.network.GlobalNetworkErrorEvent;

public final class AppModule_ProvideGlobalNetworkErrorObserverFactory implements
    Factory<Flowable<GlobalNetworkErrorEvent>> {
  private final AppModule module;

  /**
   * The PublishSubject given to the module each time a Flowable is requested.
   */
  private final Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider;

  public AppModule_ProvideGlobalNetworkErrorObserverFactory(AppModule module,
      Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider) {
    this.module = module;
    this.globalNetworkErrorPublishSubjectProvider = globalNetworkErrorPublishSubjectProvider;
  }

  @Override
  public Flowable<GlobalNetworkErrorEvent> get() {
    // Asks the provider for the subject on every call and hands it straight to the static method.
    return provideGlobalNetworkErrorObserver(module, globalNetworkErrorPublishSubjectProvider.get());
  }

  public static AppModule_ProvideGlobalNetworkErrorObserverFactory create(AppModule module,
      Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider) {
    return new AppModule_ProvideGlobalNetworkErrorObserverFactory(module, globalNetworkErrorPublishSubjectProvider);
  }

  public static Flowable<GlobalNetworkErrorEvent> provideGlobalNetworkErrorObserver(AppModule instance,
      PublishSubject<GlobalNetworkErrorEvent> globalNetworkErrorPublishSubject) {
    // A null Flowable from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalNetworkErrorObserver(globalNetworkErrorPublishSubject));
  }
}
