/*
 * Supplies the VOD player presenter interface by giving the module a Lazy handle to the concrete
 * presenter. The concrete presenter is built only if the module calls get on that Lazy.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter;

public final class PictureInPictureServiceModule_ProvideVodPlayerPresenterFactory implements Factory<IVodPlayerPresenter> {
    private final PictureInPictureServiceModule module;
    /**
     * The concrete presenter stays behind a Provider, so building this factory does not build the
     * presenter.
     */
    private final Provider<VodPlayerPresenter> vodPlayerPresenterProvider;

    public PictureInPictureServiceModule_ProvideVodPlayerPresenterFactory(PictureInPictureServiceModule module, Provider<VodPlayerPresenter> vodPlayerPresenterProvider) {
        this.module = module;
        this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
    }

    @Override
    public IVodPlayerPresenter get() {
        // Wraps the provider in a new DoubleCheck Lazy on every get, so the presenter is built at
        // most once within one call's Lazy, while separate calls each get their own Lazy.
        return provideVodPlayerPresenter(this.module, DoubleCheck.lazy(this.vodPlayerPresenterProvider));
    }

    public static PictureInPictureServiceModule_ProvideVodPlayerPresenterFactory create(PictureInPictureServiceModule module, Provider<VodPlayerPresenter> vodPlayerPresenterProvider) {
        return new PictureInPictureServiceModule_ProvideVodPlayerPresenterFactory(module, vodPlayerPresenterProvider);
    }

    public static IVodPlayerPresenter provideVodPlayerPresenter(PictureInPictureServiceModule module, Lazy<VodPlayerPresenter> vodPlayerPresenter) {
        // Throws a NullPointerException if the module returns null, so callers always receive an
        // interface instance.
        return Preconditions.checkNotNullFromProvides(module.provideVodPlayerPresenter(vodPlayerPresenter));
    }
}
