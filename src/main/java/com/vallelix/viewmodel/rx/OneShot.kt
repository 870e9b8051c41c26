package com.vallelix.viewmodel.rx

/**
 * A one-time signal inside a state: its value is handed out by the first consume() only, so a
 * screen that re-renders the same state does not act on it twice.
 */
class OneShot<out T> private constructor(private val value: T?, private var pending: Boolean) {

    constructor(value: T) : this(value, true)

    /**
     * The value on the first call, null on every later call and for an empty OneShot.
     */
    fun consume(): T? {
        if (!pending) return null
        pending = false
        return value
    }

    companion object {
        fun <T> empty(): OneShot<T> = OneShot(null, false)
    }
}
