/*
 * Checks that the screens and dialogs opened through the app's routers get their presenters from
 * the graph of the activity that opens them. A proxy fragment router stores each fragment it is
 * handed in the shared `opened` list instead of showing it. Each test then injects every stored
 * fragment with one activity's injector and checks a presenter by its index in the list. The order
 * of the router calls therefore decides which index holds which fragment. Fragments that no router
 * here opens are appended to the list directly.
 */
package tv.twitch.android.app.consumer.dagger

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.app.core.navigation.DialogRouterImpl
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.clipfinity.ClipfinityActivity
import tv.twitch.android.feature.onboarding.OnboardingFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.login.LoginActivity
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.communitypoints.CommunityPointsEarnings
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.settings.recommendationsfeedback.RecommendationsFeedbackFragment
import tv.twitch.android.settings.recommendationsfeedback.RecommendationsSettingsPerTypeFragment
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.chat.emotecard.EmoteCardDialogFragment
import tv.twitch.android.shared.community.points.ui.CommunityPointsBottomSheetDialogFragment
import tv.twitch.android.shared.community.points.ui.CommunityPointsEarningsDialogFragment
import tv.twitch.android.shared.community.points.ui.PredictionsBottomSheetDialogFragment
import tv.twitch.android.shared.email.addemailupsell.AddEmailUpsellDialogFragment
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment
import tv.twitch.android.shared.inspection.ExperimentDebugDialogFragment
import tv.twitch.android.shared.polls.PollsBottomSheetDialogFragment
import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment
import tv.twitch.android.shared.report.impl.ReportDialogRouterImpl
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.UserReportModel

/**
 * The screens and dialogs that the app-wide routers open, each injected by the graph of the
 * activity that opens it: the routers hand them (with their arguments) to a fragment router that
 * keeps them, and the activity's injector injects them as it does when they attach.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class OpenedDialogsGraphTest {
    private val opened = mutableListOf<Fragment>()
    /**
     * Every IFragmentRouter method is handled the same way. `single()` requires exactly one
     * Fragment among the arguments, so a call that passes none or two fails the test.
     */
    private val fragmentRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFragmentRouter::class.java)) { _, method, args ->
        val fragment = args.filterIsInstance<Fragment>().single()
        // A Bundle passed along becomes the fragment's arguments, as a showing router would set
        // them. Only the first Bundle is used.
        args.filterIsInstance<Bundle>().firstOrNull()?.let { fragment.arguments = it }
        opened += fragment
        // A proxy may not return null for a primitive boolean, so those methods answer true. Every
        // other method gets null.
        if (method.returnType == java.lang.Boolean.TYPE) true else null
    } as IFragmentRouter
    /**
     * Every boolean method answers false, so any experiment check made by the report router reads
     * as off.
     */
    private val legacyReports = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExperimentHelper::class.java)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as ExperimentHelper
    /**
     * Answers every call with null. It is passed to the email router only to fill that constructor
     * parameter.
     */
    private val noVerification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountVerificationApi::class.java)) { _, _, _ -> null } as AccountVerificationApi
    private val report = UserReportModel(ReportContentType.CHAT_REPORT, "m1", "42", "someone", "Someone", "chat")

    /**
     * Builds the activity without `setup()`, so no lifecycle runs. It is then injected through the
     * application's dispatching injector, which sets the injector that the activity hands out for
     * its fragments.
     */
    private fun <T : FragmentActivity> injected(activityClass: Class<T>): T = Robolectric.buildActivity(activityClass).get().also {
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(it)
    }

    /**
     * Injects in list order, each fragment with the given activity's injector, much as that
     * activity would when the fragment attaches.
     */
    private fun injectOpenedInto(activity: HasAndroidInjector) = opened.forEach { activity.androidInjector().inject(it) }

    @Test
    fun theMainScreenInjectsTheReportDebugAccountAndOnboardingScreens() {
        val activity = injected(MainActivity::class.java)
        val emailRouter = EmailRouterImpl(fragmentRouter, TimeProfiler(), noVerification, TwitchAccountManager())
        // Opens index 0. The next three calls fill indices 1 to 3 in the order written.
        ReportDialogRouterImpl(fragmentRouter, legacyReports).showReportFragment(activity, report)
        ExperimentDebugDialogFragment.show(fragmentRouter, activity)
        // Passing false keeps the dialog from asking for verification up front.
        emailRouter.showVerifyEmailDialog(activity, EmailRouter.PostVerifyAccountDestination.HomePage, shouldRequestAccountVerification = false)
        emailRouter.showEmailUpsell(activity, false, "chess")
        // No router here opens onboarding, so it is appended as index 4.
        opened += OnboardingFragment()
        injectOpenedInto(activity)

        assertNotNull((opened[0] as ReportAbuseDialogFragment).presenter)
        assertNotNull((opened[1] as ExperimentDebugDialogFragment).presenter)
        assertNotNull((opened[2] as VerifyAccountDialogFragment).presenter)
        assertNotNull((opened[3] as AddEmailUpsellDialogFragment).presenter)
        assertNotNull((opened[4] as OnboardingFragment).presenter)
    }

    @Test
    fun settingsInjectTheRecommendationsPagesAndTheVerifyAccountDialog() {
        val activity = injected(SettingsActivity::class.java)
        // These four pages take indices 0 to 3, which puts the verify dialog opened next at index
        // 4.
        opened += listOf(RecommendationsFeedbackFragment(), RecommendationsSettingsPerTypeFragment.Category(),
            RecommendationsSettingsPerTypeFragment.Channel(), RecommendationsSettingsPerTypeFragment.Videos())
        EmailRouterImpl(fragmentRouter, TimeProfiler(), noVerification, TwitchAccountManager())
            .showVerifyEmailDialog(activity, EmailRouter.PostVerifyAccountDestination.Settings, shouldRequestAccountVerification = false)
        injectOpenedInto(activity)

        assertNotNull((opened[0] as RecommendationsFeedbackFragment).presenter)
        // `subList(1, 4)` covers indices 1, 2 and 3, the three per-type pages.
        opened.subList(1, 4).forEach { assertNotNull((it as RecommendationsSettingsPerTypeFragment).presenter) }
        assertNotNull((opened[4] as VerifyAccountDialogFragment).presenter)
    }

    /**
     * Two activities are checked in turn, each with its own opened fragments.
     */
    @Test
    fun theLoginScreenInjectsTheExperimentsDialogAndTheClipFeedTheReportDialog() {
        val login = injected(LoginActivity::class.java)
        ExperimentDebugDialogFragment.show(fragmentRouter, login)
        injectOpenedInto(login)
        // `single()` also confirms that the login screen opened exactly one fragment.
        assertNotNull((opened.single() as ExperimentDebugDialogFragment).presenter)

        // Emptying the list lets the second `single()` see only the clip feed's report dialog.
        opened.clear()
        // A new activity, so the report dialog is injected by the clip feed's graph rather than
        // the login screen's.
        val clips = injected(ClipfinityActivity::class.java)
        ReportDialogRouterImpl(fragmentRouter, legacyReports).showReportFragment(clips, report)
        injectOpenedInto(clips)

        assertNotNull((opened.single() as ReportAbuseDialogFragment).presenter)
    }

    @Test
    fun theMainScreenInjectsTheChatSheets() {
        val activity = injected(MainActivity::class.java)
        // All four sheets below go through this one router and land at indices 0 to 3 in call
        // order.
        val dialogRouter = DialogRouterImpl(fragmentRouter)
        dialogRouter.showRewardOptionsDialog(activity, ChannelModel())
        dialogRouter.showEarningsDialog(activity, CommunityPointsEarnings(emptyList()), "Points")
        dialogRouter.showPredictionOptionsDialog(activity, "p1", ChannelModel())
        dialogRouter.showPollsOptionsDialog(activity, ChannelModel())
        // ChatDialogRouterImpl opens the emote card for a logged-in user only, with these arguments.
        opened += EmoteCardDialogFragment().apply { arguments = Bundle().apply { putString("emoteId", "25"); putString("screenName", "chat") } }
        // The emote card, appended by hand just above, is index 4.
        injectOpenedInto(activity)

        assertNotNull((opened[0] as CommunityPointsBottomSheetDialogFragment).presenter)
        assertNotNull((opened[1] as CommunityPointsEarningsDialogFragment).presenter)
        assertNotNull((opened[2] as PredictionsBottomSheetDialogFragment).presenter)
        assertNotNull((opened[3] as PollsBottomSheetDialogFragment).presenter)
        // The emote card holds its presenter in `emoteCardPresenter` rather than `presenter`.
        assertNotNull((opened[4] as EmoteCardDialogFragment).emoteCardPresenter)
    }
}
