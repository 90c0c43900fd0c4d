/*
 * Fills the dependency fields of an existing PersonalizedAdsFragment instead of constructing it.
 * injectMembers sets four fields through static helpers. The two presenters arrive as Lazy
 * wrappers from DoubleCheck.lazy, so each presenter is obtained only when the fragment first asks
 * for it, and that value is then reused. The consent holder and the launched-directly flag are
 * read from their providers immediately. The helpers assign the fields directly, so those fields
 * must be visible from this package.
 */
package tv.twitch.android.settings.personalizedads;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import javax.inject.Named;

import tv.twitch.android.settings.cookieconsent.CookieConsentPresenter;
import tv.twitch.android.shared.privacy.PrivacyConsentHolder;
import tv.twitch.android.util.IntentExtras;

public final class PersonalizedAdsFragment_MembersInjector implements MembersInjector<PersonalizedAdsFragment> {
    private final Provider<PersonalizedAdsPresenter> personalizedAdsPresenterProvider;
    private final Provider<CookieConsentPresenter> cookieConsentPresenterProvider;
    private final Provider<PrivacyConsentHolder> privacyConsentHolderProvider;
    private final Provider<Boolean> launchedDirectlyProvider;

    public PersonalizedAdsFragment_MembersInjector(Provider<PersonalizedAdsPresenter> personalizedAdsPresenterProvider, Provider<CookieConsentPresenter> cookieConsentPresenterProvider, Provider<PrivacyConsentHolder> privacyConsentHolderProvider, Provider<Boolean> launchedDirectlyProvider) {
        this.personalizedAdsPresenterProvider = personalizedAdsPresenterProvider;
        this.cookieConsentPresenterProvider = cookieConsentPresenterProvider;
        this.privacyConsentHolderProvider = privacyConsentHolderProvider;
        this.launchedDirectlyProvider = launchedDirectlyProvider;
    }

    public static MembersInjector<PersonalizedAdsFragment> create(Provider<PersonalizedAdsPresenter> personalizedAdsPresenterProvider, Provider<CookieConsentPresenter> cookieConsentPresenterProvider, Provider<PrivacyConsentHolder> privacyConsentHolderProvider, Provider<Boolean> launchedDirectlyProvider) {
        return new PersonalizedAdsFragment_MembersInjector(personalizedAdsPresenterProvider, cookieConsentPresenterProvider, privacyConsentHolderProvider, launchedDirectlyProvider);
    }

    @Override
    public void injectMembers(PersonalizedAdsFragment instance) {
        // A new Lazy is made on each injectMembers call, so two fragments injected by the same
        // injector each cache their own presenter lookup.
        injectPersonalizedAdsPresenter(instance, DoubleCheck.lazy(personalizedAdsPresenterProvider));
        injectCookieConsentPresenter(instance, DoubleCheck.lazy(cookieConsentPresenterProvider));
        // Fetched eagerly, unlike the two presenters above, so this provider runs during injection
        // itself.
        injectPrivacyConsentHolder(instance, privacyConsentHolderProvider.get());
        // The Boolean from the provider is unboxed for the primitive parameter; a null value
        // raises NullPointerException here, after the other three fields are already set.
        injectLaunchedDirectly(instance, launchedDirectlyProvider.get());
    }

    public static void injectPersonalizedAdsPresenter(PersonalizedAdsFragment personalizedAdsFragment, Lazy<PersonalizedAdsPresenter> personalizedAdsPresenter) {
        personalizedAdsFragment.personalizedAdsPresenter = personalizedAdsPresenter;
    }

    public static void injectCookieConsentPresenter(PersonalizedAdsFragment personalizedAdsFragment, Lazy<CookieConsentPresenter> cookieConsentPresenter) {
        personalizedAdsFragment.cookieConsentPresenter = cookieConsentPresenter;
    }

    public static void injectPrivacyConsentHolder(PersonalizedAdsFragment personalizedAdsFragment, PrivacyConsentHolder privacyConsentHolder) {
        personalizedAdsFragment.privacyConsentHolder = privacyConsentHolder;
    }

    /**
     * The qualifier selects which Boolean binding supplies this flag, keeping it apart from any
     * other Boolean bindings.
     */
    @Named(IntentExtras.BooleanSettingsLaunchedDirectly)
    public static void injectLaunchedDirectly(PersonalizedAdsFragment personalizedAdsFragment, boolean launchedDirectly) {
        personalizedAdsFragment.launchedDirectly = launchedDirectly;
    }
}
