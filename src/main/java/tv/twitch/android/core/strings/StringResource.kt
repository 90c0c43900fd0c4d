package tv.twitch.android.core.strings

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A resource for a string which can be localized at view bind time instead of at representation creation time.
 */
sealed class StringResource {

    /**
     * Retrieves the String represented by the StringResource using the given Context.
     * @param context Context used for retrieving the String.
     * @return A String representing the passed in StringResource.
     */
    fun getString(context: Context): String {
        // Arguments that are themselves StringResources are resolved first, recursively, with the
        // same Context, so nested resources are localized at bind time too.
        return when (this) {
            is SimpleString -> text
            is Id -> context.getString(
                stringId,
                *args.map {
                    if (it is StringResource) {
                        it.getString(context)
                    } else {
                        it
                    }
                }.toTypedArray()
            )
            is Plural -> context.resources.getQuantityString(
                pluralId,
                quantity,
                *args.map {
                    // Quantity only selects the plural form. A count shown in the text must also
                    // be passed in args to fill its placeholder.
                    if (it is StringResource) {
                        it.getString(context)
                    } else {
                        it
                    }
                }.toTypedArray()
            )
        }
    }

    companion object {
        fun fromEmpty(): StringResource {
            return SimpleString("")
        }

        fun fromString(text: String): StringResource {
            return SimpleString(text)
        }

        fun fromStringId(@StringRes stringId: Int, vararg args: Any): StringResource {
            return Id(stringId, args)
        }

        fun fromPluralId(@PluralsRes pluralId: Int, quantity: Int, vararg args: Any): StringResource {
            return Plural(pluralId, quantity, args)
        }
    }
}
