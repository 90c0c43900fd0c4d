package tv.twitch.android.app.consumer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): Robolectric hosts the app as its manifest declares it. It
 * creates the manifest's Application (running its onCreate), starts the launcher activity, or the
 * activity that takes the deep link given in -Dstart.link, follows the activities each one starts
 * in turn, then prints the text the last screen shows and draws it into a PNG (-Dstart.png,
 * target/start-screen.png by default).
 *
 * Not a test of its own: its name is outside the test patterns, so it runs only when named:
 *   mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.link=URL]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        say("application: ${app.javaClass.name}")

        val link = System.getProperty("start.link").orEmpty().trim()
        val intent = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }.setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
            ?: throw AssertionError("the manifest declares no activity for $intent")
        intent.setClassName(app, target.name)

        var activity = launch(intent)
        // Each screen may hand over to the next one (the launcher opens the screen it routes to).
        repeat(MAX_HAND_OVERS) {
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            activity = launch(next)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        say("screen: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        texts(root).forEach { say("  $it") }
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png")
        draw(activity, root, png)
        say("picture: ${png.absolutePath}")
    }

    private fun launch(intent: Intent): Activity {
        val name = intent.component?.className ?: app().packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw IllegalStateException("no activity in the manifest takes $intent")
        say("starting: $name" + (intent.data?.let { " with $it" } ?: ""))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun draw(activity: Activity, root: View, file: File) {
        if (root.width == 0 || root.height == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun app() = RuntimeEnvironment.getApplication()

    private fun say(line: String) = println("[start] $line")

    private companion object {
        const val MAX_HAND_OVERS = 5
    }
}
