/*
 * Captures a Java heap dump of the running app into an .hprof file and lets the user share it. On
 * construction the presenter pushes Loading, runs the dump off the main thread, then pushes Loaded
 * with the resulting file; the view re-renders on each pushed state. Share clicks come back from
 * the view carrying that file, and the presenter opens a chooser for a send intent that exposes
 * the file through a FileProvider URI.
 */
package tv.twitch.android.feature.share.bug.report.heapdump

import android.content.Context
import android.content.Intent
import android.os.Debug
import androidx.core.content.FileProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.util.safeSubscribe

class HeapDumpDebugPresenter @Inject constructor(private val appContext: Context) :
    RxPresenter<HeapDumpDebugPresenter.State, HeapDumpDebugViewDelegate>() {

    init {

        renderViewOnStateChange()

        pushState(State.Loading)

        autoDispose(
                createHeapDumpFile()
                        .subscribeOn(Schedulers.computation())
                        .safeSubscribe {
                            pushState(State.Loaded(it))
                        },
                DisposeOn.DESTROY
        )

        directSubscribe(viewEventObserver()) { event ->
            when (event) {
                is HeapDumpDebugViewDelegate.Event.ShareClicked -> shareHeapDumpFile(event.file)
            }
        }
    }

    private fun createHeapDumpFile() = Single.fromCallable {
        // The prefix holds day, English month abbreviation, hour and minute; createTempFile then
        // adds a unique number before ".hprof", so two dumps in the same minute still get distinct
        // files.
        val sdf = SimpleDateFormat("dd-MMM-HH:mm", Locale.ENGLISH)
        val fileName = "dump-" + sdf.format(Date()) + "-"
        // If external storage is unavailable this is null, and createTempFile then falls back to
        // the default temporary directory.
        val outputDir = appContext.getExternalFilesDir(null)
        // Debug.dumpHprofData blocks until the whole heap is written, which is why the Single is
        // subscribed on the computation scheduler.
        File.createTempFile(fileName, ".hprof", outputDir).also { file ->
            Debug.dumpHprofData(file.absolutePath)
        }
    }


    private fun shareHeapDumpFile(file: File) {
        appContext.startActivity(
                Intent().run {
                    action = Intent.ACTION_SEND
                    type = "file/*"
                    putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(appContext, "${appContext.packageName}.provider", file))

                    // run returns this chooser, so the chooser wrapping the send intent is what
                    // gets started.
                    Intent.createChooser(this, "Share heap dump").apply {
                        // The start goes through the application context rather than an activity,
                        // so a new task flag is required.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
        )
    }

    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()

        data class Loaded(val heapDumpFile: File) : State()
    }
}
