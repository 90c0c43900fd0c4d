/*
 * Supplies the ProfileUploadService nested in EditProfileApiImpl by delegating to
 * SharedApiTwoModule.Companion with a Retrofit taken from the stored provider. The factory builds
 * nothing itself. It fetches Retrofit at get time, hands it to the module method, and checks the
 * result before returning it.
 */
package tv.twitch.android.shared.api.two.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.shared.api.two.account.EditProfileApiImpl;

public final class SharedApiTwoModule_Companion_ProvideProfileUploadServiceFactory implements
    Factory<EditProfileApiImpl.ProfileUploadService> {
  private final Provider<Retrofit> retrofitProvider;

  public SharedApiTwoModule_Companion_ProvideProfileUploadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EditProfileApiImpl.ProfileUploadService get() {
    return provideProfileUploadService(retrofitProvider.get());
  }

  public static SharedApiTwoModule_Companion_ProvideProfileUploadServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SharedApiTwoModule_Companion_ProvideProfileUploadServiceFactory(retrofitProvider);
  }

  public static EditProfileApiImpl.ProfileUploadService provideProfileUploadService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive a null service.
    return Preconditions.checkNotNullFromProvides(SharedApiTwoModule.Companion.provideProfileUploadService(retrofit));
  }
}
