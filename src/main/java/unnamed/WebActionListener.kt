package unnamed

/** What a web page asks the app for through the JsBridge. */
interface WebActionListener {
    /** The page asks to open the app page named action, e.g. "pagePrivacy". */
    fun onWebAction(action: String?)

    /** The page reports its step status. */
    fun onWebStatus(status: String?)
}
