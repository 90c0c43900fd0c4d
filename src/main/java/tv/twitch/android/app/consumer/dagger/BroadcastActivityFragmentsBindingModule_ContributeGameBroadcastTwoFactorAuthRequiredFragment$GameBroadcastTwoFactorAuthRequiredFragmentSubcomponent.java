/*
 * Dagger-android subcomponent that injects a GameBroadcastTwoFactorAuthRequiredFragment; its
 * nested Factory declares create, which receives the fragment instance as an Object and returns
 * the raw AndroidInjector that fills that fragment's members.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired.GameBroadcastTwoFactorAuthRequiredFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastTwoFactorAuthRequiredFragment$GameBroadcastTwoFactorAuthRequiredFragmentSubcomponent
    extends AndroidInjector<GameBroadcastTwoFactorAuthRequiredFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
