/*
 * Gives each feature its own private SharedPreferences file under a fixed name, so callers share
 * one file per name without repeating the string. Every accessor is a thin call to
 * Context.getSharedPreferences with MODE_PRIVATE, which the platform caches per name, so repeated
 * calls return the same instance.
 */
package tv.twitch.android.preferences

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsUtil {
    companion object {
        @JvmStatic
        fun getRecentSearchesPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                "recent_searches",
                Context.MODE_PRIVATE
            )

        @JvmStatic
        fun getDebugPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("general_debug_settings", Context.MODE_PRIVATE)

        fun getSpadePrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("spade", Context.MODE_PRIVATE)

        fun getVideoQualityPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("video_quality", Context.MODE_PRIVATE)

        fun getForceAdPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("force_ads", Context.MODE_PRIVATE)

        fun getRunCommercialPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("run_commercial", Context.MODE_PRIVATE)

        fun getBitsPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("bits", Context.MODE_PRIVATE)

        fun getChatRulesPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("chat_rules", Context.MODE_PRIVATE)

        fun getLanguageTagPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("language_tag", Context.MODE_PRIVATE)

        fun getPushRequestCodePrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("push_request_code", Context.MODE_PRIVATE)

        /**
         * This file name is camelCase, unlike the others; changing it would point reads at a new,
         * empty file and leave values already stored behind.
         */
        fun getUpgradeCheckerPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("upgradeCheckerKey", Context.MODE_PRIVATE)
    }
}
