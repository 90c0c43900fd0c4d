package tv.twitch.android.shared.ui.elements.span.annotation

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject
import tv.twitch.android.app.core.Utility
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.shared.ui.elements.span.CenteredImageSpan
import tv.twitch.android.shared.ui.elements.span.TwitchClickableSpan
import tv.twitch.android.shared.ui.elements.span.UrlDrawable
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class AnnotationSpanHelper @Inject constructor(private val context: Context) {
    companion object {
        /**
         * Maps the attribute name used in the resource's annotation tag to its enum entry. Names
         * not in this map are logged and skipped.
         */
        private val supportedStyleArg = AnnotationKeyAttribute.values().associateBy { it.key }
        /**
         * Only single-digit positional placeholders match, so arguments 1 to 9 can be referenced.
         * A two-digit index such as %10$s stays as literal text.
         */
        private val regex = "%(\\d)\\\$s".toRegex()
    }

    /**
     * Creates a [Spannable] from a string resource with Spannable annotated substrings.
     * Placeholders like %1$s are replaced by the matching [formatArgs] entry, which takes over
     * the [Annotation] that wraps its placeholder.
     *
     * The supported annotation keys are listed in [AnnotationKeyAttribute]; the annotation value
     * is used as the key into [annotationSpanArgTypeMap] to get the [AnnotationSpanArgType] to apply.
     *
     * @param stringResId The [StringRes] to apply the annotations to.
     * @param annotationSpanArgTypeMap Mapping key value pairs that are used to pass information
     * to the specific annotation specified in the string resource.
     * @param formatArgs Any format args that replace the %n$s placeholders
     */
    fun createAnnotatedSpannable(
        @StringRes stringResId: Int,
        annotationSpanArgTypeMap: Map<String, AnnotationSpanArgType>,
        vararg formatArgs: String?
    ): Spannable {
        val charSequence = context.getText(stringResId)
        // Only a Spanned result carries Annotation spans. getText returns a plain String when the
        // resource has no markup.
        return if (charSequence is Spanned) {
            charSequence.formatSpannedString(formatArgs)
                .applyAnnotations(annotationSpanArgTypeMap)
        } else {
            // The fallback returns the raw text, so placeholders are not substituted and no
            // annotations are applied.
            CrashReporterUtil.throwDebugAndLogProd(
                R.string.annotation_span_helper_expected_spanned_for_x,
                LogArg.Safe(context.resources.getResourceName(stringResId))
            )
            // return a spannable to avoid crashing in release
            SpannableString(charSequence)
        }
    }

    /**
     * For pluralized resource variant of [createAnnotatedSpannable]
     *
     * Use a similar methodology described in [Resources.getQuantityText] to use it.
     */
    fun createAnnotatedSpannable(
        @PluralsRes pluralResId: Int,
        annotationSpanArgTypeMap: Map<String, AnnotationSpanArgType>,
        quantity: Int,
        vararg formatArgs: String?
    ): Spannable {
        val charSequence = context.resources.getQuantityText(pluralResId, quantity)
        return if (charSequence is Spanned) {
            charSequence.formatSpannedString(formatArgs)
                .applyAnnotations(annotationSpanArgTypeMap)
        } else {
            CrashReporterUtil.throwDebugAndLogProd(
                R.string.annotation_span_helper_expected_spanned_for_x,
                LogArg.Safe(context.resources.getResourceName(pluralResId))
            )
            // return a spannable to avoid crashing in release
            SpannableString(charSequence)
        }
    }

    /**
     * Replaces values like %1$s with actual arguments
     * Skips format conversion when no arguments are passed
     */
    private fun Spanned.formatSpannedString(formatArgs: Array<out String?>): SpannableString {
        // With no args the text is copied as is, and any %n$s stays in place literally.
        if (formatArgs.isNotEmpty()) {
            val builder = SpannableStringBuilder()
            var matchRangeEndPrevious = 0

            // Sorted by start so the cursor below only moves forward through the text, since
            // getSpans promises no order.
            var boldRangesSorted = getSpans(0, this.length, Annotation::class.java)
            if (boldRangesSorted.size > 1) {
                boldRangesSorted = boldRangesSorted
                    .sortedBy { this.getSpanStart(it) }
                    .toTypedArray()
            }

            // we assume that the passed format args fit the substrings
            regex.findAll(this)
                .forEach { matchResult ->
                    val formatIdentifier = matchResult.groups[1]?.value

                    // The digit is 1-based, so %1$s reads formatArgs[0]. A placeholder number
                    // above formatArgs.size throws ArrayIndexOutOfBoundsException.
                    if (formatIdentifier != null) {
                        // minus one since arg list is zero-index and our matchResult value is one-index
                        val formatArgString = SpannableString(formatArgs[formatIdentifier.toInt() - 1])
                        appendArgumentAndPriorByMatchResult(
                            builder = builder,
                            spanned = this,
                            matchRangeEndPrevious = matchRangeEndPrevious,
                            boldRangesSorted = boldRangesSorted,
                            matchRangeStart = matchResult.range.first,
                            matchRangeEnd = matchResult.range.last,
                            formatArg = formatArgString
                        )
                    }

                    // range.last is inclusive, so the next copy starts just after the
                    // placeholder's "s".
                    matchRangeEndPrevious = matchResult.range.last + 1
                }
            // Flushes the text after the last placeholder. With no formatArg, nothing is inserted.
            appendArgumentAndPriorByMatchResult(
                builder = builder,
                spanned = this,
                matchRangeEndPrevious = matchRangeEndPrevious,
                boldRangesSorted = boldRangesSorted,
                matchRangeStart = this.length,
                matchRangeEnd = this.length
            )
            return SpannableString.valueOf(builder)
        } else {
            return SpannableString(this)
        }
    }

    /**
     * Appends the text between the previous match and the current one, keeping the annotations
     * that wrap it, followed by the @param formatArg (if any) with the annotation that wraps
     * its placeholder.
     */
    private fun appendArgumentAndPriorByMatchResult(
        builder: SpannableStringBuilder,
        spanned: Spanned,
        matchRangeEndPrevious: Int,
        boldRangesSorted: Array<Annotation>,
        matchRangeStart: Int,
        matchRangeEnd: Int,
        formatArg: SpannableString? = null
    ) {
        // the first character after previous regex match
        var substringIndexLast = matchRangeEndPrevious
        // this will contain either the prior or subsequent bold annotation if it surrounds the argument, depending
        // on the order we find them
        var priorOrSubsequentSection: Annotation? = null

        // Example: "Hi <annotation bold="n">%1$s</annotation>!" with "Sam" has the text "Hi
        // %1$s!", the annotation at 3..7 and the placeholder at 3..6. The annotation wraps the
        // placeholder but not the cursor at 0, so "Hi " is appended plain, "Sam" gets its own
        // annotation, and "!" is flushed by the final call, giving "Hi Sam!".
        for (annotation in boldRangesSorted) {
            val start = spanned.getSpanStart(annotation)
            val end = spanned.getSpanEnd(annotation)
            val currentSectionWrapsArgument =
                matchRangeStart >= start && matchRangeEnd <= end
            val argumentWrapsItemAtIndex =
                substringIndexLast in start..end
            when {
                // The annotation covers both the cursor and the placeholder, so the text between
                // them belongs to it. It is attached to that text after the loop.
                argumentWrapsItemAtIndex && currentSectionWrapsArgument -> {
                    priorOrSubsequentSection = annotation
                }
                // The annotation starts at or before the cursor but closes before the placeholder.
                // Its remainder is copied with its own annotation, and the cursor skips past it.
                argumentWrapsItemAtIndex -> {
                    val scopedSubstring = SpannableString(spanned.subSequence(substringIndexLast, end))
                    scopedSubstring.copyAnnotationAsSpan(annotation)

                    // Append the substring containing bold text from previous argument to end of current
                    builder.append(scopedSubstring)
                    // advance index to the last index of current section
                    substringIndexLast = end
                }
            }
            // Only look for bold sections that wrap argument
            if (formatArg != null && currentSectionWrapsArgument) {
                // The argument takes over the whole annotation that wraps its placeholder. Only
                // the first such annotation in start order is used.
                formatArg.copyAnnotationAsSpan(annotation)
                break
            }
        }

        val scopedSubstring = SpannableString(spanned.subSequence(substringIndexLast, matchRangeStart))
        priorOrSubsequentSection?.let { scopedSubstring.copyAnnotationAsSpan(it) }
        builder.append(scopedSubstring)

        // If formatArg is null, just pass through the substring and any boldness that wraps it
        formatArg?.let { builder.append(it) }
    }

    private fun SpannableString.applyAnnotations(
        annotationKeyValues: Map<String, AnnotationSpanArgType>
    ): SpannableString {
        // These are the annotations rebuilt during formatting, at their new offsets. Sorting
        // applies them in text order.
        var annotations = this.getSpans(0, this.length, Annotation::class.java)
        // Only sort if there is more than one element
        if (annotations.size > 1) {
            annotations = annotations.sortedBy { this.getSpanStart(it) }.toTypedArray()
        }

        for (annotation in annotations) {

            val keyAttr = supportedStyleArg[annotation.key]
            if (keyAttr == null) {
                Logger.e(LogTag.DEFAULT, "Failed to find annotation for annotation: $annotation")
                continue
            }
            // The annotation's value names the entry in the caller's map, so <annotation
            // bold="name"> looks up "name".
            val valueArgType = annotationKeyValues[annotation.value]
            if (valueArgType == null) {
                Logger.e(LogTag.DEFAULT, "Failed to find value in argMap for key: ${annotation.value}")
                continue
            }

            val start = this.getSpanStart(annotation)
            val end = this.getSpanEnd(annotation)

            // Each apply function checks the arg type itself and does nothing on a mismatch, for
            // example a Bold key paired with a LocalImage arg.
            when (keyAttr) {
                AnnotationKeyAttribute.Bold -> applyBoldSpan(this, start, end, valueArgType)
                AnnotationKeyAttribute.BoldClickable -> applyClickableBoldSpan(this, start, end, valueArgType)
                AnnotationKeyAttribute.UnderlinedClickable -> {
                    applyClickableUnderlinedSpan(this, start, end, valueArgType)
                }
                AnnotationKeyAttribute.Image -> applyImageSpan(this, start, end, valueArgType)
                AnnotationKeyAttribute.ForegroundColor -> applyForegroundColorSpan(this, start, end, valueArgType)
            }
        }

        return this
    }

    /**
     * Apply clickable span by wrapping it around bold span
     */
    internal fun applyClickableBoldSpan(
        string: SpannableString,
        start: Int,
        end: Int,
        type: AnnotationSpanArgType
    ) {
        if (type is AnnotationSpanArgType.BoldClickable) {
            applyBoldSpan(string, start, end, type)
            applyClickableSpan(string, start, end, type.clickListener)
            // apply a foregroundColor, if any
            type.colorInt?.let { colorInt ->
                applyForegroundColorSpan(string, start, end, AnnotationSpanArgType.ForegroundColor(colorInt))
            }
        }
    }

    /**
     * Apply a plain clickable span, which keeps the default underline, with an optional foreground color
     */
    internal fun applyClickableUnderlinedSpan(
        string: SpannableString,
        start: Int,
        end: Int,
        type: AnnotationSpanArgType
    ) {
        // A plain ClickableSpan draws in the link color with an underline by default.
        if (type is AnnotationSpanArgType.UnderlinedClickable) {
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    type.clickListener.invoke()
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            type.colorInt?.let { colorInt ->
                applyForegroundColorSpan(string, start, end, AnnotationSpanArgType.ForegroundColor(colorInt))
            }
        }
    }

    private fun applyClickableSpan(string: SpannableString, start: Int, end: Int, function: () -> Unit) {
        string.setSpan(object : TwitchClickableSpan() {
            override fun onClick(widget: View) {
                function()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    internal fun applyBoldSpan(string: SpannableString, start: Int, end: Int, type: AnnotationSpanArgType) {
        // BoldClickable is accepted too because applyClickableBoldSpan reuses this.
        if (type is AnnotationSpanArgType.Bold || type is AnnotationSpanArgType.BoldClickable) {
            string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    internal fun applyImageSpan(string: SpannableString, start: Int, end: Int, type: AnnotationSpanArgType) {
        val drawable = when (type) {
            is AnnotationSpanArgType.RemoteImage -> UrlDrawable(type.url, type.type)
            is AnnotationSpanArgType.LocalImage -> {
                context.getDrawable(type.resId)?.apply {
                    // The bounds are a square of sizeDp converted to pixels and truncated to a
                    // whole pixel count.
                    val dp = Utility.dpToPixels(type.type.sizeDp)
                    val px = dp.toInt()
                    setBounds(0, 0, px, px)
                }
            }
            is AnnotationSpanArgType.LocalImageWithTint -> {
                // mutate() keeps the tint from reaching other drawables loaded from the same
                // resource.
                context.getDrawable(type.resId)?.mutate()?.apply {
                    setTint(type.tintColorInt)
                    val dp = Utility.dpToPixels(type.type.sizeDp)
                    val px = dp.toInt()
                    setBounds(0, 0, px, px)
                }
            }
            else -> null
        }

        drawable?.let {
            // The image is drawn in place of the annotated text. The inclusive end also covers
            // text inserted right after it.
            string.setSpan(CenteredImageSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * subSequence keeps the original Annotation, clipped to the piece. It is swapped for a new one
     * that covers the whole piece, so once appended to the builder it sits at the piece's new
     * offsets. For a format argument there is nothing to remove.
     */
    private fun SpannableString.copyAnnotationAsSpan(annotation: Annotation) {
        // remove annotation so that it doesn't carry over
        // and make replica
        removeSpan(annotation)
        setSpan(
            Annotation(annotation.key, annotation.value),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    internal fun applyForegroundColorSpan(string: SpannableString, start: Int, end: Int, type: AnnotationSpanArgType) {
        // BoldClickable also carries an optional color. Any other type leaves the text uncolored.
        val colorInt = when (type) {
            is AnnotationSpanArgType.ForegroundColor -> type.colorInt
            is AnnotationSpanArgType.BoldClickable -> type.colorInt
            else -> null
        }

        colorInt?.let {
            string.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    enum class AnnotationKeyAttribute(val key: String) {
        Bold("bold"),

        BoldClickable("boldClickable"),

        // Handles text that is underlined instead of bolded
        UnderlinedClickable("underlinedClickable"),
        Image("image"),
        ForegroundColor("foregroundColor")
    }
}
