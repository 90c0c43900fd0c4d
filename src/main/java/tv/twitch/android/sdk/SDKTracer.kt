/*
 * Receives SDK trace lines through ITracer and forwards them to CrashReporter. It also reports a
 * non-fatal for any component in the configured set. The companion maps the three-letter level
 * codes to MessageLevel and to CrashReporter.LogLevel; SDKLoggingConfig stores these same codes.
 */
package tv.twitch.android.sdk

import tv.twitch.ITracer
import tv.twitch.MessageLevel
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag

class SDKTracer(private val nonFatalComponents: Set<String>) : ITracer {
	override fun log(componentArg: String?, levelArg: String?, messageArg: String?) {
		// An unknown or null level, such as "TRC", gives null and skips the log call, but the
		// non-fatal check below still runs.
		val logLevel = getLogLevel(levelArg)
		if (logLevel != null) {
			CrashReporter.log(logLevel, LogTag.SDK_TRACER, R.string.sdk_log_component_x_message_y, LogArg.Safe(componentArg), LogArg.Safe(messageArg))
		}

		// Matching is exact and case-sensitive, and it does not depend on the level.
		if (componentArg != null && nonFatalComponents.contains(componentArg)) {
			CrashReporter.nonFatal(R.string.sdk_log_component_x_message_y, LogArg.Safe(componentArg), LogArg.Safe(messageArg))
		}
	}

	companion object {
		fun getMessageLevelString(messageLevel: MessageLevel?): String? {
			return messageLevel?.let {
				when (messageLevel) {
					// NONE has no code; getMessageLevel turns null back into NONE, so the round
					// trip holds.
					MessageLevel.TTV_ML_NONE -> null
					MessageLevel.TTV_ML_DEBUG -> "DBG"
					MessageLevel.TTV_ML_INFO -> "INF"
					MessageLevel.TTV_ML_WARNING -> "WRN"
					MessageLevel.TTV_ML_ERROR -> "ERR"
				}
			}
		}

		fun getMessageLevel(messageLevelString: String?): MessageLevel {
			return when (messageLevelString) {
				// Unknown strings fall to TTV_ML_NONE, the same result as null.
				null -> MessageLevel.TTV_ML_NONE
				"DBG" -> MessageLevel.TTV_ML_DEBUG
				"INF" -> MessageLevel.TTV_ML_INFO
				"WRN" -> MessageLevel.TTV_ML_WARNING
				"ERR" -> MessageLevel.TTV_ML_ERROR
				else -> MessageLevel.TTV_ML_NONE
			}
		}

		fun getLogLevel(messageLevelString: String?): CrashReporter.LogLevel? {
			return when (messageLevelString) {
				"DBG" -> CrashReporter.LogLevel.DEBUG
				"INF" -> CrashReporter.LogLevel.INFO
				"WRN" -> CrashReporter.LogLevel.WARN
				"ERR" -> CrashReporter.LogLevel.ERROR
				else -> null
			}
		}
	}
}
