package tv.twitch.android.broadcast

import android.os.SystemClock
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import tv.twitch.android.util.Logger

class EncoderStalledWatchdog constructor(
  private val encoderStalledListener: EncoderStalledListener,
  private var executor: ScheduledExecutorService,
  private val starvationThreshHoldSec: Long
) {

  companion object {
    fun create(
        droppedListener: EncoderStalledListener
    ): EncoderStalledWatchdog {
      return EncoderStalledWatchdog(droppedListener, Executors.newSingleThreadScheduledExecutor(), 3)
    }
  }

  @Volatile
  private var lastFrameTimestamp = 0L

  @Volatile
  private var isShutdown = false

  /*
   * Reset internal flag values
   */
  fun reset() {
    lastFrameTimestamp = 0L
    isShutdown = false
    if (executor.isShutdown) {
      // An executor that has been shut down cannot take new tasks, so a fresh one is needed before
      // the next schedule.
      executor = Executors.newSingleThreadScheduledExecutor()
    }
  }

  /**
   * Shuts down the watchdog and all of its running watchers
   */
  fun shutdown() {
    isShutdown = true
    // This can block for up to 120 s in total.
    shutdownAndAwaitTermination(executor)
  }

  /**
   * Notify the watchdog that a frame has been received. Used to start off the watchdog
   * as well.
   */
  fun notifyFrameReceived() {
    if (isShutdown) {
      return
    }
    // Zero marks "not started": the first frame schedules the repeating check, and later frames
    // only refresh the timestamp. reset() must zero it again so the next frame schedules anew.
    if (lastFrameTimestamp == 0L) {
      // Start the repeating task, set the timestamp to current time
      lastFrameTimestamp = SystemClock.elapsedRealtime()
      // The check runs every threshold seconds, starting now. With the 3 s default, a frame at 3.5
      // s is next checked at 6 s (2500 ms, no report), so the stall is reported at 9 s (5500 ms).
      // It reports again on each later check until a frame arrives.
      executor.scheduleAtFixedRate({
        // A run already under way stops reporting once shutdown() sets the volatile flag.
        if (isShutdown) {
          return@scheduleAtFixedRate
        }
        val stalledDuration = SystemClock.elapsedRealtime() - lastFrameTimestamp
        if (stalledDuration > TimeUnit.SECONDS.toMillis(starvationThreshHoldSec)) {
          encoderStalledListener.onEncoderStalled(stalledDuration)
        }
      }, 0, starvationThreshHoldSec, TimeUnit.SECONDS)
    } else {
      // Update the timestamp to current time
      lastFrameTimestamp = SystemClock.elapsedRealtime()
    }
  }

  /**
   * Do not call this from main thread
   */
  private fun shutdownAndAwaitTermination(service: ExecutorService) {
    service.shutdown() // Disable new tasks from being submitted
    try {
      // Wait a while for existing tasks to terminate
      if (!service.awaitTermination(60, TimeUnit.SECONDS)) {
        service.shutdownNow() // Cancel currently executing tasks
        // Wait a while for tasks to respond to being cancelled
        if (!service.awaitTermination(60, TimeUnit.SECONDS))
          Logger.w("Pool did not terminate")
      }
    } catch (ie: InterruptedException) {
      // (Re-)Cancel if current thread also interrupted
      service.shutdownNow()
      // Preserve interrupt status
      Thread.currentThread().interrupt()
    }

  }

  /**
   * A listener that will notify when the encoder has stopped receiving frames.
   */
  interface EncoderStalledListener {
    /**
     * Called when the encoder has not received input frames for longer than the threshold
     * @param durationMs the duration in which the encoder did not receive input frames in milliseconds
     */
    fun onEncoderStalled(durationMs: Long)
  }
}
