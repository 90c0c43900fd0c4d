/*
 * Opens report dialogs through ReportDialogRouterImpl on a real clip-feed activity under
 * GraphTestApplication, and checks that the dependency graph injected them. The router gets an
 * ExperimentHelper that answers one question only, so SUPER_WIZARD is on. After each router call
 * the main looper is idled so the fragment transaction runs. The added dialog is then found by its
 * tag and checked in one of two ways. For the web-view dialog, the test reads the URL its web view
 * loaded. For the NetzDG dialog, it reads the presenter's fields through reflection.
 */
package tv.twitch.android.shared.report.impl

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.feature.clipfinity.ClipfinityActivity
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.UserReportModel

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class ReportDialogsGraphTest {

    /**
     * A dynamic proxy implements only isInOnGroupForBinaryExperiment, which is true just for
     * SUPER_WIZARD. Any other method throws, so a dependence on another experiment call fails at
     * once instead of getting a silent default.
     */
    private val superWizardOn = Proxy.newProxyInstance(ExperimentHelper::class.java.classLoader, arrayOf(ExperimentHelper::class.java)) { _, method, args ->
        if (method.name == "isInOnGroupForBinaryExperiment") args[0] == Experiment.SUPER_WIZARD else throw UnsupportedOperationException(method.name)
    } as ExperimentHelper

    /**
     * The router is built by hand, outside the graph, with the experiment answer fixed above. Only
     * the dialogs it opens come from the graph.
     */
    private val router = ReportDialogRouterImpl(FragmentRouter(), superWizardOn)

    // Created as if restored (a saved state), so the activity opens no clip pager over the dialogs.
    private fun clipFeed(): ClipfinityActivity = Robolectric.buildActivity(ClipfinityActivity::class.java).create(Bundle()).start().resume().get()

    /**
     * Searches the view tree depth first. It returns this view if it is a WebView, otherwise the
     * first WebView found among the children in order, or null when there is none.
     */
    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    @Test
    fun theClipFeedsGraphInjectsTheReportWebViewDialogTheRouterOpens() {
        val activity = clipFeed()

        router.showReportFragment(activity, UserReportModel(ReportContentType.CLIP_REPORT, "SlugA", "7", "chan", "Chan", "clipfinity"))
        // Idling the main looper runs the pending fragment transaction and creates the dialog's
        // view. Without it, the lookup by tag below would find nothing.
        shadowOf(Looper.getMainLooper()).idle()

        // The clip feed's graph injected the dialog, whose presenter loaded the clip's report page.
        val dialog = activity.supportFragmentManager.findFragmentByTag("WebViewReportDialogFragment") as WebViewReportDialogFragment
        val url = shadowOf(dialog.requireView().findWebView()).lastLoadedUrl
        // The URL is passed as the assertion message, so a failure prints it. It must contain both
        // the channel's report path and the clip slug.
        assertTrue(url, url.contains("/chan/report") && url.contains("report-content-id=SlugA"))
    }

    @Test
    fun theRoutersNetzDGPathOpensTheDialogWithItsArgumentsInjected() {
        val activity = clipFeed()

        router.showNetzDGFragment(activity, ReportContentType.CLIP_REPORT, "SlugA", "7", "hateful", "words", null)
        shadowOf(Looper.getMainLooper()).idle()

        // The app-wide injector built the dialog's presenter from the arguments the router put in.
        val dialog = activity.supportFragmentManager.findFragmentByTag(NetzDGDialogFragment.TAG) as NetzDGDialogFragment
        // Reads a declared field of NetzDGPresenter by reflection after making it accessible. The
        // map call below reuses this function for four fields at once.
        val injected = { name: String -> NetzDGPresenter::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dialog.presenter) }
        assertEquals(ReportContentType.CLIP_REPORT, injected("reportContentType"))
        // The four field names line up, in order, with the router's arguments: content ID, target
        // ID, reason and description.
        assertEquals(listOf("SlugA", "7", "hateful", "words"), listOf("contentId", "targetId", "reason", "description").map(injected))
        // A missing channel travels as -1 and comes back null.
        assertNull(injected("channelId"))
        // isAdded confirms the dialog is attached to the activity's fragment manager.
        assertTrue(dialog.isAdded)
    }
}
