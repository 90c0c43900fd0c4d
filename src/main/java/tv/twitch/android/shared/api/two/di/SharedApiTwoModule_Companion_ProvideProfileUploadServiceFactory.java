package tv.twitch.android.shared.api.two.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tv.twitch.android.shared.api.two.account.EditProfileApiImpl;

public final class SharedApiTwoModule_Companion_ProvideProfileUploadServiceFactory implements
    Factory<EditProfileApiImpl.ProfileUploadService> {
  public static EditProfileApiImpl.ProfileUploadService provideProfileUploadService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // ProfileUploadService.
    return Preconditions.checkNotNullFromProvides(SharedApiTwoModule.Companion.provideProfileUploadService(retrofit));
  }
}
