/*
 * Loads the consent data for the signed-in user, or for the device when nobody is signed in, from
 * the consent API. It holds the result in a behavior subject and sends the user's changes back to
 * the server. When the presenter becomes active with an id that differs from the last loaded one,
 * it resets to Empty and fetches again. It then records the privacy law and may migrate an
 * explicit local GDPR choice to the server before storing the result. Both write methods mark the
 * preferences as submitted and pass successful responses through onUserDataConsentUpdated, which
 * also saves TC data.
 */
package tv.twitch.android.shared.privacy

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.gdpr.GdprConsentStatus
import tv.twitch.android.models.privacy.GdprUserPreferences
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.privacy.PurposeOrFeatureConsentStatus
import tv.twitch.android.models.privacy.UserConsentScreen
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.UserVendorConsent
import tv.twitch.android.models.privacy.VendorConsentSetting
import tv.twitch.android.network.graphql.GraphQlParseException
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.consent.ConsentApi
import tv.twitch.android.shared.privacy.legaclylocal.LocalConsentProvider
import tv.twitch.android.util.UniqueDeviceIdentifier
import tv.twitch.android.util.flow

@Singleton
class ServerSideConsentProvider @Inject constructor(
    private val context: Context,
    private val localConsentProvider: LocalConsentProvider,
    private val consentPreferencesFile: ConsentPreferencesFile,
    private val twitchAccountManager: TwitchAccountManager,
    var consentApi: ConsentApi,
    private val deviceIdentifier: UniqueDeviceIdentifier,
    branchVendorGatingPresenter: BranchVendorGatingPresenter,
    private val privacyConsentHolder: PrivacyConsentHolder,
    private val tcDataSharedPreferenceFile: TcDataSharedPreferenceFile,
) : BasePresenter() {

    /**
     * This id is set only after a successful load or update. So onActive fetches again when the
     * account changes, and also when an earlier fetch for this id never succeeded.
     */
    private var currentUserId: String? = null
    /**
     * It starts as Empty so that the first initialize call can run, and observeUserDataConsent
     * filters this state out.
     */
    private val dataSubject = BehaviorSubject.createDefault<State>(State.Empty)
    /**
     * A publish subject, so a subscriber only sees migrations that happen after it subscribes.
     */
    private val gdprMigrationSubject = PublishSubject.create<GdprConsentStatus>()
    /**
     * This turns true as soon as either write method is called, even if the server call later
     * fails or setAllTrackingConsent returns empty.
     */
    private val hasUserSubmittedConsentPreferences = BehaviorSubject.createDefault(false)

    init {
        // Links the gating presenter to this provider's lifecycle and gives it a reference back to
        // this provider.
        registerSubPresenterForLifecycleEvents(branchVendorGatingPresenter)
        branchVendorGatingPresenter.bindServerSideConsentProvider(this)
    }

    override fun onActive() {
        super.onActive()
        // For example, logging in changes userId from the device id to the account id, so the ids
        // differ and a refetch starts.
        if (currentUserId != userId) {
            // Resetting to Empty is required because initialize does nothing unless the state is
            // Empty.
            dataSubject.onNext(State.Empty)
            initialize()
        }
    }

    /**
     * If the user is logged in, this will return the logged in user's ID.
     * Otherwise, it will return an ID based on the device.
     */
    val userId: String
        get() = if (twitchAccountManager.isLoggedIn) {
            twitchAccountManager.userId.toString()
        } else {
            deviceIdentifier.getUniqueID(context)
        }

    /**
     * Emits the local GDPR consent status once it has been migrated to the server side storage.
     */
    fun gdprStatusMigratedObservable(): Flowable<GdprConsentStatus> = gdprMigrationSubject.flow()

    fun hasUserSubmittedConsentPreferencesObservable(): Flowable<Boolean> = hasUserSubmittedConsentPreferences.flow()

    fun setAllTrackingConsent(allowTracking: Boolean): Maybe<UserDataConsent> {
        hasUserSubmittedConsentPreferences.onNext(true)
        // With no loaded consent, this logs a non-fatal exception and returns an empty Maybe.
        // Otherwise it sets every vendor, purpose and special feature to Given or Denied and
        // always sends GDPR as the law, whatever law was loaded.
        return dataSubject.value?.userDataConsent?.let { consent ->
            val userId = userId
            val vendorConsentResults =
                updateVendorConsentSettings(consent.userVendorConsent.vendorConsentSettings, allowTracking)

            val gdprPreferenceResult =
                updateGdprUserPreferences(consent.gdprUserPreferences, allowTracking)

            consentApi
                .updateUserConsent(
                    userId = userId,
                    privacyLaw = PrivacyLaw.GDPR,
                    vendorConsentSettings = vendorConsentResults,
                    preferences = gdprPreferenceResult,
                )
                .doOnSuccess { onUserDataConsentUpdated(it, userId) }
                .toMaybe()
        } ?: run {
            CrashReporterUtil.logNonFatalException(
                IllegalStateException("setAllPrivacyVendorsForGDPRFailed"),
                R.string.failure_trying_to_set_all_privacy_vendors,
            )
            return Maybe.empty()
        }
    }

    /**
     * This performs a remote update of the consent status for the vendors and gdpr user preferences.
     *
     * This emits an error if there isn't any consent data loaded.
     */
    fun updateTrackingConsentStatus(
        userVendorConsent: UserVendorConsent,
        gdprUserPreferences: GdprUserPreferences?,
    ): Flowable<Unit> {
        hasUserSubmittedConsentPreferences.onNext(true)
        val trackingVendorConsent = userVendorConsent.vendorConsentSettings
        // Gives an error Flowable when no consent is loaded or the vendor settings are null.
        // Unlike setAllTrackingConsent, it uses the loaded privacy law and the caller's
        // preferences as given.
        return dataSubject.value?.userDataConsent.takeUnless { trackingVendorConsent == null }?.let { consent ->
            val userId = userId
            consentApi
                    .updateUserConsent(
                        userId = userId,
                        privacyLaw = consent.consentOptions.privacyLawName,
                        vendorConsentSettings = trackingVendorConsent,
                        preferences = gdprUserPreferences,
                    )
                    .doOnSuccess { onUserDataConsentUpdated(it, userId) }
                    .toFlowable()
                    .map {}
        } ?: run {
            Flowable.error(IllegalStateException("Attempted to update consent without user consent data"))
        }
    }

    /**
     * A subscriber gets the latest Loaded value at once. While the state is Empty, it gets nothing
     * until a load finishes.
     */
    fun observeUserDataConsent(): Flowable<UserDataConsent> =
        dataSubject.flow()
            .ofType(State.Loaded::class.java)
            .map { it.userDataConsent }

    fun hasExplicitlyGivenLocalResponse(): Boolean {
        return GdprConsentStatus.isExplicitResponse(localConsentProvider.trackingConsentStatus)
    }

    private fun initialize() {
        // This guard stops a second fetch after data has loaded, unless onActive has reset the
        // state first.
        if (dataSubject.value is State.Empty) {
            val userId = userId
            // The holder gets the id before the request, so it changes even when the fetch fails.
            privacyConsentHolder.updateUserId(userId)

            asyncSubscribe(
                consentApi
                    .fetchDataTrackingConsent(userId)
                    .doOnSuccess {
                        privacyConsentHolder.setPrivacyLawValue((it.consentOptions.privacyLawName))
                    }
                    .flatMap { consent -> maybeMigrateGdprConsentSettings(userId, consent) },
                { onUserDataConsentUpdated(it, userId = userId) },
                {
                    if (it is GraphQlService.TwitchGqlThrowable) {
                        if (it.error is GraphQlParseException) {
                            CrashReporterUtil.logNonFatalException(
                                it.error,
                                R.string.consent_model_parsing_error,
                            )
                        }
                    }
                },
            )
        }
    }

    private fun onUserDataConsentUpdated(consent: UserDataConsent, userId: String) {
        currentUserId = userId
        dataSubject.onNext(State.Loaded(consent))
        // TC data is saved only when the server returns GDPR preferences that carry it.
        consent.gdprUserPreferences?.tcData?.let(tcDataSharedPreferenceFile::storeTcData)
    }

    private fun maybeMigrateGdprConsentSettings(
        userId: String,
        consent: UserDataConsent,
    ): Single<UserDataConsent> {
        val localPrivacyStatus = localConsentProvider.trackingConsentStatus
        // Migration needs all three conditions: the server still needs explicit GDPR consent, the
        // user gave an explicit local answer, and this id has not been migrated yet.
        return if (consent.explicitConsentNeeded(PrivacyLaw.GDPR) &&
            hasExplicitlyGivenLocalResponse() &&
            !consentPreferencesFile.hasUserMigratedFromLocalGdpr(userId)
        ) {
            // Any explicit local answer other than EXPLICIT_CONSENT_GIVEN is sent as Denied for
            // every vendor.
            val isGranted = localPrivacyStatus == GdprConsentStatus.EXPLICIT_CONSENT_GIVEN
            val trackingVendorConsent =
                updateVendorConsentSettings(consent.userVendorConsent.vendorConsentSettings, isGranted)
            consentApi
                .updateUserConsent(
                    userId = userId,
                    privacyLaw = PrivacyLaw.GDPR,
                    vendorConsentSettings = trackingVendorConsent,
                    preferences = null,
                )
                .doOnSuccess {
                    // The flag and the event are written only after the server accepts the update.
                    // If the update fails, the whole fetch fails and nothing is loaded, so
                    // migration is tried again on a later fetch.
                    consentPreferencesFile.setUserMigratedFromLocalGdpr(userId)
                    gdprMigrationSubject.onNext(localPrivacyStatus)
                }
        } else Single.just(consent)
    }

    private fun updateVendorConsentSettings(
        vendorConsentSettings: List<VendorConsentSetting>,
        isGranted: Boolean,
    ): List<VendorConsentSetting> {
        // Every vendor gets the same status, and an empty list stays empty.
        return vendorConsentSettings.map {
            it.updateConsentStatus(if (isGranted) UserConsentStatus.Given else UserConsentStatus.Denied)
        }
    }

    private fun updateGdprUserPreferences(
        currentPreferences: GdprUserPreferences?,
        isGranted: Boolean,
    ): GdprUserPreferences? {
        val status = if (isGranted) UserConsentStatus.Given else UserConsentStatus.Denied
        // Null preferences stay null and are sent as null. Otherwise all purposes and special
        // features get the status, purpose consent is marked as set, and the screen is recorded as
        // the banner.
        return currentPreferences?.copy(
            purpose = updatePurposeBasedConsentStatus(currentPreferences.purpose, status),
            specialFeatureOptIns = updatePurposeBasedConsentStatus(currentPreferences.specialFeatureOptIns, status),
            hasUserSetPurposeConsent = true,
            consentScreen = UserConsentScreen.CONSENT_BANNER,
        )
    }

    private fun updatePurposeBasedConsentStatus(
        list: List<PurposeOrFeatureConsentStatus>,
        status: UserConsentStatus,
    ): List<PurposeOrFeatureConsentStatus> {
        return list.map {
            it.copy(
                consentStatus = status,
            )
        }
    }

    /**
     * Empty reports a null userDataConsent, so the write methods see null until a Loaded state
     * arrives.
     */
    private sealed class State {
        object Empty : State()
        data class Loaded(override val userDataConsent: UserDataConsent) : State()

        open val userDataConsent: UserDataConsent?
            get() = null
    }
}
