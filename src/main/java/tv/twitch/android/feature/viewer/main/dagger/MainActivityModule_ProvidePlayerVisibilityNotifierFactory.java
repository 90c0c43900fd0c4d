/*
 * Supplies a PlayerVisibilityNotifier by passing a PlayerVisibilitySubject to
 * MainActivityModule.providePlayerVisibilityNotifier and exposing the result under the notifier
 * type. The module and the subject provider are stored at construction and resolved only inside
 * get(). That call fetches a subject and hands both values to the static helper, which checks that
 * the module did not return null.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier;
import tv.twitch.android.shared.player.visibility.PlayerVisibilitySubject;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvidePlayerVisibilityNotifierFactory implements Factory<PlayerVisibilityNotifier> {
    private final MainActivityModule module;

    private final Provider<PlayerVisibilitySubject> subjectProvider;

    public MainActivityModule_ProvidePlayerVisibilityNotifierFactory(MainActivityModule module,
                                                                     Provider<PlayerVisibilitySubject> subjectProvider) {
        this.module = module;
        this.subjectProvider = subjectProvider;
    }

    @Override
    public PlayerVisibilityNotifier get() {
        // The subject is requested each time, so whether notifiers built from separate calls share
        // one subject depends on how the subject provider is scoped.
        return providePlayerVisibilityNotifier(module, subjectProvider.get());
    }

    public static MainActivityModule_ProvidePlayerVisibilityNotifierFactory create(
            MainActivityModule module, Provider<PlayerVisibilitySubject> subjectProvider) {
        return new MainActivityModule_ProvidePlayerVisibilityNotifierFactory(module, subjectProvider);
    }

    public static PlayerVisibilityNotifier providePlayerVisibilityNotifier(
            MainActivityModule instance, PlayerVisibilitySubject subject) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so an
        // injected PlayerVisibilityNotifier is never null.
        return Preconditions.checkNotNullFromProvides(instance.providePlayerVisibilityNotifier(subject));
    }
}
