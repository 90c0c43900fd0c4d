/*
 * Dagger factory that supplies an IClientVideoAdPresenter by delegating to
 * SharedAdsModule.Companion.provideClientVideoAdPresenter. Only the ExperimentHelper is resolved
 * before that call. The ClientVideoAdPresenter and RxClientVideoAdPresenter Providers are passed
 * through unresolved, so neither presenter is built here and the module method decides what to
 * obtain from them. The value the module method returns is checked for null before it is handed
 * out.
 */
package tv.twitch.android.shared.ads.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ads.vaes.ClientVideoAdPresenter;
import tv.twitch.android.shared.ads.vaes.IClientVideoAdPresenter;
import tv.twitch.android.shared.ads.vaes.RxClientVideoAdPresenter;

public final class SharedAdsModule_Companion_ProvideClientVideoAdPresenterFactory implements Factory<IClientVideoAdPresenter> {
   private final Provider<ClientVideoAdPresenter> clientVideoAdPresenterProvider;
   private final Provider<ExperimentHelper> experimentHelperProvider;
   private final Provider<RxClientVideoAdPresenter> rxClientVideoAdPresenterProvider;

   public SharedAdsModule_Companion_ProvideClientVideoAdPresenterFactory(Provider<ExperimentHelper> experimentHelperProvider, Provider<ClientVideoAdPresenter> clientVideoAdPresenterProvider, Provider<RxClientVideoAdPresenter> rxClientVideoAdPresenterProvider) {
      this.experimentHelperProvider = experimentHelperProvider;
      this.clientVideoAdPresenterProvider = clientVideoAdPresenterProvider;
      this.rxClientVideoAdPresenterProvider = rxClientVideoAdPresenterProvider;
   }

   public static SharedAdsModule_Companion_ProvideClientVideoAdPresenterFactory create(Provider<ExperimentHelper> experimentHelperProvider, Provider<ClientVideoAdPresenter> clientVideoAdPresenterProvider, Provider<RxClientVideoAdPresenter> rxClientVideoAdPresenterProvider) {
      return new SharedAdsModule_Companion_ProvideClientVideoAdPresenterFactory(experimentHelperProvider, clientVideoAdPresenterProvider, rxClientVideoAdPresenterProvider);
   }

   public static IClientVideoAdPresenter provideClientVideoAdPresenter(ExperimentHelper experimentHelper, Provider<ClientVideoAdPresenter> clientVideoAdPresenterProvider, Provider<RxClientVideoAdPresenter> rxClientVideoAdPresenterProvider) {
      // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
      // so a value that reaches callers of get() is never null.
      return Preconditions.checkNotNullFromProvides(SharedAdsModule.Companion.provideClientVideoAdPresenter(experimentHelper, clientVideoAdPresenterProvider, rxClientVideoAdPresenterProvider));
   }

   @Override
   public IClientVideoAdPresenter get() {
      // experimentHelperProvider is resolved on every call, while the two presenter providers are
      // handed over as Provider objects rather than as values.
      return provideClientVideoAdPresenter(this.experimentHelperProvider.get(), this.clientVideoAdPresenterProvider, this.rxClientVideoAdPresenterProvider);
   }
}
