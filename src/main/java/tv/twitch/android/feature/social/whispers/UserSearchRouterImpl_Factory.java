/*
 * Creates UserSearchRouterImpl objects for Dagger from a fragment-router provider and a
 * whisper-router provider. get() resolves both providers on every call and passes them to
 * newInstance in that order.
 */
package tv.twitch.android.feature.social.whispers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;

public final class UserSearchRouterImpl_Factory implements Factory<UserSearchRouterImpl> {
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<WhisperRouter> whisperRouterProvider;

    public UserSearchRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider, Provider<WhisperRouter> whisperRouterProvider) {
        this.fragmentRouterProvider = fragmentRouterProvider;
        this.whisperRouterProvider = whisperRouterProvider;
    }

    /**
     * Each call builds a new router. The routers it receives depend on how the two providers are
     * bound.
     */
    public UserSearchRouterImpl get() {
        return newInstance(this.fragmentRouterProvider.get(), this.whisperRouterProvider.get());
    }

    public static UserSearchRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider, Provider<WhisperRouter> whisperRouterProvider) {
        return new UserSearchRouterImpl_Factory(fragmentRouterProvider, whisperRouterProvider);
    }

    /**
     * The argument order must match the UserSearchRouterImpl constructor: fragment router first,
     * then whisper router.
     */
    public static UserSearchRouterImpl newInstance(IFragmentRouter fragmentRouter, WhisperRouter whisperRouter) {
        return new UserSearchRouterImpl(fragmentRouter, whisperRouter);
    }
}
