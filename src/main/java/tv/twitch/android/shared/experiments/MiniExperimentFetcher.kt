/*
 * Loads remote configuration from the Savant settings API and turns it into experiment models and
 * single-value settings, keeping the experiment cache and several preference stores in step with
 * it. At construction it restores the last stored settings JSON, or failing that the older
 * mini-experiment blob, and then buckets the experiments once. refreshIfNeeded decides whether a
 * network fetch is due, and refreshExperiments performs it. A fetch stores the new JSON, fetch
 * time, app version and hash, then emits the experiments whose group changed. Parsed values go
 * into atomic holders, plain properties or other stores, and the spade URL goes to shared
 * preferences only after a syntax check.
 */
package tv.twitch.android.shared.experiments

import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Maybe
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.UrlUtils
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.RemoteConfigurable
import tv.twitch.android.provider.experiments.SavantEnvironment
import tv.twitch.android.provider.experiments.SavantSettingsApi
import tv.twitch.android.provider.experiments.SavantSettingsResponse
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile
import tv.twitch.android.shared.preferences.TopMobileGamesPreferencesFile
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async

/**
 * Singleton, so every caller shares one copy of the parsed settings. These start at their defaults
 * and are overwritten only by parsing, first in init and then on each fetched payload.
 */
@Singleton
class MiniExperimentFetcher @Inject constructor(
    private val api: SavantSettingsApi,
    private val experimentBucketer: MiniExperimentBucketer,
    private val experimentParamProvider: MiniExperimentParamProvider,
    private val experimentCache: ExperimentCache,
    private val experimentStore: ExperimentStore,
    private val gson: Gson,
    @Named("SpadePrefs") private val spadeSharedPrefs: SharedPreferences,
    @Named("DebugPrefs") private val debugSharedPreferences: SharedPreferences,
    private val chatFiltersPreferenceFile: ChatFiltersPreferenceFile,
    private val communityPointsPreferencesFile: CommunityPointsPreferencesFile,
    private val topMobileGamesPreferencesFile: TopMobileGamesPreferencesFile,
    internal val localeRestrictedExperimentCache: LocaleRestrictedExperimentCache,
    private val accountManager: TwitchAccountManager
) {
    var omSdkJsUrl: String? = null
    var omSdkVerificationJsReplacement: String? = null
    /**
     * List settings start empty and are replaced wholesale, not merged, each time the helper
     * delivers a value for their key.
     */
    var omSdkDomainAllowList = emptyList<String>()
    var dtvrAllowList = emptyList<String>()
    internal var subOnlyLiveTagIdList = emptyList<String>()
    internal var owlEmoteIdList = emptyList<String>()
    var mgstChannelLocaleRedirectPayloadString: String? = null
    internal var disallowedDeeplinksSegmentsList = emptyList<String>()
    internal var allowedLocalizableParametrizedNoticeIds = emptyList<String>()
    internal var clipfinityEntryPoints = emptyList<String>()
    internal var browseCategoryRestrictedSortOptions = emptyList<String>()
    internal var pipSurfaceFixManufacturerList = emptyList<String>()

    internal var searchBottomSheetEmoteIdList = emptyList<String>()

    /**
     * Public reads go through atomic holders, so a value written from the fetch callback is
     * visible to readers on other threads.
     */
    val prerollFrequencyInSeconds: Long
        get() = prerollFrequencyInSecondsAtomicLong.get()

    val squadPrimaryPlayerHeartbeatIntervalMillis: Long
        get() = squadPrimaryPlayerHeartbeatInterval.get()

    val squadPrimaryPlayerHeartbeatJitterMillis: Long
        get() = squadPrimaryPlayerHeartbeatJitter.get()

    val googleIapSubs: Boolean
        get() = googleIapSubsAtomicBoolean.get()

    val updatePromptVersionCode: Int
        get() = updatePromptVersionCodeAtomicInteger.get()

    val updatePromptDisplayPeriodSeconds: Long
        get() = updatePromptDisplayPeriodSecondsAtomicLong.get()
    val twoFactorAuthenticationEnabled: Boolean
        get() = twoFactorAuthenticationEnabledAtomicBoolean.get()

    /**
     * Null means no gain has arrived yet. The private setter leaves parseSavantSettings as the
     * only writer, and it narrows the payload's double to Float.
     */
    internal var ivsBroadcastingMicrophoneGain: Float? = null
        private set

    internal var bugReportingEnabled = false

    internal var lowerBitsSku50BitsNewLabelEnabled = false

    /**
     * Default of 5 minutes stored as 300 seconds, kept until the PREROLL_FREQUENCY_IN_SECONDS
     * setting replaces it.
     */
    private val prerollFrequencyInSecondsAtomicLong = AtomicLong(TimeUnit.MINUTES.toSeconds(5))

    /**
     * Default of 4 minutes expressed in milliseconds, 240000.
     */
    private val squadPrimaryPlayerHeartbeatInterval = AtomicLong(TimeUnit.MINUTES.toMillis(4))

    /**
     * Default of 10 seconds expressed in milliseconds, 10000.
     */
    private val squadPrimaryPlayerHeartbeatJitter = AtomicLong(TimeUnit.SECONDS.toMillis(10))

    /**
     * The boolean and integer holders start at false and 0 until settings supply values.
     */
    private val googleIapSubsAtomicBoolean = AtomicBoolean()

    private val updatePromptVersionCodeAtomicInteger = AtomicInteger()

    private val updatePromptDisplayPeriodSecondsAtomicLong = AtomicLong()

    private val twoFactorAuthenticationEnabledAtomicBoolean = AtomicBoolean()

    private val maxAutoBitrateHighAtomicLong = AtomicLong()

    private val maxAutoBitrateLowAtomicLong = AtomicLong()

    /**
     * Runs before any caller can use the fetcher, so the getters return values stored by an
     * earlier session rather than only defaults. The stored Savant JSON takes precedence over the
     * legacy blob. Parsing here uses isUpdate false, so nothing is written back to the store.
     */
    init {
        // Initialize the experiment cache by reading in the locally stored values
        val savantSettingsJson = experimentStore.getSavantSettingsJson()
        if (savantSettingsJson != null) {
            experimentCache.setFetchedMiniExperimentsMap(parseSavantSettingsJsonToMiniExperimentMap(savantSettingsJson))
        } else {
            // Used only when no Savant JSON was ever stored. Once a fetch saves one, it also
            // clears this blob.
            val miniExperimentJson = experimentStore.getMiniExperimentJson()
            if (miniExperimentJson != null) {
                experimentCache.setFetchedMiniExperimentsMap(parseMiniExperimentJsonToMiniExperimentMap(miniExperimentJson))
            }
        }
        // Buckets every experiment against the restored models. The returned set of changed
        // experiments is discarded here.
        updateEnabledGroupsForActiveExperiments()
    }

    /**
     * Returns an empty Maybe when neither the age of the last fetch nor the app version calls for
     * a refresh.
     */
    fun refreshIfNeeded(appVersionCode: Int): Maybe<Set<RemoteConfigurable>> {
        val now = System.currentTimeMillis()
        when {
            // Stale after 15 minutes. With the last fetch at 0 and now at 20 minutes, 20 minus 15
            // gives 5 minutes, which is past 0, so a normal refresh runs and sends the stored
            // hash. At 10 minutes the result is minus 5, so control falls through to the version
            // check.
            now - DEFAULT_FETCH_INTERVAL > experimentStore.lastSuccessfulFetchTime ->
                return refreshExperiments(appVersionCode)
            // Within the window but on a different app version, forceRefresh makes the request
            // carry a null hash instead of the stored one.
            experimentStore.appVersionOfLastSuccessfulFetch != appVersionCode ->
                return refreshExperiments(appVersionCode, forceRefresh = true)
            else -> return Maybe.empty()
        }
    }

    /**
     * Uses the environment named in debug preferences and defaults to PRODUCTION. The Maybe emits
     * a set only for a Fetched response; NotModified and Error complete empty.
     */
    fun refreshExperiments(appVersionCode: Int, forceRefresh: Boolean = false): Maybe<Set<RemoteConfigurable>> {
        val previousVersionSavantSettingsHash = if (forceRefresh) {
            null
        } else {
            experimentStore.lastSuccessfulSavantSettingsFetchHash
        }
        val environmentName = debugSharedPreferences.getString(
            "savantEnvironmentName",
            SavantEnvironment.PRODUCTION.name
        )
        // Sends the previous hash, or null when forced, and handles the three response shapes
        // below.
        return api.getSavantSettings(environmentName, previousVersionSavantSettingsHash)
            .async()
            .flatMapMaybe { response: SavantSettingsResponse ->
                val updatedExperiments: Set<RemoteConfigurable>
                when (response) {
                    is SavantSettingsResponse.Fetched -> {
                        val savantSettingsResponseString =
                            response.savantSettingsJson
                        // Fetch time and app version are recorded only when a JSON body arrived. A
                        // Fetched response without one leaves the old timestamp, so
                        // refreshIfNeeded finds the fetch still due.
                        if (savantSettingsResponseString != null) {
                            // With isUpdate true, a successful parse stores the raw JSON and
                            // clears the legacy blob. If parsing fails, null is what reaches the
                            // cache.
                            experimentCache.setFetchedMiniExperimentsMap(
                                parseSavantSettingsJsonToMiniExperimentMap(
                                    savantSettingsResponseString,
                                    true
                                )
                            )
                            experimentStore.updateLastSuccessfulFetchTime()
                            experimentStore.updateAppVersionOfLastSuccessfulFetch(appVersionCode)
                        }
                        val hash = response.savantSettingsHash
                        // Stored even when the JSON was missing. This is the value a later
                        // non-forced refresh sends.
                        if (hash != null) {
                            experimentStore.updateLastSuccessfulSavantSettingsFetchHash(hash)
                        }
                        // Re-buckets against the new cache. The set can be empty, and it is still
                        // emitted as a value rather than completing the Maybe empty.
                        updatedExperiments = updateEnabledGroupsForActiveExperiments()
                        Maybe.just(updatedExperiments)
                    }
                    // Only the fetch time and app version move, which restarts the 15-minute
                    // window without touching the cache or buckets.
                    SavantSettingsResponse.NotModified -> {
                        experimentStore.updateAppVersionOfLastSuccessfulFetch(appVersionCode)
                        experimentStore.updateLastSuccessfulFetchTime()
                        Maybe.empty<Set<RemoteConfigurable>>()
                    }
                    // Nothing is recorded, so the next refreshIfNeeded call finds the same stale
                    // time or version mismatch and fetches again.
                    SavantSettingsResponse.Error -> Maybe.empty<Set<RemoteConfigurable>>()
                }
            }
    }

    /**
     * Applies the single-value settings and locale lists before building the experiment map, so
     * they take effect as a side effect of parsing. Returns null on JSONException. Settings
     * applied before the exception stay applied.
     */
    private fun parseSavantSettingsJsonToMiniExperimentMap(
        savantSettingsResponseString: String,
        isUpdate: Boolean = false
    ): Map<String, MiniExperimentModel>? {
        try {
            val rootObject = JSONObject(savantSettingsResponseString)
            val savantSettingsHelper = SavantSettingsHelper(rootObject)
            // A payload without an experiments object yields an empty map rather than a failure.
            val experimentsObject = rootObject.optJSONObject("experiments") ?: JSONObject()
            parseSavantSettings(savantSettingsHelper)
            parseSavantForMobileStrikeTeamExperiments(savantSettingsHelper)
            val experimentsMap = mutableMapOf<String, MiniExperimentModel>()
            experimentsObject.keys().forEach {
                val experimentModel = parseMiniExperimentModel(it, experimentsObject.optJSONObject(it))
                // The map key is the model's id, which parseMiniExperimentModel copies from the
                // JSON key, so both always match.
                experimentsMap[experimentModel.id] = experimentModel
            }
            // if we pulled the experiments blob from Savant, then update the experiment blob
            if (isUpdate) {
                // Reached only after every entry parsed, so a payload that throws is never stored.
                // Clearing the legacy blob leaves this JSON as the only stored source for init.
                experimentStore.saveSavantSettingsJson(rootObject.toString())
                experimentStore.clearMiniExperimentJson()
            }
            return experimentsMap
        } catch (e: JSONException) {
            e.printStackTrace()
            CrashReporterUtil.logNonFatalException(e, R.string.unable_to_parse_savant)
            return null
        }
    }

    /**
     * Each setting is handed to a callback rather than returned. A target keeps its previous or
     * default value unless the helper invokes the callback for that key. Every key here writes a
     * different target.
     */
    private fun parseSavantSettings(
        savantSettingsHelper: SavantSettingsHelper
    ) {
        // The spade URL goes through updateSpadeDomain's check and is written to spade preferences
        // rather than kept in a field.
        savantSettingsHelper.optNonNullString(SavantSetting.SPADE_URL.key) { url -> updateSpadeDomain(url) }
        // References to the atomic setters write straight into the holders behind the public
        // getters.
        savantSettingsHelper.optNonNullLong(
            SavantSetting.PREROLL_FREQUENCY_IN_SECONDS.key,
            prerollFrequencyInSecondsAtomicLong::set)
        savantSettingsHelper.optNonNullLong(
            SavantSetting.SQUAD_STREAM_HEARTBEAT_INTERVAL.key,
            squadPrimaryPlayerHeartbeatInterval::set)
        savantSettingsHelper.optNonNullLong(
            SavantSetting.SQUAD_STREAM_HEARTBEAT_JITTER.key,
            squadPrimaryPlayerHeartbeatJitter::set)
        // Some values are written to other preference files or the account manager instead of this
        // class, so their readers get them from those stores.
        savantSettingsHelper.optNonNullString(
            SavantSetting.ENABLED_COPO_REWARDS.key
        ) { enabledRewards ->
            communityPointsPreferencesFile.enabledRewards =
                enabledRewards
        }
        savantSettingsHelper.optBoolean(
            SavantSetting.COPO_APRIL_FOOLS_ENABLED.key
        ) { aprilFoolsEnabled ->
            communityPointsPreferencesFile.isAprilFoolsEnabled =
                aprilFoolsEnabled
        }
        savantSettingsHelper.optNonNullStringArrayToList(
            SavantSetting.SOL_TAG_ID_LIST.key
        ) { subOnlyLiveTagIdList = it }
        savantSettingsHelper.optBoolean(
            SavantSetting.GOOGLE_IAP_SUBS.key,
            googleIapSubsAtomicBoolean::set
        )
        savantSettingsHelper.optNonNullInt(
            SavantSetting.UPDATE_PROMPT_VERSION_CODE.key,
            updatePromptVersionCodeAtomicInteger::set
        )
        savantSettingsHelper.optNonNullLong(
            SavantSetting.UPDATE_PROMPT_DISPLAY_PERIOD_SECONDS.key,
            updatePromptDisplayPeriodSecondsAtomicLong::set
        )
        savantSettingsHelper.optNonNullString(
            SavantSetting.MGST_LOCALE_STREAM_REDIRECT.key
        ) { mgstChannelLocaleRedirectString ->
            mgstChannelLocaleRedirectPayloadString = mgstChannelLocaleRedirectString
        }
        // Feeds twoFactorAuthenticationEnabled through its atomic holder.
        savantSettingsHelper.optBoolean(SavantSetting.TWO_FACTOR_AUTH_ENABLED.key,twoFactorAuthenticationEnabledAtomicBoolean::set)
        savantSettingsHelper.optNonNullLong(
            SavantSetting.MAX_AUTO_BITRATE_HIGH.key,
            maxAutoBitrateHighAtomicLong::set
        )
        savantSettingsHelper.optNonNullLong(
            SavantSetting.MAX_AUTO_BITRATE_LOW.key,
            maxAutoBitrateLowAtomicLong::set
        )
        savantSettingsHelper.optNonNullString(SavantSetting.OMSDK_JS_URL.key) { omSdkUrl: String -> omSdkJsUrl = omSdkUrl }
        savantSettingsHelper.optNonNullString(SavantSetting.OMSDK_VERIFICATION_JS_RELACEMENT.key) { omSdkVerificationJsReplacement = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.OMSDK_DOMAIN_ALLOW_LIST.key) { omSdkDomainAllowList = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.DTVR_AUDIT_PING_CHANNELS.key) { dtvrAllowList = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.OWL_EMOTE_IDS.key) { owlEmoteIdList = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.DEEPLINK_DISALLOWED_SEGMENTS.key) { disallowedDeeplinksSegmentsList = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.ALLOWED_LOCALIZABLE_PARAMETRIZED_NOTICE_IDS.key) { allowedLocalizableParametrizedNoticeIds = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.MGST_SHORT_FORM_VIDEO_ENTRY_POINTS.key) { clipfinityEntryPoints = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.BROWSE_CATEGORY_RESTRICTED_SORT_OPTIONS.key) { browseCategoryRestrictedSortOptions = it }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.PIP_SURFACE_FIX_MANUFACTURERS.key) { pipSurfaceFixManufacturerList = it }
        savantSettingsHelper.optNonNullString(SavantSetting.TOP_MOBILE_GAME_PACKAGE_NAME_MAPPINGS.key) { topMobileGamesPreferencesFile.mappingsPayload = it }
        // The double from JSON is narrowed to Float. The property stays null if the setting never
        // arrives.
        savantSettingsHelper.optNonNullDouble(SavantSetting.IVS_BROADCAST_MICROPHONE_GAIN.key) { gain ->
            ivsBroadcastingMicrophoneGain = gain.toFloat()
        }
        savantSettingsHelper.optNonNullStringArrayToList(SavantSetting.SEARCH_BOTTOM_SHEET_EMOTES.key) {
            searchBottomSheetEmoteIdList = it
        }
        savantSettingsHelper.optBoolean(SavantSetting.BUG_REPORTING_ENABLED.key) { bugReportingEnabled = it }
        savantSettingsHelper.optBoolean(SavantSetting.LOWER_BITS_SKUS_50_BITS_NEW_LABEL_ENABLED.key) {
            lowerBitsSku50BitsNewLabelEnabled = it
        }
        savantSettingsHelper.optNonNullString(SavantSetting.CHAT_FILTERS_ACCOUNT_CREATION_DATE.key) {
            chatFiltersPreferenceFile.chatFiltersNewUserCutoffDate = it
        }
        // The value is passed as seconds to the account manager's seconds-named property.
        savantSettingsHelper.optNonNullLong(SavantSetting.UNDER_AGE_SIGNUP_LOCK_OUT_DURATION.key) { timeLimitSeconds ->
            accountManager.underAgeSignupLockOutDurationSeconds = timeLimitSeconds
        }
    }

    /**
     * Each LocaleRestrictedExperiment entry names its own Savant key. The string array under that
     * key is handed to the locale cache for that entry's experiment, but only when the helper
     * calls back.
     */
    private fun parseSavantForMobileStrikeTeamExperiments(savantSettingsHelper: SavantSettingsHelper) {
        LocaleRestrictedExperiment.values().forEach {
            savantSettingsHelper.optNonNullStringArrayToList(it.savantKeyString) { enabledLocales ->
                localeRestrictedExperimentCache.updateEnabledLocales(it.experiment, enabledLocales)
            }
        }
    }

    /**
     * @param miniExperimentBlobJSONString blob of experiments, likely stored to disk
     * @return Map of experiment id to the experiment JSON object parsed into a MiniExperimentModel
     */
    private fun parseMiniExperimentJsonToMiniExperimentMap(miniExperimentBlobJSONString: String): Map<String, MiniExperimentModel>? {
        // Parses the legacy blob, in which every top-level key is an experiment id and its value
        // is that experiment's JSON.
        try {
            val experimentsObject = JSONObject(miniExperimentBlobJSONString)
            val experimentsMap = mutableMapOf<String, MiniExperimentModel>()
            experimentsObject.keys().forEach {
                // One experiment id gets extra handling: its first group's value is passed to
                // updateSpadeDomain. The entry is still added to the map below like any other.
                if (it == "4badc757-13a7-468c-99b6-e42aef7fc286") {
                    experimentsObject.optJSONObject(it)?.let { miniExperimentModelJson ->
                        val experimentModel = parseMiniExperimentModel("4badc757-13a7-468c-99b6-e42aef7fc286", miniExperimentModelJson)
                        // This block checks if the SPADE Url Experiment was enabled previously so
                        // that we choose the correct URL
                        experimentModel.groups.firstOrNull()?.value?.let { newUrl ->
                            updateSpadeDomain(newUrl)
                        }
                    }
                }
                val experimentModel = parseMiniExperimentModel(it, experimentsObject[it] as JSONObject)
                experimentsMap[experimentModel.id] = experimentModel
            }
            return experimentsMap
        } catch (e: JSONException) {
            e.printStackTrace()
            CrashReporterUtil.logNonFatalException(
                e,
                R.string.unable_to_parse_minixperiment
            )
            return null
        }
    }

    /**
     * Determines each active experiment's treatment group and saves the resulting group
     * to the experiment cache.
     * @return a set of active experiments without an override whose groups differ from
     * the previously cached ones
     */
    fun updateEnabledGroupsForActiveExperiments(): Set<RemoteConfigurable> {
        val changedExperiments = mutableSetOf<RemoteConfigurable>()
        for (experiment in Experiment.values()) {
            // Experiments with no cached model or no params are skipped and keep whatever bucket
            // was cached before.
            val miniExperimentModel = experimentCache.getMiniExperimentModel(experiment.id) ?: continue
            val originalBucketName = experimentCache.getEnabledBucketForExperiment(experiment)
            val paramsForExperiment = experimentParamProvider.getExperimentParam(miniExperimentModel) ?: continue
            val verifyBucketResult = experimentBucketer.getTreatmentGroup(
                miniExperimentModel,
                experiment.defaultGroup,
                paramsForExperiment
            )
            // A failed bucketing also keeps the earlier bucket and is not reported.
            if (!verifyBucketResult.success) {
                continue
            }
            // Example: the cached bucket is control, the bucketer returns treatment and there is
            // no override, so the experiment is reported and cached. With an override, the new
            // bucket is still cached but not reported.
            if (!experimentStore.hasOverride(experiment) && originalBucketName != verifyBucketResult.treatment) {
                changedExperiments.add(experiment)
            }
            experimentCache.updateExperimentBucket(experiment, verifyBucketResult.treatment)
        }

        return changedExperiments
    }

    /**
     * Writes the key into the JSON as id before Gson conversion, so the model's id equals its key.
     * This changes the caller's JSONObject.
     */
    private fun parseMiniExperimentModel(modelKey: String, miniExperimentModelJson: JSONObject?): MiniExperimentModel {
        miniExperimentModelJson?.put("id", modelKey)
        val jsonString = miniExperimentModelJson.toString()
        return gson.fromJson(jsonString, MiniExperimentModel::class.java)
    }

    /**
     * Checks for a properly formed Url before saving it as the spade domain.
     */
    @Synchronized
    fun updateSpadeDomain(spadeDomain: String) {
        // Ensure it's a valid URL
        try {
            // Only the syntax is checked, and the constructed URI is discarded. A malformed string
            // is logged and leaves the stored preference unchanged.
            URI(spadeDomain)
        } catch (ex: URISyntaxException) {
            Logger.e("updateDomain - malformed URL; aborting")
            // Domain isn't valid URL. Do not save.
            return
        }

        // Secure the domain before saving it
        val secureSpadeUrlWithPath = secureSpadeDomain(spadeDomain)
        // apply queues the write to disk but updates the in-memory preferences at once, so readers
        // of high_quality_video_url see the new value.
        spadeSharedPrefs.edit().putString("high_quality_video_url", secureSpadeUrlWithPath).apply()
    }

    private fun secureSpadeDomain(rootDomain: String) =
        UrlUtils.secureUrl(rootDomain) ?: "https://spade.example"

    companion object {
        /**
         * 15 minutes, or 900000 ms: the staleness window refreshIfNeeded compares against the last
         * successful fetch time.
         */
        private val DEFAULT_FETCH_INTERVAL = TimeUnit.MINUTES.toMillis(15)
    }
}
