/*
 * Hosts the settings screens in one activity and gives them a toolbar, an extra-view container and
 * the collapsible-action-bar contract. On a fresh start, onCreate picks a destination and adds the
 * matching fragment through the injected fragment router. Logged-out users are sent to the landing
 * screen instead, unless the destination is PersonalizedAds. Back presses go first to the current
 * fragment, then pop the back stack or close with result 30. Some permission and activity results
 * are forwarded to the fragment tagged for EditProfile. Most action-bar calls are fixed values or
 * no-ops, because this bar is never collapsed.
 */
package tv.twitch.android.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.LandingRouter
import tv.twitch.android.settings.base.SettingsBackStack
import tv.twitch.android.settings.chatfilters.ViewerChatFiltersSettingsFragment
import tv.twitch.android.settings.dashboard.StreamManagerSettingsFragment
import tv.twitch.android.settings.editprofile.EditProfileFragment
import tv.twitch.android.settings.main.MainSettingsFragment
import tv.twitch.android.settings.notifications.MobileNotificationsSettingsFragment
import tv.twitch.android.settings.notifications.NotificationsSettingsFragment
import tv.twitch.android.settings.personalizedads.PersonalizedAdsFragment
import tv.twitch.android.settings.phonenumber.PhoneNumberSettingsFragment
import tv.twitch.android.settings.preferences.PreferencesSettingsFragment
import tv.twitch.android.settings.securityprivacy.SecurityPrivacyFragment
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.email.unverified.EmailUnverifiedFragment
import tv.twitch.android.shared.login.components.passwordconfirmation.PasswordConfirmationFragment
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.subscriptions.list.SubscriptionListFragment
import tv.twitch.android.shared.ui.elements.R as SharedUiElementsR
import tv.twitch.android.util.ToastUtil

class SettingsActivity : TwitchDaggerActivity(), SettingsBackStack, HasCollapsibleActionBar,
        ExtraViewContainer {
    /**
     * Bound in onCreate; touching these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsAppBarLayout: AppBarLayout
    private lateinit var settingsToolbar: Toolbar
    private lateinit var extraViewContainer: FrameLayout

    @Inject
    internal lateinit var fragmentRouter: IFragmentRouter

    @Inject
    internal lateinit var accountManager: TwitchAccountManager

    @Inject
    internal lateinit var landingRouter: LandingRouter

    @JvmField
    @Inject
    var experimentHelper: ExperimentHelper? = null

    @JvmField
    @Inject
    var appSettingsManager: AppSettingsManager? = null

    /**
     * Injected, but onCreate may overwrite it with PushNotifications, so it is a var.
     */
    @Inject
    internal lateinit var settingsDestination: SettingsDestination

    @Inject
    internal lateinit var pictureInPictureSettings: PictureInPictureSettings

    @Inject
    internal lateinit var toastUtil: ToastUtil
    /**
     * Views are looked up right after setContentView, and the toolbar must be set as the support
     * action bar before supportActionBar can return it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        settingsAppBarLayout = findViewById(R.id.app_bar_layout)
        settingsToolbar = findViewById(R.id.actionBar)
        extraViewContainer = findViewById(R.id.extra_view_container)
        setSupportActionBar(settingsToolbar)

        settingsToolbar.setTitle(StringsR.string.settings)
        // The toolbar's navigation icon reuses onBackPressed, so it follows the same
        // fragment-first back handling.
        settingsToolbar.setNavigationOnClickListener(View.OnClickListener { view: View? ->
            onBackPressed()
        })

        // The initial fragment is only added on a fresh start, not when restoring state.
        if (savedInstanceState != null) {
            // On restore, the fragment manager re-creates the saved fragments itself, so adding
            // one here would stack a duplicate.
            return
        }
        // Only PersonalizedAds opens without a login.
        if (!accountManager.isLoggedIn
            && settingsDestination !== SettingsDestination.PersonalizedAds
        ) {
            landingRouter.navigateToLandingScreen(this)
            // Finishing keeps this activity from staying behind the landing screen, and the return
            // skips fragment setup.
            finish()
            return
        }

        // Check if started with intent to open PN settings
        if (intent.hasCategory("android.intent.category.NOTIFICATION_PREFERENCES")) {
            // A launch from the system's notification-preferences entry overrides whatever
            // destination was injected.
            settingsDestination = SettingsDestination.PushNotifications
        }
        navigateToSettingFragment(settingsDestination)
    }

    override fun onBackPressed() {
        val currentFragment = fragmentRouter.getCurrentLandingFragment(this)
        // The && short-circuits, so onBackPressed is only called on fragments that implement
        // BackPressListener. A true result means the fragment consumed the press, and no pop or
        // close happens.
        val isBackPressHandled =
            currentFragment is BackPressListener && currentFragment.onBackPressed()
        if (!isBackPressHandled) {
            navBackwards()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(SharedUiElementsR.menu.settings_activity_actions, menu)
        // Tinting runs after inflation so the newly added menu items pick up the text_base color.
        ThemeManager.tintMenuItems(this, settingsToolbar, menu, CoreResourcesR.color.text_base)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each fragment is tagged with destination.toString(). The EditProfile tag is what
     * onRequestPermissionsResult and onActivityResult look up. PasswordConfirmation uses a fixed
     * tag instead, and EmailSettingsUnverified the email flow's start tag, which its pops look for.
     * Destinations without a branch, including null, add no fragment.
     */
    private fun navigateToSettingFragment(destination: SettingsDestination?) {
        // Each branch builds a new fragment instance, and addOrRecreateFragment decides how it
        // relates to any fragment already under that tag.
        when (destination) {
            SettingsDestination.Settings -> navigateToFragment(MainSettingsFragment(), destination.toString())
            SettingsDestination.Subscriptions -> navigateToFragment(
                SubscriptionListFragment(),
                destination.toString()
            )

            SettingsDestination.EditProfile -> navigateToFragment(EditProfileFragment(), destination.toString())
            SettingsDestination.Notifications -> navigateToFragment(
                NotificationsSettingsFragment(),
                destination.toString()
            )

            SettingsDestination.PushNotifications -> navigateToFragment(
                MobileNotificationsSettingsFragment(),
                destination.toString()
            )

            SettingsDestination.Dashboard -> navigateToFragment(
                StreamManagerSettingsFragment(),
                destination.toString()
            )

            SettingsDestination.PersonalizedAds -> navigateToFragment(
                PersonalizedAdsFragment(), destination.toString()
            )

            SettingsDestination.SecurityPrivacy -> navigateToFragment(
                SecurityPrivacyFragment(), destination.toString()
            )

            SettingsDestination.ViewerChatFilters -> navigateToFragment(
                ViewerChatFiltersSettingsFragment(), destination.toString()
            )

            SettingsDestination.PhoneNumberSettings -> navigateToFragment(
                PhoneNumberSettingsFragment(), destination.toString()
            )

            SettingsDestination.EmailSettingsUnverified -> navigateToFragment(
                EmailUnverifiedFragment(), EmailRouterImpl.EMAIL_START_FRAGMENT_TAG
            )

            SettingsDestination.PasswordConfirmation -> {
                navigateToFragment(
                    PasswordConfirmationFragment(),
                    "PasswordConfirmationFragmentTag"
                )
                return
            }

            else -> {
                return
            }
        }
    }

    private fun navigateToFragment(fragment: Fragment, tag: String?) {
        // Existing arguments on the fragment are kept and extended rather than replaced.
        val args = fragment.arguments ?: Bundle()
        // Every fragment added through this path gets settingsLaunchedDirectly set to true.
        args.putBoolean(
            "settingsLaunchedDirectly",
            true
        )
        // The tag passed here is what the later findFragmentByTag lookups in this class rely on.
        fragmentRouter.addOrRecreateFragment(this, fragment, tag, args)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a fragment under the EditProfile tag receives the result, and only if it is an
        // EditProfileFragment.
        val settingsFragment = supportFragmentManager.findFragmentByTag(
            SettingsDestination.EditProfile.toString()
        )
        if (settingsFragment is EditProfileFragment) {
            // requireNoNulls throws IllegalArgumentException if any permission entry is null,
            // because the fragment's method takes non-null strings.
            settingsFragment.onRequestPermissionsResult(requestCode, permissions.requireNoNulls(), grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // These three codes are handled only here and never reach super.onActivityResult.
            50, 60, 70 -> {
                val settingsFragment = supportFragmentManager.findFragmentByTag(
                    SettingsDestination.EditProfile.toString()
                )
                if (settingsFragment is EditProfileFragment) {
                    settingsFragment.onActivityResult(requestCode, resultCode, data)
                }
            }

            // Result of the draw-over-other-apps permission screen
            20 -> if (pictureInPictureSettings.usesCustomPip()) {
                // Code 20 does nothing, not even super, when custom PiP is off. canDrawOverlays
                // needs API 23, so older devices always get the toast. Permission is checked again
                // here, because returning from the screen does not mean it was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                    pictureInPictureSettings.updateAutoPopoutEnabled(true)
                    // The preferences fragment is looked up by its class's canonical name as tag.
                    // as? gives null when it is absent or of another type, and the refresh is then
                    // skipped.
                    val prefSettingsFragment =
                        supportFragmentManager.findFragmentByTag(PreferencesSettingsFragment::class.java.canonicalName) as? PreferencesSettingsFragment
                    prefSettingsFragment?.refreshSettingModels()
                } else {
                    toastUtil.showToast(StringsR.string.requires_draw_over_permission)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Unlike a back press, this does not offer the event to the current fragment first, and it
     * carries result data when settings close.
     */
    override fun navigateSettingsBack(data: Intent?) {
        navBackwards(data)
    }

    private fun navBackwards(data: Intent? = null) {
        // Example: with a back-stack count of 1 or 0, back closes settings with result 30 and the
        // data. With 2, only the top entry is popped and data is dropped.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            closeSettings(data)
        } else {
            fragmentRouter.popBackStackIgnoringIllegalStateException(supportFragmentManager)
        }
    }

    fun closeSettings(data: Intent?) {
        // Result code 30 is returned with the caller's data, which may be null.
        setResult(30, data)
        finish()
    }

    override fun addExtraView(view: View?) {
        // Null views are ignored rather than passed to addView or removeView.
        if (view != null) {
            extraViewContainer.addView(view)
        }
    }

    override fun removeExtraView(view: View?) {
        if (view != null) {
            extraViewContainer.removeView(view)
        }
    }

    override fun getAppBarLayout(): AppBarLayout? {
        return settingsAppBarLayout
    }

    override fun getSupportActionBarView(): ActionBar? {
        return supportActionBar
    }

    override fun getToolbar(): Toolbar? {
        return settingsToolbar
    }

    override fun getTabLayout(): TabLayout? {
        // This screen has no tab layout, so callers always get null.
        return null
    }

    override fun expandActionBar() {
        // Expands without animation.
        settingsAppBarLayout.setExpanded(true, false)
    }

    override fun disableCollapsibleActionBarTitle() {
        // a blank implementation.
    }

    override fun enableCollapsibleActionBarTitle() {
        // a blank implementation.
    }

    override fun collapseActionBar(smooth: Boolean) {
        // The bar is kept expanded; smooth only decides whether that change animates.
        settingsAppBarLayout.setExpanded(true, smooth)
    }

    override fun setToolbarMode(toolbarMode: ToolbarMode?) {
        // a blank implementation.
    }

    override fun setToolbarTitle(title: String) {
        settingsToolbar.setTitle(title)
    }

    override fun getToolbarTitle(): CharSequence? {
        return settingsToolbar.getTitle()
    }

    override fun setActionBarColor(color: Int) {
        // Takes a color value, not a resource id, and unsetActionBarColor restores
        // background_body.
        settingsAppBarLayout.setBackgroundColor(color)
    }

    override fun getCollapsibleActionBarHeight(): Int {
        // There is no collapsible app bar in this activity, just return 0.
        return 0
    }

    override fun setActionBarScrollFlags(flags: Int) {
        // Do nothing
    }

    override fun unsetActionBarScrollFlags() {
        // Do nothing
    }

    override fun unsetActionBarColor() {
        settingsAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, CoreResourcesR.color.background_body))
    }

    override fun unsetTabLayoutColors() {
        // Do nothing. no tab layout
    }

    companion object {
        /**
         * The extra (and the graph's name) of the screen the settings were opened from.
         */
        const val EXTRA_ENTRYPOINT = "EntryPoint"
    }
}
