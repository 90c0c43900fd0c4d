/*
 * Stores SDK message levels per component as short string codes in a private SharedPreferences
 * file, converting them in both directions through SDKTracer's companion. A reserved lowercase key
 * holds the global level, which is read and written through globalMessageLevel, while
 * setMessageLevel lowercases names and rejects that key. Setting null or TTV_ML_NONE deletes the
 * entry, so any absent key reads back as TTV_ML_NONE. Every write uses commit, so it finishes
 * before the call returns.
 */
package tv.twitch.android.sdk

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale
import tv.twitch.MessageLevel
import tv.twitch.android.app.core.ApplicationContext

class SDKLoggingConfig {

	private val sharedPreferences =
		ApplicationContext.instance.context.getSharedPreferences("SDK", Context.MODE_PRIVATE)

	var globalMessageLevel
		get() = getMessageLevel(globalKey)
		set(value) = privateSetMessageLevel(globalKey, value)

	fun getComponents(): List<String> {
		// The list comes from every stored key, so it includes the global key whenever a global
		// level is set.
		return getMessageLevelsByComponent().keys.toList().sorted()
	}

	fun getMessageLevelsByComponent(): Map<String, MessageLevel> {
		val objectsByComponent = sharedPreferences.all
		// A value that is not a String becomes null through the safe cast and decodes to
		// TTV_ML_NONE.
		return objectsByComponent.mapValues { (_, messageLevelString) ->
			SDKTracer.getMessageLevel(messageLevelString as? String)
		}
	}

	fun getMessageLevel(component: String): MessageLevel {
		return SDKTracer.getMessageLevel(sharedPreferences.getString(component, null))
	}

	// throws IllegalArgumentException if component is global
	fun setMessageLevel(component: String, messageLevel: MessageLevel?) {
		val lowercaseComponent = component.lowercase(Locale.ROOT)

		// The check runs after lowercasing, so "Global" or "GLOBAL" is rejected as well.
		if (lowercaseComponent == globalKey) {
			// global is reserved for the global log level
			throw IllegalArgumentException("$component is reserved for the global log level")
		}

		privateSetMessageLevel(lowercaseComponent, messageLevel)
	}

	@SuppressLint(value = ["ApplySharedPref"])
	fun disableLogging() {
		// This also removes the global entry, so every level, global included, reads back as
		// TTV_ML_NONE.
		sharedPreferences.edit().clear().commit()
	}

	@SuppressLint(value = ["ApplySharedPref"])
	fun privateSetMessageLevel(component: String, messageLevel: MessageLevel?) {
		// Removing the key rather than storing a value keeps NONE entries out of getComponents.
		if (messageLevel == null || messageLevel == MessageLevel.TTV_ML_NONE) {
			sharedPreferences.edit().remove(component).commit()
		} else {
			sharedPreferences.edit().putString(component, SDKTracer.getMessageLevelString(messageLevel)).commit()
		}
	}

	companion object {
		/* Reserved key for the global message level, must be lowercase */
		private const val globalKey = "global"
	}
}
