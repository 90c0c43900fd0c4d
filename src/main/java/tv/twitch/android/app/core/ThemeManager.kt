/*
 * Static helpers, reachable from Java through @JvmStatic, that read the night mode and the theme
 * and colour an activity's status bar, navigation bar and toolbar icons. Colours come from
 * resource IDs resolved against the given context, so night-mode resource variants apply.
 * themeSystemNavigationBars and its education variant pair a bar colour with the light-icons flag
 * on Android 8.0 and later, where that flag exists. The status bar helpers change the colour only.
 * Every helper taking a nullable activity does nothing for null.
 */
package tv.twitch.android.app.core

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import tv.twitch.android.core.resources.R

/**
 * Colours of the system bars and menus, following the app's theme and the night mode.
 */
class ThemeManager {
    companion object {
        /**
         * Only the night bits of uiMode are compared, so an undefined night mode counts as day.
         */
        @JvmStatic
        fun isNightModeEnabled(context: Context): Boolean =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        @JvmStatic
        fun setTheme(context: Context) {
            // Takes effect for views inflated after the call, so it belongs before setContentView.
            context.setTheme(R.style.Theme_Twitch)
        }

        /**
         * The window background colour of the context's theme.
         */
        @JvmStatic
        fun getThemeBackgroundColor(context: Context): Int {
            val value = TypedValue()
            // References are resolved, and the result is used only if it is a plain colour
            // integer; an attribute pointing to anything else falls back to background_base.
            return if (context.theme.resolveAttribute(android.R.attr.colorBackground, value, true) &&
                value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) {
                value.data
            } else {
                ContextCompat.getColor(context, R.color.background_base)
            }
        }

        @JvmStatic
        fun themeSystemNavigationBars(activity: Activity) {
            themeSystemNavigationBars(activity.window)
        }

        /**
         * Navigation bar in the background colour; its icons dark unless in night mode.
         */
        @JvmStatic
        fun themeSystemNavigationBars(window: Window) {
            val context = window.context
            window.navigationBarColor = ContextCompat.getColor(context, R.color.background_base)
            // The light navigation bar flag exists from Android 8.0 (API 26).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                val flags = window.decorView.systemUiVisibility
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = if (isNightModeEnabled(context)) {
                    // Clears just that one bit and keeps the other visibility flags the window
                    // already had.
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }

        /**
         * Education screens draw over a dark scrim, so their navigation bar is black with light
         * icons.
         */
        @JvmStatic
        fun themeUserEducationSystemNavigationBars(window: Window) {
            window.navigationBarColor = ContextCompat.getColor(window.context, R.color.black)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }

        @JvmStatic
        fun setDefaultStatusBarColor(activity: Activity?) {
            activity ?: return
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.background_body)
        }

        /**
         * While media plays full screen the status bar is black.
         */
        @JvmStatic
        fun setMediaStatusBarColor(activity: Activity?) {
            activity ?: return
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.black)
        }

        @JvmStatic
        fun setDefaultNavigationBarColor(activity: Activity?) {
            activity ?: return
            themeSystemNavigationBars(activity.window)
        }

        @JvmStatic
        fun setActivityStatusBarAndNavigationBarColor(activity: Activity?, @ColorRes colorResId: Int) {
            activity ?: return
            // One colour for both bars; the navigation icons' light flag is left as it was.
            val color = ContextCompat.getColor(activity, colorResId)
            activity.window.statusBarColor = color
            activity.window.navigationBarColor = color
        }

        /**
         * Tints the toolbar's navigation and overflow icons and the icons of the menu's items.
         */
        @JvmStatic
        fun tintMenuItems(context: Context, toolbar: Toolbar?, menu: Menu?, @ColorRes colorResId: Int) {
            val color = ContextCompat.getColor(context, colorResId)
            val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            // mutate() gives the toolbar its own drawable state, so the filter does not tint other
            // users of the same icon.
            toolbar?.navigationIcon?.mutate()?.colorFilter = filter
            toolbar?.overflowIcon?.mutate()?.colorFilter = filter
            // Toolbar icons are tinted even when there is no menu.
            menu ?: return
            // Only the menu's top-level items are tinted; items inside submenus keep their icons.
            for (index in 0 until menu.size()) {
                menu.getItem(index).icon?.mutate()?.colorFilter = filter
            }
        }
    }
}
