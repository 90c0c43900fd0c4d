/*
 * Argument checks that throw IllegalArgumentException through require, with top-level shorthands
 * so callers can skip the object name. Each message lambda is built only when its check fails.
 */
package com.amazon.ads.video.utils

/**
 * Argument checks of the video ads SDK: each throws IllegalArgumentException naming the field.
 */
object ValidatorUtils {
    @JvmStatic
    fun notNull(fieldName: String, value: Any?) {
        require(value != null) { "$fieldName must not be null." }
    }

    @JvmStatic
    fun notBlank(fieldName: String, value: String?) {
        require(!value.isNullOrBlank()) { "$fieldName must not be blank." }
    }

    @JvmStatic
    fun notNegative(fieldName: String, value: Long) {
        // Zero passes this check; only values below 0 fail.
        require(value >= 0) { "$fieldName must not be negative, was $value." }
    }

    @JvmStatic
    fun isTrue(condition: Boolean, message: String) {
        require(condition) { message }
    }

    /**
     * Allows an empty collection, but not more than one element.
     */
    @JvmStatic
    fun notMany(fieldName: String, collection: Collection<*>?) {
        // This runs first, so a null collection fails with IllegalArgumentException before the !!
        // below is reached.
        notNull(fieldName, collection)
        require(collection!!.size <= 1) { "$fieldName must not contain more than 1 element, found ${collection.size}." }
    }

    @JvmStatic
    fun single(fieldName: String, collection: Collection<*>?) {
        notNull(fieldName, collection)
        // Both an empty collection and a two-element one fail here; for example, size 2 gives the
        // message "found 2".
        require(collection!!.size == 1) { "$fieldName must contain exactly 1 element, found ${collection.size}." }
    }
}

fun notNull(fieldName: String, value: Any?) = ValidatorUtils.notNull(fieldName, value)

fun notBlank(fieldName: String, value: String?) = ValidatorUtils.notBlank(fieldName, value)

fun notMany(fieldName: String, collection: Collection<*>?) = ValidatorUtils.notMany(fieldName, collection)

/**
 * This check exists only as a top-level function, and a null collection fails inside notNull
 * before its size is checked.
 */
fun notEmpty(fieldName: String, collection: Collection<*>?) {
    notNull(fieldName, collection)
    require(collection!!.isNotEmpty()) { "$fieldName must contain at least 1 element." }
}

/**
 * This is stricter than notNegative: 0 fails here, and null fails earlier inside notNull.
 */
fun positive(fieldName: String, value: Long?) {
    notNull(fieldName, value)
    require(value!! > 0) { "$fieldName must be positive, was $value." }
}
