/*
 * Provides a debug dialog that shows developer overrides kept in the "DebugPrefs"
 * SharedPreferences and writes them back when Save is pressed, alongside one-shot buttons that
 * reset other stored state or trigger diagnostics. onCreateView does all the work: it binds every
 * view, fills the views from stored values, and attaches the listeners. The boolean toggles go
 * through keyToSwitchMap, so adding a switch means adding a constant, a field, a findViewById call
 * and a map entry. Saving compares each text field with its stored value, removes the key when the
 * field is cleared, and decides whether to show a restart toast.
 */
package tv.twitch.android.feature.viewer.main.debug

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.crashreporter.QaErrorActivity
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.viewer.main.R
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.provider.experiments.SavantEnvironment
import tv.twitch.android.shared.age.gating.AgeGatingPreferencesFile
import tv.twitch.android.shared.analytics.FailureThrottler
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.MiniExperimentFetcher
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.ToastUtil

/**
 * Dagger fills the injected fields before onCreateView runs. Every view field is a lateinit
 * assigned in onCreateView, so nothing may read them earlier.
 */
class DebugSettingsDialog : TwitchDaggerDialogFragment() {
    /**
     * Holds the dialog's own settings: every boolean in keyToSwitchMap plus the domain,
     * environment, receiver id and device id strings. The other two named preference files are
     * only reset here, never read.
     */
    @Inject @field:Named("DebugPrefs") lateinit var preferences: SharedPreferences
    @Inject @field:Named("ChatRulesPrefs") lateinit var chatRulesPrefs: SharedPreferences
    @Inject @field:Named("LanguageTagPrefs") lateinit var languageTagPrefs: SharedPreferences
    @Inject lateinit var twitchAccountManager: TwitchAccountManager
    @Inject lateinit var onboardingManager: OnboardingManager
    @Inject lateinit var experimentCache: ExperimentCache
    @Inject lateinit var miniExperimentFetcher: MiniExperimentFetcher
    @Inject lateinit var spadeFailureThrottler: FailureThrottler
    @Inject lateinit var toastUtil: ToastUtil
    @Inject lateinit var crashReporterUtil: CrashReporterUtil
    @Inject lateinit var chatFiltersPreferenceFile: ChatFiltersPreferenceFile
    @Inject lateinit var ageGatingPreferencesFile: AgeGatingPreferencesFile

    /**
     * The QA crash switch is not backed by preferences. It reads and sets QaErrorActivity state
     * directly, and takes effect on click rather than on Save.
     */
    private lateinit var enableQaCrashActivity: SwitchCompat
    private lateinit var apiDomainEditText: EditText
    private lateinit var gqlDomainEditText: EditText
    private lateinit var savantEnvironmentSpinner: Spinner
    private lateinit var usherDomainEditText: EditText
    private lateinit var chromecastReceiverIdEditText: EditText
    private lateinit var dumpGroupsToLogcat: TextView
    private lateinit var resetChatRules: TextView
    private lateinit var resetFollowingOnboarding: TextView
    private lateinit var resetBitsOnboarding: TextView
    private lateinit var resetExtensionsOnboarding: TextView
    private lateinit var clearCustomSpadeDomain: TextView
    private lateinit var showSpadeSuccessFailureCounts: TextView
    private lateinit var resetFirstTimeLanguageTag: TextView
    private lateinit var resetChatFilterDefaults: TextView
    private lateinit var resetAgeGatingAttempts: TextView
    private lateinit var reportNonFatal: TextView
    private lateinit var overrideDeviceIdEditText: EditText

    /**
     * These switches are reached through keyToSwitchMap, unlike the private views above, which are
     * handled one by one.
     */
    lateinit var showVideoDebugPanel: SwitchCompat
    lateinit var alwaysTrackNielsen: SwitchCompat
    lateinit var enableAnalyticsDebugToaster: SwitchCompat
    lateinit var newUserForChatFilters: SwitchCompat
    lateinit var twitchGuardDebugOverride: SwitchCompat
    lateinit var dropsInventoryDebug: SwitchCompat
    lateinit var showToastForVisageCalls: SwitchCompat
    lateinit var alwaysShowChannelTrailer: SwitchCompat

    /**
     * Maps each preference key to a function reference to a lateinit switch property rather than
     * to the switch itself. The map can then be built at construction, before the views exist, and
     * each property is read only when invoked. Invoking an entry before onCreateView throws
     * UninitializedPropertyAccessException. CHAT_FILTER_NEW_USER and DEBUG_CHAT_FILTERS hold the
     * same string, so they become a single map entry bound to the same switch.
     */
    private val keyToSwitchMap = mapOf<String, () -> SwitchCompat>(
        ALWAYS_TRACK_NIELSEN to ::alwaysTrackNielsen,
        MEDIA_PLAYER_DEBUG_TOGGLE to ::showVideoDebugPanel,
        ENABLE_ANALYTICS_DEBUG_TOASTER to ::enableAnalyticsDebugToaster,
        CHAT_FILTER_NEW_USER to ::newUserForChatFilters,
        TWITCH_GUARD_DEBUG_OVERRIDE_PREF_KEY to ::twitchGuardDebugOverride,
        DEBUG_CHAT_FILTERS to ::newUserForChatFilters,
        SHOW_VISAGE_TOAST to ::showToastForVisageCalls,
        DEBUG_DROPS_INVENTORY to ::dropsInventoryDebug,
        ALWAYS_SHOW_CHANNEL_TRAILER to ::alwaysShowChannelTrailer
    )

    /**
     * Key strings stored in the DebugPrefs file. getDebugKeys exposes the set actually used by the
     * map.
     */
    companion object {
        const val MEDIA_PLAYER_DEBUG_TOGGLE = "showVideoDebugPanel"
        const val ENABLE_ANALYTICS_DEBUG_TOASTER = "enableAnalyticsDebugToaster"
        const val ALWAYS_TRACK_NIELSEN = "alwaysTrackNielsen"
        const val CHAT_FILTER_NEW_USER = "newUserForChatFilters"
        const val TWITCH_GUARD_DEBUG_OVERRIDE_PREF_KEY = "twitch_guard_debug_override"
        const val DEBUG_CHAT_FILTERS = "newUserForChatFilters"
        const val SHOW_VISAGE_TOAST = "showToastForVisage"
        const val DEBUG_DROPS_INVENTORY = "debugDropsInventory"
        const val ALWAYS_SHOW_CHANNEL_TRAILER = "alwaysShowChannelTrailer"
    }

    /**
     * Inflates the layout, binds the views, populates them and wires the listeners. run returns
     * the inflated root through the trailing `this`, which becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.debug_settings_fragment, container).run {
            enableQaCrashActivity = findViewById(R.id.enable_qa_crash_activity_switch)
            apiDomainEditText = findViewById(R.id.custom_api_domain)
            gqlDomainEditText = findViewById(R.id.custom_gql_domain)
            savantEnvironmentSpinner = findViewById(R.id.savant_environment)
            usherDomainEditText = findViewById(R.id.custom_usher_domain)
            chromecastReceiverIdEditText = findViewById(R.id.custom_chromecast_receiver_id)
            dumpGroupsToLogcat = findViewById(R.id.dump_groups_to_logcat)
            resetChatRules = findViewById(R.id.reset_chat_rules_state)
            resetFollowingOnboarding = findViewById(R.id.reset_following_onboarding_state)
            resetBitsOnboarding = findViewById(R.id.reset_bits_onboarding_state)
            resetExtensionsOnboarding = findViewById(R.id.reset_extensions_onboarding_state)
            clearCustomSpadeDomain = findViewById(R.id.clear_custom_spade_domain)
            showSpadeSuccessFailureCounts = findViewById(R.id.toast_spade_success_and_failure_counts)
            resetFirstTimeLanguageTag = findViewById(R.id.reset_first_time_language_tag)
            resetChatFilterDefaults = findViewById(R.id.reset_chat_filters_defaults)
            reportNonFatal = findViewById(R.id.report_non_fatal)
            alwaysTrackNielsen = findViewById(R.id.always_track_nielsen)
            showVideoDebugPanel = findViewById(R.id.show_video_debug_panel)
            enableAnalyticsDebugToaster = findViewById(R.id.enable_analytics_debug_toaster)
            newUserForChatFilters = findViewById(R.id.chat_filter_new_user)
            resetAgeGatingAttempts = findViewById(R.id.reset_age_gating_attempts)
            twitchGuardDebugOverride = findViewById(R.id.twitch_guard_override)
            showToastForVisageCalls = findViewById(R.id.show_visage_toast)
            dropsInventoryDebug = findViewById(R.id.debug_drops_inventory)
            alwaysShowChannelTrailer = findViewById(R.id.always_show_channel_trailer)
            overrideDeviceIdEditText = findViewById(R.id.device_id_override)

            // Each switch starts from its stored boolean, and a key that was never saved reads as
            // false (off).
            keyToSwitchMap.forEach { (key, function) ->
                function().isChecked = preferences.getBoolean(key, false)
            }

            // Uses the inflater's context because the listener below uses the clicked view's
            // context. Both refer to the same QaErrorActivity setting.
            enableQaCrashActivity.isChecked = QaErrorActivity.isEnabled(inflater.context)
            enableQaCrashActivity.setOnClickListener { view ->
                QaErrorActivity.setEnabled(view.context, enableQaCrashActivity.isChecked)
            }
            // A missing key shows as an empty field, matching the "" default used when Save
            // compares values.
            apiDomainEditText.setText(preferences.getString("customApiDomain", ""))
            gqlDomainEditText.setText(preferences.getString("customGqlDomain", ""))
            // Spinner rows come from SavantEnvironment.names. Save later reads the selected
            // position as an index into SavantEnvironment.values().
            val environmentAdapter = ArrayAdapter(inflater.context, R.layout.debug_settings_fragment_spinner_item, SavantEnvironment.names).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            savantEnvironmentSpinner.adapter = environmentAdapter
            val savantEnvironmentName = preferences.getString("savantEnvironmentName", SavantEnvironment.PRODUCTION.name)
            // Resolves the stored environment name to a spinner position, falling back to
            // PRODUCTION's index in values(). Example: a stored name absent from names gives
            // indexOf -1, takeIf turns that into null, and the elvis picks PRODUCTION's index. A
            // null string from getString also reaches the fallback through the null let result.
            val savantEnvironmentNamePosition = savantEnvironmentName?.let { SavantEnvironment.names.indexOf(savantEnvironmentName) }.takeIf { it != -1 }
                ?: SavantEnvironment.values().indexOf(SavantEnvironment.PRODUCTION)
            savantEnvironmentSpinner.setSelection(savantEnvironmentNamePosition)
            usherDomainEditText.setText(preferences.getString("customUsherDomain", ""))
            chromecastReceiverIdEditText.setText(preferences.getString("customChromecastReceiverId", ""))
            overrideDeviceIdEditText.setText(preferences.getString("device_id_override", ""))
            // Save applies every change and then dismisses, even when nothing changed.
            findViewById<Button>(R.id.save).setOnClickListener {
                if (apiDomainEditText.text != null && gqlDomainEditText.text != null) {
                    // Every switch is written back on each save, one edit and apply per key,
                    // whether or not it changed. Switch changes never affect the restart toast.
                    keyToSwitchMap.forEach {
                        preferences
                            .edit()
                            .putBoolean(it.key, it.value().isChecked)
                            .apply()
                    }
                    // needsToast collects whether the API, GQL, environment or usher value
                    // changed. needsRestart starts true and is reconsidered only in the receiver
                    // id branch below.
                    var needsToast = false
                    var needsRestart = true
                    val newApiDomain = apiDomainEditText.text.toString()
                    // The comparison uses the same "" default as the load above, so leaving an
                    // unset field empty counts as no change. Clearing a set field removes the key
                    // instead of storing an empty string.
                    if (newApiDomain != preferences.getString("customApiDomain", "")) {
                        if (newApiDomain.isEmpty()) {
                            preferences
                                .edit()
                                .remove("customApiDomain")
                                .apply()
                        } else {
                            preferences
                                .edit()
                                .putString("customApiDomain", newApiDomain)
                                .apply()
                        }
                        needsToast = true
                    }
                    val newGqlDomain = gqlDomainEditText.text.toString()
                    if (newGqlDomain != preferences.getString("customGqlDomain", "")) {
                        if (newGqlDomain.isEmpty()) {
                            preferences
                                .edit()
                                .remove("customGqlDomain")
                                .apply()
                            needsToast = true
                        } else {
                            preferences
                                .edit()
                                .putString("customGqlDomain", newGqlDomain)
                                .apply()
                        }
                        needsToast = true
                    }
                    // A position of -1 means nothing is selected and is treated as PRODUCTION.
                    // Otherwise the position indexes values() directly.
                    val newSavantEnvironmentName = if (savantEnvironmentSpinner.selectedItemPosition == -1) SavantEnvironment.PRODUCTION.name else SavantEnvironment.values()[savantEnvironmentSpinner.selectedItemPosition].name
                    if (newSavantEnvironmentName != preferences.getString("savantEnvironmentName", SavantEnvironment.PRODUCTION.name)) {
                        // Selecting PRODUCTION removes the key rather than storing it, so the
                        // PRODUCTION default passed to getString supplies the value afterwards.
                        if (newSavantEnvironmentName == SavantEnvironment.PRODUCTION.name) {
                            preferences
                                .edit()
                                .remove("savantEnvironmentName")
                                .apply()

                        } else {
                            preferences
                                .edit()
                                .putString("savantEnvironmentName", newSavantEnvironmentName)
                                .apply()
                        }
                        needsToast = true
                    }
                    val newUsherDomain = usherDomainEditText.text.toString()
                    if (newUsherDomain != preferences.getString("customUsherDomain", "")) {
                        if (newUsherDomain.isEmpty()) {
                            preferences
                                .edit()
                                .remove("customUsherDomain")
                                .apply()
                        } else {
                            preferences
                                .edit()
                                .putString("customUsherDomain", newUsherDomain)
                                .apply()
                        }
                        needsToast = true
                    }
                    val newChromecastReceiverId = chromecastReceiverIdEditText.text.toString()
                    if (newChromecastReceiverId != preferences.getString("customChromecastReceiverId", "")) {
                        // StringUtils.isEmpty decides removal here, where the domain fields use
                        // String.isEmpty.
                        if (StringUtils.isEmpty(newChromecastReceiverId)){
                            preferences
                                .edit()
                                .remove("customChromecastReceiverId")
                                .apply()
                        } else {
                            preferences
                                .edit()
                                .putString("customChromecastReceiverId", newChromecastReceiverId)
                                .apply()
                        }
                    } else {
                        // The restart toast depends on this branch. A changed receiver id leaves
                        // needsRestart true. Otherwise needsRestart takes needsToast. Example:
                        // change only the API domain, and needsToast becomes true, the receiver id
                        // is unchanged, so needsRestart is true and the toast shows. Change only
                        // the device id, and both flags end false, so no toast shows.
                        needsRestart = needsToast
                    }

                    // The device id override is saved or removed like the other strings but never
                    // changes needsToast or needsRestart.
                    val newOverrideDeviceId = overrideDeviceIdEditText.text.toString()
                    if (newOverrideDeviceId != preferences.getString("device_id_override", "")) {
                        if (StringUtils.isEmpty(newOverrideDeviceId)) {
                            preferences
                                .edit()
                                .remove("device_id_override")
                                .apply()
                        } else {
                            preferences
                                .edit()
                                .putString("device_id_override", newOverrideDeviceId)
                                .apply()
                        }
                    }

                    if (needsRestart) {
                        showToast(StringsR.string.restart_app)
                    }
                    dismiss()
                }
            }

            // Clears every key in the chat rules preference file, not just selected ones.
            resetChatRules.setOnClickListener {
                chatRulesPrefs.edit().clear().apply()
                showToast(StringsR.string.chat_rules_state_reset)
            }

            // These three buttons differ only in the UserEducationType passed to
            // resetUserEducation, and they share one confirmation toast.
            resetFollowingOnboarding.setOnClickListener {
                onboardingManager.resetUserEducation(UserEducationType.FOLLOWING)
                showToast(StringsR.string.tutorial_state_reset)
            }

            resetBitsOnboarding.setOnClickListener {
                onboardingManager.resetUserEducation(UserEducationType.BITS)
                showToast(StringsR.string.tutorial_state_reset)
            }

            resetExtensionsOnboarding.setOnClickListener {
                onboardingManager.resetUserEducation(UserEducationType.EXTENSIONS)
                showToast(StringsR.string.tutorial_state_reset)
            }

            // Writes the experiment cache's active groups to logcat, so the result is visible only
            // in the device log.
            dumpGroupsToLogcat.setOnClickListener {
                experimentCache.logActiveGroupsToLogcat()
                showToast(StringsR.string.experiment_groups_dumped)
            }

            // Passes an empty string to updateSpadeDomain, and the toast reports the custom URL as
            // cleared.
            clearCustomSpadeDomain.setOnClickListener {
                miniExperimentFetcher.updateSpadeDomain("")
                showToast(StringsR.string.spade_custom_url_cleared)
            }

            // Reads the throttler's running totals at click time, so the toast shows a snapshot
            // and does not update.
            showSpadeSuccessFailureCounts.setOnClickListener {
                val message = "Spade - successes = ${spadeFailureThrottler.totalSuccesses}; failures = ${spadeFailureThrottler.totalFailures}"
                showToast(message)
            }

            resetFirstTimeLanguageTag.setOnClickListener {
                resetPrefLanguageTag()
                showToast("First time language tag reset")
            }

            resetChatFilterDefaults.setOnClickListener {
                chatFiltersPreferenceFile.resetChatFiltersSettings()
                showToast("Chat filter defaults reset")
            }

            // The exception is created and handed to the crash reporter, never thrown, so the app
            // keeps running.
            reportNonFatal.setOnClickListener {
                val exception = IllegalArgumentException("StarCraft 2 cannot die because what is dead can never die.")
                crashReporterUtil.logNonFatalException(exception, StringsR.string.something_went_wrong)
                showToast("Non-fatal reported")
            }

            // Zeroes both the attempt count and the reset time and marks the user as not
            // age-eligible.
            resetAgeGatingAttempts.setOnClickListener {
                ageGatingPreferencesFile.ageEntryAttempts = 0
                ageGatingPreferencesFile.ageEntryResetTime = 0L
                ageGatingPreferencesFile.isAgeEligible = false
                showToast("Age gating attempts reset")
            }

            this
        }

    /**
     * Resource-id messages go through showShortToast, and literal strings through showToast.
     */
    private fun showToast(messageId: Int) {
        toastUtil.showShortToast(messageId)
    }

    private fun showToast(message: String) {
        toastUtil.showToast(message)
    }

    /**
     * Stores the literal string "unset" instead of removing the key, so the key stays present with
     * that value.
     */
    private fun resetPrefLanguageTag() {
        languageTagPrefs.edit()
            .putString("persisted_language_tag", "unset")
            .apply()
    }

    /**
     * Returns the keys of keyToSwitchMap, the boolean preference keys this dialog reads and
     * writes. A key held by two constants appears once.
     */
    fun getDebugKeys(): Set<String> {
        return keyToSwitchMap.keys
    }
}
