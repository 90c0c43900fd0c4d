/*
 * Source-retained marker carrying an AndroidOnlyReason; it is gone after compilation.
 */
package com.amazon.avod.annotate

import com.amazon.avod.annotate.util.AndroidOnlyReason

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class AndroidOnly(val androidOnlyReason: AndroidOnlyReason)
