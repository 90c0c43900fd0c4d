/*
 * Registers the settings activity's injector in the class-keyed map and, inside the activity's own
 * subcomponent, the injectors of every page it hosts. Injecting the activity builds a
 * SettingsActivitySubcomponent whose graph holds the activity modules plus Pages. In this module
 * the pages' entries are installed only in that activity graph, so a page is injected through it.
 * Each page injection builds a new child subcomponent, so page objects are not shared unless a
 * module scopes them, while @ActivityScope objects are shared by the activity and all its pages.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.core.dagger.modules.ActivityModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingProdModule;
import tv.twitch.android.settings.SettingsActivity;
import tv.twitch.android.settings.dagger.SettingsActivityModule;
import tv.twitch.android.settings.about.AboutUsFragment;
import tv.twitch.android.settings.system.SystemSettingsFragment;
import tv.twitch.android.settings.account.AccountSettingsFragment;
import tv.twitch.android.settings.chatfilters.ViewerChatFiltersSettingsFragment;
import tv.twitch.android.settings.connections.ConnectionsSettingsFragment;
import tv.twitch.android.settings.cookieconsent.CookieConsentDetailsFragment;
import tv.twitch.android.settings.dagger.CookieConsentDetailsFragmentModule;
import tv.twitch.android.settings.dagger.EditSocialLinkDetailsFragmentModule;
import tv.twitch.android.settings.dagger.KftcEntityInformationFragmentModule;
import tv.twitch.android.settings.dagger.MobileNotificationSettingsFragmentModule;
import tv.twitch.android.settings.dashboard.StreamManagerSettingsFragment;
import tv.twitch.android.settings.editprofile.EditProfileEditBioFragment;
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNameFragment;
import tv.twitch.android.settings.editprofile.EditProfileEditUsernameCompleteFragment;
import tv.twitch.android.settings.editprofile.EditProfileEditUsernameFragment;
import tv.twitch.android.settings.editprofile.EditProfileFragment;
import tv.twitch.android.settings.editprofile.EditProfileUsernameInstructionFragment;
import tv.twitch.android.settings.editprofile.EditSocialLinkDetailsFragment;
import tv.twitch.android.settings.editprofile.EditSocialLinksFragment;
import tv.twitch.android.settings.entityinformation.KftcEntityInformationFragment;
import tv.twitch.android.settings.main.MainSettingsFragment;
import tv.twitch.android.settings.notifications.EmailNotificationsSettingsFragment;
import tv.twitch.android.settings.notifications.MobileNotificationsSettingsFragment;
import tv.twitch.android.settings.notifications.NotificationsSettingsFragment;
import tv.twitch.android.settings.notifications.channels.ChannelNotificationSettingsFragment;
import tv.twitch.android.settings.personalizedads.PersonalizedAdsFragment;
import tv.twitch.android.settings.phonenumber.PhoneNumberSettingsFragment;
import tv.twitch.android.settings.preferences.PreferencesSettingsFragment;
import tv.twitch.android.settings.dagger.CategoryRecommendationsSettingsFragmentModule;
import tv.twitch.android.settings.dagger.ChannelRecommendationsSettingsFragmentModule;
import tv.twitch.android.settings.dagger.RecommendationsFeedbackFragmentModule;
import tv.twitch.android.settings.dagger.VideoRecommendationsFeedbackPerTypeFragmentModule;
import tv.twitch.android.settings.recommendationsfeedback.RecommendationsFeedbackFragment;
import tv.twitch.android.settings.recommendationsfeedback.RecommendationsSettingsPerTypeFragment;
import tv.twitch.android.settings.securityprivacy.SecurityPrivacyFragment;
import tv.twitch.android.shared.email.dagger.module.ChangeEmailDialogFragmentModule;
import tv.twitch.android.shared.email.dagger.module.VerifyEmailFragmentModule;
import tv.twitch.android.shared.email.emailmodification.ChangeEmailDialogFragment;
import tv.twitch.android.shared.email.emailmodification.EmailModificationFragment;
import tv.twitch.android.shared.email.unverified.EmailUnverifiedFragment;
import tv.twitch.android.shared.email.verified.EmailVerifiedFragment;
import tv.twitch.android.shared.email.verified.EmailVerifiedSuccessfullyFragment;
import tv.twitch.android.shared.email.verifyemail.VerifyEmailFragment;
import tv.twitch.android.shared.login.components.changepassword.ChangePasswordFragment;
import tv.twitch.android.shared.login.components.passwordconfirmation.PasswordConfirmationFragment;
import tv.twitch.android.shared.login.components.twofactorauth.disable.education.DisableTwoFactorAuthEducationFragment;
import tv.twitch.android.shared.login.components.twofactorauth.enable.education.EnableTwoFactorAuthEducationFragment;
import tv.twitch.android.shared.login.components.twofactorauth.enable.main.EnableTwoFactorAuthFragment;
import tv.twitch.android.shared.login.components.twofactorauth.verify.VerifyTwoFactorAuthFragment;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionListFragmentModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionProductFragmentModule;
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionsDataModule;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment;
import tv.twitch.android.shared.subscriptions.list.SubscriptionListFragment;

/**
 * The injector of the settings activity, whose graph holds the injectors of the pages it shows:
 * the settings pages themselves, and the account pages they open (password, two-factor
 * authentication, e-mail, subscriptions).
 */
@Module(subcomponents = SettingsActivityBindingModule.SettingsActivitySubcomponent.class)
public abstract class SettingsActivityBindingModule {
    /**
     * The dispatcher picks this factory by the activity's exact runtime class, builds a new
     * SettingsActivitySubcomponent and injects the activity. A subclass of SettingsActivity would
     * find no entry and its injection would throw.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindSettingsActivityInjectorFactory(SettingsActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {SettingsActivityModule.class, SettingsActivityGraphModule.class, ActivityModule.class, Pages.class,
            OpenedDialogsBindingModule.VerifyAccountDialog.class})
    @ActivityScope
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        // create takes the SettingsActivity being injected and binds it into the graph, so the
        // activity modules and every page graph can depend on that instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {
        }
    }

    /**
     * Each subcomponent listed here has exactly one map entry below. If an entry were removed, the
     * subcomponent would still compile, but injecting that page would throw at runtime.
     */
    @Module(subcomponents = {
            Pages.MainSettingsFragmentSubcomponent.class,
            Pages.AccountSettingsFragmentSubcomponent.class,
            Pages.PreferencesSettingsFragmentSubcomponent.class,
            Pages.SecurityPrivacyFragmentSubcomponent.class,
            Pages.ConnectionsSettingsFragmentSubcomponent.class,
            Pages.AboutUsFragmentSubcomponent.class,
            Pages.SystemSettingsFragmentSubcomponent.class,
            Pages.KftcEntityInformationFragmentSubcomponent.class,
            Pages.CookieConsentDetailsFragmentSubcomponent.class,
            Pages.ViewerChatFiltersSettingsFragmentSubcomponent.class,
            Pages.NotificationsSettingsFragmentSubcomponent.class,
            Pages.MobileNotificationsSettingsFragmentSubcomponent.class,
            Pages.EmailNotificationsSettingsFragmentSubcomponent.class,
            Pages.ChannelNotificationSettingsFragmentSubcomponent.class,
            Pages.StreamManagerSettingsFragmentSubcomponent.class,
            Pages.PersonalizedAdsFragmentSubcomponent.class,
            Pages.PhoneNumberSettingsFragmentSubcomponent.class,
            Pages.EditProfileFragmentSubcomponent.class,
            Pages.EditProfileEditBioFragmentSubcomponent.class,
            Pages.EditProfileEditDisplayNameFragmentSubcomponent.class,
            Pages.EditProfileUsernameInstructionFragmentSubcomponent.class,
            Pages.EditProfileEditUsernameFragmentSubcomponent.class,
            Pages.EditProfileEditUsernameCompleteFragmentSubcomponent.class,
            Pages.EditSocialLinksFragmentSubcomponent.class,
            Pages.EditSocialLinkDetailsFragmentSubcomponent.class,
            Pages.SubscriptionListFragmentSubcomponent.class,
            Pages.SubscriptionProductFragmentSubcomponent.class,
            Pages.PasswordConfirmationFragmentSubcomponent.class,
            Pages.ChangePasswordFragmentSubcomponent.class,
            Pages.EnableTwoFactorAuthEducationFragmentSubcomponent.class,
            Pages.EnableTwoFactorAuthFragmentSubcomponent.class,
            Pages.VerifyTwoFactorAuthFragmentSubcomponent.class,
            Pages.DisableTwoFactorAuthEducationFragmentSubcomponent.class,
            Pages.EmailModificationFragmentSubcomponent.class,
            Pages.ChangeEmailDialogFragmentSubcomponent.class,
            Pages.VerifyEmailFragmentSubcomponent.class,
            Pages.EmailVerifiedFragmentSubcomponent.class,
            Pages.EmailVerifiedSuccessfullyFragmentSubcomponent.class,
            Pages.EmailUnverifiedFragmentSubcomponent.class,
            Pages.RecommendationsFeedbackFragmentSubcomponent.class,
            Pages.CategoryRecommendationsSettingsFragmentSubcomponent.class,
            Pages.ChannelRecommendationsSettingsFragmentSubcomponent.class,
            Pages.VideoRecommendationsFeedbackPerTypeFragmentSubcomponent.class
    })
    public abstract static class Pages {
        // This is the root settings page's entry. The dispatcher matches the page's runtime class
        // exactly, so it must be MainSettingsFragment itself.
        @Binds
        @IntoMap
        @ClassKey(MainSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindMainSettingsFragmentInjectorFactory(MainSettingsFragmentSubcomponent.Factory factory);

        // There are no modules, so every member the root page injects comes from the settings
        // activity graph or its ancestors, through a new child graph per injection.
        @Subcomponent
        public interface MainSettingsFragmentSubcomponent extends AndroidInjector<MainSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<MainSettingsFragment> {
            }
        }

        // The account page is registered the same way, under its own exact class.
        @Binds
        @IntoMap
        @ClassKey(AccountSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindAccountSettingsFragmentInjectorFactory(AccountSettingsFragmentSubcomponent.Factory factory);

        // The account page's graph is empty and rebuilt each time the page is injected, so nothing
        // unscoped carries over between visits.
        @Subcomponent
        public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AccountSettingsFragment> {
            }
        }

        // This is the preferences page's entry.
        @Binds
        @IntoMap
        @ClassKey(PreferencesSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindPreferencesSettingsFragmentInjectorFactory(PreferencesSettingsFragmentSubcomponent.Factory factory);

        // The preferences page has no module of its own; all its members resolve from the activity
        // graph.
        @Subcomponent
        public interface PreferencesSettingsFragmentSubcomponent extends AndroidInjector<PreferencesSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PreferencesSettingsFragment> {
            }
        }

        // This is the security and privacy page's entry, keyed by SecurityPrivacyFragment.
        @Binds
        @IntoMap
        @ClassKey(SecurityPrivacyFragment.class)
        abstract AndroidInjector.Factory<?> bindSecurityPrivacyFragmentInjectorFactory(SecurityPrivacyFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface SecurityPrivacyFragmentSubcomponent extends AndroidInjector<SecurityPrivacyFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<SecurityPrivacyFragment> {
            }
        }

        // This is the connections page's entry; its graph, like most here, adds no bindings.
        @Binds
        @IntoMap
        @ClassKey(ConnectionsSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindConnectionsSettingsFragmentInjectorFactory(ConnectionsSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface ConnectionsSettingsFragmentSubcomponent extends AndroidInjector<ConnectionsSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ConnectionsSettingsFragment> {
            }
        }

        // This is the about page's entry, keyed by AboutUsFragment.
        @Binds
        @IntoMap
        @ClassKey(AboutUsFragment.class)
        abstract AndroidInjector.Factory<?> bindAboutUsFragmentInjectorFactory(AboutUsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AboutUsFragment> {
            }
        }

        // This is the system settings page's entry, keyed by SystemSettingsFragment.
        @Binds
        @IntoMap
        @ClassKey(SystemSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindSystemSettingsFragmentInjectorFactory(SystemSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface SystemSettingsFragmentSubcomponent extends AndroidInjector<SystemSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<SystemSettingsFragment> {
            }
        }

        // KftcEntityInformationFragment is keyed by its own class and gets a graph with one
        // module.
        @Binds
        @IntoMap
        @ClassKey(KftcEntityInformationFragment.class)
        abstract AndroidInjector.Factory<?> bindKftcEntityInformationFragmentInjectorFactory(KftcEntityInformationFragmentSubcomponent.Factory factory);

        // KftcEntityInformationFragmentModule's bindings are visible only inside this page's child
        // graph, not to sibling pages or to the activity.
        @Subcomponent(modules = KftcEntityInformationFragmentModule.class)
        public interface KftcEntityInformationFragmentSubcomponent extends AndroidInjector<KftcEntityInformationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<KftcEntityInformationFragment> {
            }
        }

        // This is the cookie consent details page's entry.
        @Binds
        @IntoMap
        @ClassKey(CookieConsentDetailsFragment.class)
        abstract AndroidInjector.Factory<?> bindCookieConsentDetailsFragmentInjectorFactory(CookieConsentDetailsFragmentSubcomponent.Factory factory);

        // CookieConsentDetailsFragmentModule applies only while injecting this page; each
        // injection builds a fresh child graph from it.
        @Subcomponent(modules = CookieConsentDetailsFragmentModule.class)
        public interface CookieConsentDetailsFragmentSubcomponent extends AndroidInjector<CookieConsentDetailsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<CookieConsentDetailsFragment> {
            }
        }

        // This is the viewer chat filters page's entry, keyed by
        // ViewerChatFiltersSettingsFragment.
        @Binds
        @IntoMap
        @ClassKey(ViewerChatFiltersSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindViewerChatFiltersSettingsFragmentInjectorFactory(ViewerChatFiltersSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface ViewerChatFiltersSettingsFragmentSubcomponent extends AndroidInjector<ViewerChatFiltersSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ViewerChatFiltersSettingsFragment> {
            }
        }

        // This is the top-level notifications page's entry; the mobile, e-mail and channel
        // notification pages below are each registered separately.
        @Binds
        @IntoMap
        @ClassKey(NotificationsSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindNotificationsSettingsFragmentInjectorFactory(NotificationsSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface NotificationsSettingsFragmentSubcomponent extends AndroidInjector<NotificationsSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<NotificationsSettingsFragment> {
            }
        }

        // This is the mobile notifications page's entry.
        @Binds
        @IntoMap
        @ClassKey(MobileNotificationsSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindMobileNotificationsSettingsFragmentInjectorFactory(MobileNotificationsSettingsFragmentSubcomponent.Factory factory);

        // Of the four notification pages, only this one adds a module,
        // MobileNotificationSettingsFragmentModule.
        @Subcomponent(modules = MobileNotificationSettingsFragmentModule.class)
        public interface MobileNotificationsSettingsFragmentSubcomponent extends AndroidInjector<MobileNotificationsSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<MobileNotificationsSettingsFragment> {
            }
        }

        // This is the e-mail notifications page's entry; its subcomponent carries no modules.
        @Binds
        @IntoMap
        @ClassKey(EmailNotificationsSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindEmailNotificationsSettingsFragmentInjectorFactory(EmailNotificationsSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmailNotificationsSettingsFragmentSubcomponent extends AndroidInjector<EmailNotificationsSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmailNotificationsSettingsFragment> {
            }
        }

        // This is the per-channel notification settings page's entry.
        @Binds
        @IntoMap
        @ClassKey(ChannelNotificationSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindChannelNotificationSettingsFragmentInjectorFactory(ChannelNotificationSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface ChannelNotificationSettingsFragmentSubcomponent extends AndroidInjector<ChannelNotificationSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ChannelNotificationSettingsFragment> {
            }
        }

        // This is the stream manager settings page's entry, keyed by
        // StreamManagerSettingsFragment.
        @Binds
        @IntoMap
        @ClassKey(StreamManagerSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindStreamManagerSettingsFragmentInjectorFactory(StreamManagerSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface StreamManagerSettingsFragmentSubcomponent extends AndroidInjector<StreamManagerSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<StreamManagerSettingsFragment> {
            }
        }

        // This is the personalized ads page's entry.
        @Binds
        @IntoMap
        @ClassKey(PersonalizedAdsFragment.class)
        abstract AndroidInjector.Factory<?> bindPersonalizedAdsFragmentInjectorFactory(PersonalizedAdsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface PersonalizedAdsFragmentSubcomponent extends AndroidInjector<PersonalizedAdsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PersonalizedAdsFragment> {
            }
        }

        // This is the phone number page's entry, keyed by PhoneNumberSettingsFragment.
        @Binds
        @IntoMap
        @ClassKey(PhoneNumberSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindPhoneNumberSettingsFragmentInjectorFactory(PhoneNumberSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface PhoneNumberSettingsFragmentSubcomponent extends AndroidInjector<PhoneNumberSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PhoneNumberSettingsFragment> {
            }
        }

        // This is the edit-profile page's entry.
        @Binds
        @IntoMap
        @ClassKey(EditProfileFragment.class)
        abstract AndroidInjector.Factory<?> bindEditProfileFragmentInjectorFactory(EditProfileFragmentSubcomponent.Factory factory);

        // The edit-profile page and the five editing pages below it have no modules and each get
        // their own unscoped child graph. Nothing built in one of these graphs is shared with
        // another, so anything they share has to come from the activity graph.
        @Subcomponent
        public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditProfileFragment> {
            }
        }

        // This is the bio editor's entry.
        @Binds
        @IntoMap
        @ClassKey(EditProfileEditBioFragment.class)
        abstract AndroidInjector.Factory<?> bindEditProfileEditBioFragmentInjectorFactory(EditProfileEditBioFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EditProfileEditBioFragmentSubcomponent extends AndroidInjector<EditProfileEditBioFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditProfileEditBioFragment> {
            }
        }

        // This is the display name editor's entry.
        @Binds
        @IntoMap
        @ClassKey(EditProfileEditDisplayNameFragment.class)
        abstract AndroidInjector.Factory<?> bindEditProfileEditDisplayNameFragmentInjectorFactory(EditProfileEditDisplayNameFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EditProfileEditDisplayNameFragmentSubcomponent extends AndroidInjector<EditProfileEditDisplayNameFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditProfileEditDisplayNameFragment> {
            }
        }

        // This is the entry for the username instructions page, shown in the username flow before
        // the editor.
        @Binds
        @IntoMap
        @ClassKey(EditProfileUsernameInstructionFragment.class)
        abstract AndroidInjector.Factory<?> bindEditProfileUsernameInstructionFragmentInjectorFactory(EditProfileUsernameInstructionFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EditProfileUsernameInstructionFragmentSubcomponent extends AndroidInjector<EditProfileUsernameInstructionFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditProfileUsernameInstructionFragment> {
            }
        }

        // This is the username editor's entry.
        @Binds
        @IntoMap
        @ClassKey(EditProfileEditUsernameFragment.class)
        abstract AndroidInjector.Factory<?> bindEditProfileEditUsernameFragmentInjectorFactory(EditProfileEditUsernameFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EditProfileEditUsernameFragmentSubcomponent extends AndroidInjector<EditProfileEditUsernameFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditProfileEditUsernameFragment> {
            }
        }

        // This is the entry for the page that closes the username flow.
        @Binds
        @IntoMap
        @ClassKey(EditProfileEditUsernameCompleteFragment.class)
        abstract AndroidInjector.Factory<?> bindEditProfileEditUsernameCompleteFragmentInjectorFactory(EditProfileEditUsernameCompleteFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EditProfileEditUsernameCompleteFragmentSubcomponent extends AndroidInjector<EditProfileEditUsernameCompleteFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditProfileEditUsernameCompleteFragment> {
            }
        }

        // This is the social links list page's entry.
        @Binds
        @IntoMap
        @ClassKey(EditSocialLinksFragment.class)
        abstract AndroidInjector.Factory<?> bindEditSocialLinksFragmentInjectorFactory(EditSocialLinksFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EditSocialLinksFragmentSubcomponent extends AndroidInjector<EditSocialLinksFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditSocialLinksFragment> {
            }
        }

        // This is the entry for a single social link's details page.
        @Binds
        @IntoMap
        @ClassKey(EditSocialLinkDetailsFragment.class)
        abstract AndroidInjector.Factory<?> bindEditSocialLinkDetailsFragmentInjectorFactory(EditSocialLinkDetailsFragmentSubcomponent.Factory factory);

        // Unlike the list page, the details page adds EditSocialLinkDetailsFragmentModule to its
        // child graph.
        @Subcomponent(modules = EditSocialLinkDetailsFragmentModule.class)
        public interface EditSocialLinkDetailsFragmentSubcomponent extends AndroidInjector<EditSocialLinkDetailsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EditSocialLinkDetailsFragment> {
            }
        }

        // This is the subscription list page's entry.
        @Binds
        @IntoMap
        @ClassKey(SubscriptionListFragment.class)
        abstract AndroidInjector.Factory<?> bindSubscriptionListFragmentInjectorFactory(SubscriptionListFragmentSubcomponent.Factory factory);

        // SubscriptionListFragmentModule's bindings stay inside the list page's graph. The product
        // page below builds its own from separate modules.
        @Subcomponent(modules = SubscriptionListFragmentModule.class)
        public interface SubscriptionListFragmentSubcomponent extends AndroidInjector<SubscriptionListFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<SubscriptionListFragment> {
            }
        }

        /** The product page a subscription of the list opens (SubscriptionRouterImpl), as on the main screen. */
        @Binds
        @IntoMap
        @ClassKey(SubscriptionProductFragment.class)
        abstract AndroidInjector.Factory<?> bindSubscriptionProductFragmentInjectorFactory(SubscriptionProductFragmentSubcomponent.Factory factory);

        // Reuses modules nested in the main activity's fragment binding modules, so the settings
        // copy of the product page gets the bindings those modules define without including the
        // main activity's graph. With @FragmentScope, any @FragmentScope binding from these four
        // modules is created once per product page injection and shared within that page.
        @Subcomponent(modules = {SubscriptionProductFragmentModule.class, MainActivityFragmentsBindingModule.SubscriptionProductPageModule.class,
                SubscriptionsDataModule.class, MainActivityFragmentsBindingProdModule.SubscriptionSectionsDataModule.class})
        @FragmentScope
        public interface SubscriptionProductFragmentSubcomponent extends AndroidInjector<SubscriptionProductFragment> {
            // create binds the SubscriptionProductFragment instance, so the four modules can read
            // from the page being injected.
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<SubscriptionProductFragment> {
            }
        }

        // This is the password confirmation page's entry.
        @Binds
        @IntoMap
        @ClassKey(PasswordConfirmationFragment.class)
        abstract AndroidInjector.Factory<?> bindPasswordConfirmationFragmentInjectorFactory(PasswordConfirmationFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface PasswordConfirmationFragmentSubcomponent extends AndroidInjector<PasswordConfirmationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PasswordConfirmationFragment> {
            }
        }

        // This is the change password page's entry; its subcomponent has no modules.
        @Binds
        @IntoMap
        @ClassKey(ChangePasswordFragment.class)
        abstract AndroidInjector.Factory<?> bindChangePasswordFragmentInjectorFactory(ChangePasswordFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
            }
        }

        // This is the entry for the two-factor authentication intro page, which comes before
        // enabling.
        @Binds
        @IntoMap
        @ClassKey(EnableTwoFactorAuthEducationFragment.class)
        abstract AndroidInjector.Factory<?> bindEnableTwoFactorAuthEducationFragmentInjectorFactory(EnableTwoFactorAuthEducationFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EnableTwoFactorAuthEducationFragmentSubcomponent extends AndroidInjector<EnableTwoFactorAuthEducationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EnableTwoFactorAuthEducationFragment> {
            }
        }

        // This is the entry for the page that turns two-factor authentication on.
        @Binds
        @IntoMap
        @ClassKey(EnableTwoFactorAuthFragment.class)
        abstract AndroidInjector.Factory<?> bindEnableTwoFactorAuthFragmentInjectorFactory(EnableTwoFactorAuthFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EnableTwoFactorAuthFragmentSubcomponent extends AndroidInjector<EnableTwoFactorAuthFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EnableTwoFactorAuthFragment> {
            }
        }

        // This is the two-factor authentication verification page's entry.
        @Binds
        @IntoMap
        @ClassKey(VerifyTwoFactorAuthFragment.class)
        abstract AndroidInjector.Factory<?> bindVerifyTwoFactorAuthFragmentInjectorFactory(VerifyTwoFactorAuthFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface VerifyTwoFactorAuthFragmentSubcomponent extends AndroidInjector<VerifyTwoFactorAuthFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<VerifyTwoFactorAuthFragment> {
            }
        }

        // This is the entry for the page shown before two-factor authentication is turned off.
        @Binds
        @IntoMap
        @ClassKey(DisableTwoFactorAuthEducationFragment.class)
        abstract AndroidInjector.Factory<?> bindDisableTwoFactorAuthEducationFragmentInjectorFactory(DisableTwoFactorAuthEducationFragmentSubcomponent.Factory factory);

        // None of the password or two-factor authentication pages has a module; each resolves
        // entirely from the settings activity graph.
        @Subcomponent
        public interface DisableTwoFactorAuthEducationFragmentSubcomponent extends AndroidInjector<DisableTwoFactorAuthEducationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<DisableTwoFactorAuthEducationFragment> {
            }
        }

        // This is the e-mail modification page's entry.
        @Binds
        @IntoMap
        @ClassKey(EmailModificationFragment.class)
        abstract AndroidInjector.Factory<?> bindEmailModificationFragmentInjectorFactory(EmailModificationFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmailModificationFragmentSubcomponent extends AndroidInjector<EmailModificationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmailModificationFragment> {
            }
        }

        // The change-email dialog is registered among the pages and is found by its exact class
        // like them.
        @Binds
        @IntoMap
        @ClassKey(ChangeEmailDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindChangeEmailDialogFragmentInjectorFactory(ChangeEmailDialogFragmentSubcomponent.Factory factory);

        // ChangeEmailDialogFragmentModule applies only inside the dialog's graph. The
        // verify-account dialog is registered on the activity graph through
        // OpenedDialogsBindingModule.VerifyAccountDialog rather than here.
        @Subcomponent(modules = ChangeEmailDialogFragmentModule.class)
        public interface ChangeEmailDialogFragmentSubcomponent extends AndroidInjector<ChangeEmailDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ChangeEmailDialogFragment> {
            }
        }

        // This is the verify e-mail page's entry.
        @Binds
        @IntoMap
        @ClassKey(VerifyEmailFragment.class)
        abstract AndroidInjector.Factory<?> bindVerifyEmailFragmentInjectorFactory(VerifyEmailFragmentSubcomponent.Factory factory);

        // VerifyEmailFragmentModule adds bindings that only this page's graph sees.
        @Subcomponent(modules = VerifyEmailFragmentModule.class)
        public interface VerifyEmailFragmentSubcomponent extends AndroidInjector<VerifyEmailFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<VerifyEmailFragment> {
            }
        }

        // These three entries cover the e-mail status pages (verified, verified successfully,
        // unverified), none of which adds a module.
        @Binds
        @IntoMap
        @ClassKey(EmailVerifiedFragment.class)
        abstract AndroidInjector.Factory<?> bindEmailVerifiedFragmentInjectorFactory(EmailVerifiedFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmailVerifiedFragmentSubcomponent extends AndroidInjector<EmailVerifiedFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmailVerifiedFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(EmailVerifiedSuccessfullyFragment.class)
        abstract AndroidInjector.Factory<?> bindEmailVerifiedSuccessfullyFragmentInjectorFactory(EmailVerifiedSuccessfullyFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmailVerifiedSuccessfullyFragmentSubcomponent extends AndroidInjector<EmailVerifiedSuccessfullyFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmailVerifiedSuccessfullyFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(EmailUnverifiedFragment.class)
        abstract AndroidInjector.Factory<?> bindEmailUnverifiedFragmentInjectorFactory(EmailUnverifiedFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmailUnverifiedFragmentSubcomponent extends AndroidInjector<EmailUnverifiedFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmailUnverifiedFragment> {
            }
        }

        /**
         * The recommendations page (MainSettingsPresenter) and its per-type pages
         * (RecommendationsFeedbackPresenter), each with the item type its module binds.
         */
        @Binds
        @IntoMap
        @ClassKey(RecommendationsFeedbackFragment.class)
        abstract AndroidInjector.Factory<?> bindRecommendationsFeedbackFragmentInjectorFactory(RecommendationsFeedbackFragmentSubcomponent.Factory factory);

        // RecommendationsFeedbackFragmentModule's bindings stay inside the recommendations page's
        // graph.
        @Subcomponent(modules = RecommendationsFeedbackFragmentModule.class)
        public interface RecommendationsFeedbackFragmentSubcomponent extends AndroidInjector<RecommendationsFeedbackFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<RecommendationsFeedbackFragment> {
            }
        }

        // Keyed by the nested Category class, not by RecommendationsSettingsPerTypeFragment.
        // Lookup uses the instance's exact runtime class, so each nested type needs its own entry
        // and subcomponent.
        @Binds
        @IntoMap
        @ClassKey(RecommendationsSettingsPerTypeFragment.Category.class)
        abstract AndroidInjector.Factory<?> bindCategoryRecommendationsSettingsFragmentInjectorFactory(CategoryRecommendationsSettingsFragmentSubcomponent.Factory factory);

        // Each injected Category page gets its own graph from
        // CategoryRecommendationsSettingsFragmentModule.
        @Subcomponent(modules = CategoryRecommendationsSettingsFragmentModule.class)
        public interface CategoryRecommendationsSettingsFragmentSubcomponent extends AndroidInjector<RecommendationsSettingsPerTypeFragment.Category> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<RecommendationsSettingsPerTypeFragment.Category> {
            }
        }

        // This is the Channel variant's entry, keyed by its nested class for the same reason as
        // Category.
        @Binds
        @IntoMap
        @ClassKey(RecommendationsSettingsPerTypeFragment.Channel.class)
        abstract AndroidInjector.Factory<?> bindChannelRecommendationsSettingsFragmentInjectorFactory(ChannelRecommendationsSettingsFragmentSubcomponent.Factory factory);

        // ChannelRecommendationsSettingsFragmentModule is installed only here, so its bindings
        // never reach the Category or Videos graphs.
        @Subcomponent(modules = ChannelRecommendationsSettingsFragmentModule.class)
        public interface ChannelRecommendationsSettingsFragmentSubcomponent extends AndroidInjector<RecommendationsSettingsPerTypeFragment.Channel> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<RecommendationsSettingsPerTypeFragment.Channel> {
            }
        }

        // This is the Videos variant's entry; its subcomponent is named
        // VideoRecommendationsFeedbackPerTypeFragmentSubcomponent, but its key is
        // RecommendationsSettingsPerTypeFragment.Videos.
        @Binds
        @IntoMap
        @ClassKey(RecommendationsSettingsPerTypeFragment.Videos.class)
        abstract AndroidInjector.Factory<?> bindVideoRecommendationsFeedbackPerTypeFragmentInjectorFactory(VideoRecommendationsFeedbackPerTypeFragmentSubcomponent.Factory factory);

        // VideoRecommendationsFeedbackPerTypeFragmentModule applies only while injecting a Videos
        // page, through a new child graph each time.
        @Subcomponent(modules = VideoRecommendationsFeedbackPerTypeFragmentModule.class)
        public interface VideoRecommendationsFeedbackPerTypeFragmentSubcomponent extends AndroidInjector<RecommendationsSettingsPerTypeFragment.Videos> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<RecommendationsSettingsPerTypeFragment.Videos> {
            }
        }
    }
}
