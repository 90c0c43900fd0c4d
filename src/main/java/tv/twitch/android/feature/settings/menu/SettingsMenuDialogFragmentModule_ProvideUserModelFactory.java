/*
 * Supplies a UserModel by letting SettingsMenuDialogFragmentModule derive it from a
 * TwitchAccountManager. get() pulls the account manager from its provider and passes it, with the
 * module, to the static provideUserModel. That method calls the module and refuses a null result.
 * create() builds the same factory as the constructor.
 */
package tv.twitch.android.feature.settings.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.UserModel;

public final class SettingsMenuDialogFragmentModule_ProvideUserModelFactory implements Factory<UserModel> {
  private final SettingsMenuDialogFragmentModule module;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public SettingsMenuDialogFragmentModule_ProvideUserModelFactory(
      SettingsMenuDialogFragmentModule module,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.module = module;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public UserModel get() {
    // Nothing is cached: each get() fetches the account manager again and asks the module for a
    // fresh result.
    return provideUserModel(module, twitchAccountManagerProvider.get());
  }

  public static SettingsMenuDialogFragmentModule_ProvideUserModelFactory create(
      SettingsMenuDialogFragmentModule module,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new SettingsMenuDialogFragmentModule_ProvideUserModelFactory(module, twitchAccountManagerProvider);
  }

  public static UserModel provideUserModel(SettingsMenuDialogFragmentModule instance,
      TwitchAccountManager twitchAccountManager) {
    // checkNotNullFromProvides throws when the module returns null, so callers of get() never
    // receive a null UserModel.
    return Preconditions.checkNotNullFromProvides(instance.provideUserModel(twitchAccountManager));
  }
}
