/*
 * Receives the action name as the page sent it; it may be null.
 */
package unnamed

/** An account action a web page asks for through the JsBridge, e.g. "jumpToDestroyAccount". */
interface JsActionListener {
    fun onJsAction(action: String?)
}
