/*
 * Single-method callback, usable as a lambda, signalling completed work.
 */
package unnamed

fun interface Callback2 {
    fun onDone()
}
