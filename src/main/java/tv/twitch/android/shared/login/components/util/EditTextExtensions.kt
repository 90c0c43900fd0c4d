/*
 * Adapts an EditText's single TextWatcher to up to three optional lambdas, each of which receives
 * only the text.
 */
package tv.twitch.android.shared.login.components.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Callbacks left null are skipped, and the start, count, before and after arguments are dropped.
 */
fun EditText.addListeners(
    afterTextChanged: ((s: Editable) -> Unit)? = null,
    beforeTextChanged: ((s: CharSequence) -> Unit)? = null,
    onTextChanged: ((s: CharSequence) -> Unit)? = null,
) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s)
    }
})
