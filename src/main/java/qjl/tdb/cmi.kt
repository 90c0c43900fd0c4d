package qjl.tdb

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that shows [contentLayoutId] as its content when created (0 for none: the
 * subclass sets its own content view).
 */
open class cmi(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId)
