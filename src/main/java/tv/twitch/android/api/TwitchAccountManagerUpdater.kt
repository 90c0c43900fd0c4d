/*
 * Copies the signed-in user's profile and settings from the server into TwitchAccountManager and
 * republishes the values other code observes through Rx subjects and a processor. The userModel
 * getter and refreshUserModel both fetch the user and feed updateWithLoggedInUserModel. That
 * method writes the account-level flags and calls updateWithUserModel for the profile fields and
 * the bio and email-verified streams. The notify and banner setters push straight onto the same
 * streams. Because the class is a singleton, every injection point shares one set of streams.
 */
package tv.twitch.android.api

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.rxutil.AppStopDisposablesHelper
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.LoggedInUserInfoModel
import tv.twitch.android.models.UserModel
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.android.util.Logger

/**
 * Keeps the stored account in step with the signed-in user as the server describes them, and
 * tells listeners about the settings that change on the way.
 */
@Singleton
class TwitchAccountManagerUpdater @Inject constructor(
    private val usersApi: ICoreUserApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val appStopDisposablesHelper: AppStopDisposablesHelper
) : LoggedInUserInfoProvider, LoggedInUserInfoUpdater {

    /**
     * Behavior-style streams replay their latest value to new subscribers, so a screen opened
     * after an update still sees the current setting; before the first push they emit nothing.
     */
    private val animatedEmotesEnabledSubject = BehaviorSubject.create<Boolean>()
    private val animatedEmotesCalloutDismissedSubject = BehaviorSubject.create<Boolean>()
    private val emailVerifiedSubject = BehaviorSubject.create<Boolean>()
    private val bioProcessor = BehaviorProcessor.create<String>()

    override val animatedEmotesEnabledSettingObservable: Observable<Boolean>
        get() = animatedEmotesEnabledSubject

    /**
     * The identity map only widens the type to Observable<Boolean?> as the interface declares; the
     * values are unchanged.
     */
    override val animatedEmotesSettingsCalloutDismissedObservable: Observable<Boolean?>
        get() = animatedEmotesCalloutDismissedSubject.map { it }

    /**
     * Holds the last bio pushed by updateWithUserModel, or an empty string when the user had none.
     */
    override val loggedInUserBio: Flowable<String>
        get() = bioProcessor

    /**
     * The signed-in user fresh from the server; the stored account is updated on the way.
     */
    override val userModel: Single<UserModel>
        get() = usersApi.getLoggedInUser()
            .doOnSuccess { updateWithLoggedInUserModel(it) }
            .map { it.userModel }

    /**
     * Emits true for a verified email; fed by updateWithUserModel when the stored flag changes and
     * by setShouldShowEmailVerificationBanner.
     */
    override val userUpdateIsEmailVerifiedSubject: Observable<Boolean>
        get() = emailVerifiedSubject

    override fun notifyAnimatedEmotesSettingChanged(enabled: Boolean) {
        animatedEmotesEnabledSubject.onNext(enabled)
    }

    override fun notifyAnimatedEmotesSettingsCalloutDismissed(dismissed: Boolean) {
        animatedEmotesCalloutDismissedSubject.onNext(dismissed)
    }

    /**
     * Fetches the signed-in user in the background; does nothing when no one is signed in. A
     * failure leaves the stored account as it was.
     */
    override fun refreshUserModel() {
        // Signed-out users are skipped, so no user request is made without an account.
        if (!twitchAccountManager.isLoggedIn) return
        // Registering with the app-stop helper ties the subscription's disposal to that helper;
        // subscribeOn moves the request off the calling thread.
        appStopDisposablesHelper.addDisposable(
            usersApi.getLoggedInUser()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { updateWithLoggedInUserModel(it) },
                    { Logger.e("Unable to refresh the logged in user", it) }
                )
        )
    }

    override fun setShouldShowEmailVerificationBanner(shouldShow: Boolean) {
        // Inverted on purpose: showing the banner means the email is unverified, so shouldShow =
        // true publishes false on the verified stream.
        emailVerifiedSubject.onNext(!shouldShow)
    }

    /**
     * Profile fields are written first through updateWithUserModel, then the account flags; the
     * two animated-emote settings are pushed only when the server sent them, so a null leaves
     * listeners on their last value.
     */
    override fun updateWithLoggedInUserModel(loggedInUserInfoModel: LoggedInUserInfoModel) {
        updateWithUserModel(loggedInUserInfoModel.userModel)
        twitchAccountManager.setEmailReusable(loggedInUserInfoModel.isEmailReuseable)
        twitchAccountManager.setHasTwoFactorAuthenticationEnabled(loggedInUserInfoModel.hasTwoFactorAuthEnabled)
        twitchAccountManager.setReadableChatColorsEnabled(loggedInUserInfoModel.isReadableChatColorsEnabled)
        twitchAccountManager.setReferralLink(loggedInUserInfoModel.referralLink)
        loggedInUserInfoModel.isEmoteAnimationsEnabled?.let { notifyAnimatedEmotesSettingChanged(it) }
        loggedInUserInfoModel.isAnimatedEmotesSettingsCalloutDismissed?.let {
            notifyAnimatedEmotesSettingsCalloutDismissed(it)
        }
    }

    /**
     * Stores the user's id, names, picture, bio, Turbo and partner status; listeners hear the new bio and whether
     * the email address is verified.
     */
    override fun updateWithUserModel(userModel: UserModel) {
        twitchAccountManager.setUserId(userModel.id)
        twitchAccountManager.setUsername(userModel.name)
        twitchAccountManager.setDisplayName(userModel.displayName)
        twitchAccountManager.setLogo(userModel.profileImageUrl)
        twitchAccountManager.setBanner(userModel.offlineImageUrl)
        twitchAccountManager.setHasTurbo(userModel.hasTurbo)
        twitchAccountManager.setPartner(userModel.isPartner)
        // Written and broadcast only on change, so refreshes with the same value don't re-emit;
        // e.g. stored false and server true stores true and emits true once.
        if (twitchAccountManager.isEmailVerified != userModel.emailVerified) {
            twitchAccountManager.setEmailVerified(userModel.emailVerified)
            emailVerifiedSubject.onNext(userModel.emailVerified)
        }
        // The bio is stored as given, possibly null, but published as "" because RxJava processors
        // reject null values.
        twitchAccountManager.setBio(userModel.description)
        bioProcessor.onNext(userModel.description.orEmpty())
    }
}
