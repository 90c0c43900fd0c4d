/*
 * Routes the mobile broadcasting flow by turning each game broadcast requirement into a fragment
 * transaction. It also offers direct routes for IRL broadcasting, quality-screen switches, ingest
 * test reruns, broadcast review and exit. Requirement routes all pass through route, which
 * compares the target tag with the caller's previous tag and, from a per-destination list of
 * previous tags, chooses between adding on top and replacing. Arguments travel as Bundles built by
 * private toBundle extensions under fixed keys. Experiment flags pick the quality screen and the
 * IRL broadcast screen, and the injected game broadcasting flag decides whether the IRL screen
 * skips the back stack.
 */
package tv.twitch.android.broadcast.routers

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirement
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastUpdatingRequirementsFragment
import tv.twitch.android.broadcast.irl.BroadcastFragment
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryFragment
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment
import tv.twitch.android.broadcast.onboarding.irl.PreBroadcastFragment
import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressConfiguration
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragment
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityModel
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsFragment
import tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired.GameBroadcastTwoFactorAuthRequiredFragment
import tv.twitch.android.broadcast.onboarding.streamtips.GameBroadcastStreamTipsFragment
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.broadcast.reviewbroadcast.ReviewBroadcastFragment
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IrlBroadcastRouter
import tv.twitch.android.routing.routers.TwoFactorAuthRouter
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.quality.QualitySettingsDestination

/**
 * Keeps no mutable state of its own; experiment flags, shared preferences and the permission
 * helper are read each time a route runs, so the same call can lead to different screens over
 * time.
 */
class InternalBroadcastRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter,
    private val irlBroadcastRouter: IrlBroadcastRouter,
    private val twoFactorAuthRouter: TwoFactorAuthRouter,
    private val broadcastPermissionHelper: BroadcastPermissionHelper,
    private val sharedPrefs: BroadcastingSharedPreferences,
    private val packageManager: PackageManager,
    private val broadcastingExperiment: MobileBroadcastingExperiment,
    @param:Named("MobileGameBroadcastingEnabled") private val gameBroadcastingEnabled: Boolean
) {
    /**
     * prevFragmentTag is the tag of the screen making the call; it is used both to skip routing to
     * the screen already shown and to decide between add and replace. EligibleToStream returns to
     * the updating-requirements screen carrying its ingest result, while RequirementsUpdatePending
     * goes there with no arguments.
     */
    fun routeToRequirement(
        prevFragmentTag: String,
        requirement: GameBroadcastRequirement
    ) {
        // Requirements that carry data, the ineligibility model or an ingest result, hand it on so
        // the target fragment receives it in its arguments Bundle.
        when (requirement) {
            is GameBroadcastRequirement.RequirementsUpdatePending -> routeToUpdatingRequirements(prevFragmentTag = prevFragmentTag)
            is GameBroadcastRequirement.TwoFactorAuthRequired -> routeToTwoFactorAuthRequired(prevFragmentTag = prevFragmentTag)
            is GameBroadcastRequirement.IneligibleToStream -> routeToStreamIneligibility(prevFragmentTag, requirement.streamIneligibilityModel)
            is GameBroadcastRequirement.MissingRequiredPermissions -> routeToRequiredPermissions(prevFragmentTag = prevFragmentTag)
            is GameBroadcastRequirement.CategorySelectionRequired -> routeToCategorySelectionFragment(prevFragmentTag = prevFragmentTag)
            is GameBroadcastRequirement.StreamTipsNotSeen -> routeToStreamTipsFragment(prevFragmentTag = prevFragmentTag)
            is GameBroadcastRequirement.IngestTestNotComplete -> routeToIngestTestProgressFragment(prevFragmentTag = prevFragmentTag)
            is GameBroadcastRequirement.QualitySettingsSelectionRequired -> routeToQualitySettings(prevFragmentTag = prevFragmentTag, ingestTestResult = requirement.ingestTestResult)
            is GameBroadcastRequirement.BroadcastConfigRequired -> routeToBroadcastInfo(prevFragmentTag = prevFragmentTag, requirement.ingestTestResult)
            is GameBroadcastRequirement.EligibleToStream -> routeToUpdatingRequirements(prevFragmentTag = prevFragmentTag, ingestTestResult = requirement.ingestTestResult)
        }
    }

    /**
     * A null ingestTestResult yields null arguments. The screen is added only when coming from
     * BroadcastSelectionFragmentTag; coming from, say, GameBroadcastCategoryFragmentTag, it
     * replaces that screen instead.
     */
    private fun routeToUpdatingRequirements(
        prevFragmentTag: String,
        ingestTestResult: IngestTestResult? = null
    ) {
        route(
            fragment = GameBroadcastUpdatingRequirementsFragment(),
            tag = "GameBroadcastUpdatingRequirementsFragmentTag",
            prevFragmentTag = prevFragmentTag,
            arguments = ingestTestResult?.toBundle(),
            shouldAdd = listOf("BroadcastSelectionFragmentTag").contains(prevFragmentTag)
        )
    }

    /**
     * The model is always bundled under the key StreamIneligibilityModel for the ineligibility
     * fragment to read.
     */
    private fun routeToStreamIneligibility(
        prevFragmentTag: String,
        model: GameBroadcastStreamIneligibilityModel
    ) {
        route(
            fragment = GameBroadcastStreamIneligibilityFragment(),
            tag = "GameBroadcastStreamIneligibilityFragment",
            prevFragmentTag = prevFragmentTag,
            arguments = model.toBundle(),
            shouldAdd = listOf("BroadcastSelectionFragmentTag").contains(prevFragmentTag)
        )
    }

    /**
     * Two-factor, permissions and category routes share one rule: add over the selection screen,
     * replace anything else, and pass no arguments.
     */
    private fun routeToTwoFactorAuthRequired(
        prevFragmentTag: String
    ) {
        route(
            fragment = GameBroadcastTwoFactorAuthRequiredFragment(),
            tag = "GameBroadcastTwoFactorAuthRequiredFragment",
            prevFragmentTag = prevFragmentTag,
            shouldAdd = listOf("BroadcastSelectionFragmentTag").contains(prevFragmentTag)
        )
    }

    private fun routeToRequiredPermissions(
        prevFragmentTag: String
    ) {
        route(
            fragment = GameBroadcastPermissionsFragment(),
            tag = "GameBroadcastPermissionsFragmentTag",
            prevFragmentTag = prevFragmentTag,
            shouldAdd = listOf("BroadcastSelectionFragmentTag").contains(prevFragmentTag)
        )
    }

    private fun routeToCategorySelectionFragment(
        prevFragmentTag: String
    ) {
        route(
            fragment = GameBroadcastCategoryFragment(),
            tag = "GameBroadcastCategoryFragmentTag",
            prevFragmentTag = prevFragmentTag,
            shouldAdd = listOf("BroadcastSelectionFragmentTag").contains(prevFragmentTag)
        )
    }

    /**
     * Unlike the earlier steps, stream tips is also added when coming from the category screen, so
     * the category screen stays below it in the stack.
     */
    private fun routeToStreamTipsFragment(
        prevFragmentTag: String
    ) {
        route(
            fragment = GameBroadcastStreamTipsFragment(),
            tag = "GameBroadcastStreamTipsFragmentTag",
            prevFragmentTag = prevFragmentTag,
            shouldAdd = listOf("BroadcastSelectionFragmentTag", "GameBroadcastCategoryFragmentTag").contains(prevFragmentTag)
        )
    }

    /**
     * Always marks the run as the initial ingest test; rerunIngestTest uses the rerun
     * configuration instead.
     */
    private fun routeToIngestTestProgressFragment(
        prevFragmentTag: String
    ) {
        route(
            fragment = IngestTestProgressFragment(),
            tag = "IngestTestProgressFragmentTag",
            prevFragmentTag = prevFragmentTag,
            arguments = IngestTestProgressConfiguration.InitialIngestTest.toBundle(),
            shouldAdd = listOf("BroadcastSelectionFragmentTag", "GameBroadcastCategoryFragmentTag").contains(prevFragmentTag)
        )
    }

    private fun routeToQualitySettings(
        prevFragmentTag: String,
        ingestTestResult: IngestTestResult?
    ) {
        // When the updated quality settings experiment is on, the simple screen is forced;
        // otherwise the user returns to whichever screen was stored as last used in shared
        // preferences.
        val destination = if (broadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            QualitySettingsDestination.SIMPLE
        } else {
            sharedPrefs.lastUsedQualitySettingsDestination
        }
        // Both enum values are handled, so every destination leads to exactly one quality screen.
        when (destination) {
            QualitySettingsDestination.SIMPLE -> {
                routeToBroadcastQualitySimpleSettings(prevFragmentTag, ingestTestResult)
            }

            QualitySettingsDestination.ADVANCED -> {
                routeToBroadcastQualityAdvancedSettings(prevFragmentTag, ingestTestResult)
            }
        }
    }

    private fun routeToBroadcastQualitySimpleSettings(
        prevFragmentTag: String,
        ingestTestResult: IngestTestResult?
    ) {
        // The simple screen always gets a non-null Bundle because previousFragment must be stored;
        // with no ingest result it holds only that tag. The advanced screen receives no
        // previousFragment entry.
        val fragmentArguments = ingestTestResult?.toBundle() ?: Bundle()
        fragmentArguments.putString("previousFragment", prevFragmentTag)

        route(
            fragment = SimpleQualityConfigFragment(),
            tag = "SimpleQualityConfigFragmentTag",
            prevFragmentTag = prevFragmentTag,
            arguments = fragmentArguments,
            shouldAdd = listOf("BroadcastSelectionFragmentTag", "GameBroadcastCategoryFragmentTag").contains(prevFragmentTag)
        )
    }

    private fun routeToBroadcastQualityAdvancedSettings(
        prevFragmentTag: String,
        ingestTestResult: IngestTestResult?
    ) {
        route(
            fragment = BroadcastQualityConfigFragment(),
            tag = "BroadcastQualityFragmentTag",
            prevFragmentTag = prevFragmentTag,
            arguments = ingestTestResult?.toBundle(),
            shouldAdd = listOf("BroadcastSelectionFragmentTag", "GameBroadcastCategoryFragmentTag").contains(prevFragmentTag)
        )
    }

    /**
     * The add list includes both quality screens, so the info screen is stacked above them: from
     * SimpleQualityConfigFragmentTag it is added, while from an unlisted tag such as
     * GameBroadcastStreamTipsFragmentTag it replaces that screen.
     */
    private fun routeToBroadcastInfo(
        prevFragmentTag: String,
        ingestTestResult: IngestTestResult?
    ) {
        route(
            fragment = GameBroadcastInfoFragment(),
            tag = "GameBroadcastInfoFragmentTag",
            prevFragmentTag = prevFragmentTag,
            arguments = ingestTestResult?.toBundle(),
            shouldAdd = listOf(
                "BroadcastSelectionFragmentTag",
                "GameBroadcastCategoryFragmentTag",
                "SimpleQualityConfigFragmentTag",
                "BroadcastQualityFragmentTag"
            ).contains(prevFragmentTag)
        )
    }

    // Does nothing when already on the target; otherwise adds on top of or replaces the previous fragment.
    private fun route(
        fragment: Fragment,
        tag: String,
        prevFragmentTag: String,
        arguments: Bundle? = null,
        shouldAdd: Boolean
    ) {
        // Returns before any transaction, so a route to the current screen is dropped even when it
        // carries a new ingest result.
        if (tag == prevFragmentTag) {
            return
        }
        if (shouldAdd) {
            addFragment(fragment, tag, arguments)
        } else {
            replaceFragment(fragment, tag, prevFragmentTag, arguments)
        }
    }

    private fun addFragment(
        fragment: Fragment,
        tag: String,
        arguments: Bundle?
    ) {
        fragmentRouter.addOrRecreateFragment(activity, fragment, tag, arguments)
    }

    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
        prevFragmentTag: String,
        arguments: Bundle?
    ) {
        // The previous tag is passed so the fragment router knows which fragment to swap out for
        // the new one.
        fragmentRouter.replaceOrRecreateFragment(activity, fragment, prevFragmentTag, tag, arguments)
    }

    /**
     * These three keys are what the receiving fragments must read; renaming one here separates the
     * data from its reader.
     */
    private fun GameBroadcastStreamIneligibilityModel.toBundle(): Bundle {
        return Bundle().apply { putParcelable("StreamIneligibilityModel", this@toBundle) }
    }

    private fun IngestTestProgressConfiguration.toBundle(): Bundle {
        return Bundle().apply { putParcelable("IngestTestProgressConfig", this@toBundle) }
    }

    private fun IngestTestResult.toBundle(): Bundle {
        return Bundle().apply { putParcelable("IngestTestResult", this@toBundle) }
    }

    /**
     * Pops the back stack up to and including the pre-broadcast screen so it is gone before the
     * broadcast screen appears. When game broadcasting is disabled the broadcast screen skips the
     * back stack.
     */
    fun routeToIrlBroadcastFromPre() {
        fragmentRouter.popBackStackToTagInclusive(activity, "PreBroadcastFragmentTag")
        goToIrlBroadcastFragment(skipBackStack = gameBroadcastingEnabled.not())
    }

    /**
     * Removes any existing broadcast fragment first so a fresh one is shown, then opens the
     * two-factor education on top of it; the order keeps the education above the broadcast screen.
     */
    fun routeToTwoFactorAuthFromIrlBroadcast() {
        val currentBroadcastFragment = activity.supportFragmentManager.findFragmentByTag("BroadcastFragmentTag")
        if (currentBroadcastFragment != null) {
            fragmentRouter.removeFragment(activity, currentBroadcastFragment)
        }
        goToIrlBroadcastFragment(skipBackStack = gameBroadcastingEnabled.not())
        twoFactorAuthRouter.showEnableTwoFactorAuthenticationEducation(activity)
    }

    /**
     * Replaces the fragment tagged SimpleQualityConfigFragmentTag with stream tips and passes no
     * arguments.
     */
    fun routeToStreamTipsFromBroadcastInfoFragment() {
        replaceFragmentAndNavigate(
            prevFragmentTag = "SimpleQualityConfigFragmentTag",
            config = NavigationConfig(
                fragment = GameBroadcastStreamTipsFragment(),
                fragmentTag = "GameBroadcastStreamTipsFragmentTag"
            )
        )
    }

    /**
     * The two switch methods replace each other's screen and carry the ingest result over. Unlike
     * routeToBroadcastQualitySimpleSettings, no previousFragment entry is added here.
     */
    fun switchToSimpleQualitySettings(result: IngestTestResult) {
        replaceFragmentAndNavigate(
            prevFragmentTag = "BroadcastQualityFragmentTag",
            config = NavigationConfig(
                fragment = SimpleQualityConfigFragment(),
                fragmentTag = "SimpleQualityConfigFragmentTag",
                arguments = result.toBundle()
            )
        )
    }

    fun switchToAdvancedQualitySettings(result: IngestTestResult) {
        replaceFragmentAndNavigate(
            prevFragmentTag = "SimpleQualityConfigFragmentTag",
            config = NavigationConfig(
                fragment = BroadcastQualityConfigFragment(),
                fragmentTag = "BroadcastQualityFragmentTag",
                arguments = result.toBundle()
            )
        )
    }

    /**
     * Always adds the progress screen, with no tag comparison and no replace option, marked as a
     * rerun.
     */
    fun rerunIngestTest() {
        fragmentRouter.addOrRecreateFragment(
            activity,
            IngestTestProgressFragment(),
            "IngestTestProgressFragmentTag",
            IngestTestProgressConfiguration.IngestTestRerun.toBundle()
        )
    }

    fun launchAppWithPackageName(packageName: String) {
        // Starts the launch intent that the package manager resolves for the given package.
        activity.startActivity(packageManager.getLaunchIntentForPackage(packageName))
    }

    fun exitMobileBroadcasting() {
        // Finishing the activity leaves the whole broadcasting flow, not just the current screen.
        activity.finish()
    }

    /**
     * The title is stored under streamName and the category under streamCategory, so the key names
     * differ from the parameter names.
     */
    fun routeToReviewBroadcast(model: VodModel, broadcastCategory: String, broadcastTitle: String) {
        fragmentRouter.addOrRecreateFragment(
            activity,
            ReviewBroadcastFragment(),
            "ReviewBroadcastFragmentTag",
            Bundle().apply {
                putParcelable("vodModel", model)
                putString("streamName", broadcastTitle)
                putString("streamCategory", broadcastCategory)
            }
        )
    }

    fun routeToIrlBroadcastStart() {
        // The permission helper decides whether the pre-broadcast screen comes first; if not, the
        // broadcast screen opens directly and keeps its back stack entry.
        if (broadcastPermissionHelper.shouldShowPreBroadcastFragment()) {
            fragmentRouter.addOrRecreateFragment(
                activity,
                PreBroadcastFragment(),
                "PreBroadcastFragmentTag",
                null
            )
        } else {
            goToIrlBroadcastFragment()
        }
    }

    /**
     * Unlike route, this does no tag comparison and never adds; it always replaces the given
     * previous tag.
     */
    private fun replaceFragmentAndNavigate(
        prevFragmentTag: String,
        config: NavigationConfig
    ) {
        fragmentRouter.replaceOrRecreateFragment(
            activity,
            config.fragment,
            prevFragmentTag,
            config.fragmentTag,
            config.arguments
        )
    }

    private fun goToIrlBroadcastFragment(skipBackStack: Boolean = false) {
        // With the IRL revamp experiment on, the IRL router shows the broadcast and receives the
        // skipBackStack choice; otherwise the older BroadcastFragment is used under
        // BroadcastFragmentTag.
        if (broadcastingExperiment.isIrlRevampEnabled()) {
            irlBroadcastRouter.showIrlBroadcast(activity, skipBackStack)
        } else {
            if (skipBackStack) {
                // Added as the default fragment without a back stack entry, so back does not
                // return to the screen beneath it.
                fragmentRouter.addDefaultFragmentWithoutBackStack(activity, BroadcastFragment(), "BroadcastFragmentTag")
            } else {
                fragmentRouter.addOrRecreateFragment(activity, BroadcastFragment(), "BroadcastFragmentTag", null)
            }
        }
    }

    /**
     * Groups the target fragment, its tag and optional arguments for replaceFragmentAndNavigate;
     * arguments default to null.
     */
    private data class NavigationConfig(
        val fragment: Fragment,
        val fragmentTag: String,
        val arguments: Bundle? = null
    )
}
