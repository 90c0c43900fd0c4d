/*
 * Sizes a text badge as a square whose side is its text's measured width plus 30% of that width on
 * each side.
 */
package tv.twitch.android.shared.age.gating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class AgeGatingIcon @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int , heightMeasureSpec: Int ) {
        val minWidth = paint.measureText(text.toString())
        // Fraction of the text width added per side, so a 20px label gives 20 + 0.3*20*2 = 32px.
        val padding = 0.3f
        // Square view: text width plus padding on both sides
        val measureSpec = View.MeasureSpec.makeMeasureSpec((minWidth + padding * minWidth * 2).toInt(), View.MeasureSpec.EXACTLY)
        // One EXACTLY spec for both axes ignores the parent's constraints.
        super.onMeasure(measureSpec, measureSpec)
    }
}
