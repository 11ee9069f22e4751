/*
 * Holds one flag that only initWaitChatManager can set, to true; nothing here resets it.
 */
package unnamed

/** The customer-service chat: started once before its page opens. */
object WaiterUtils {
    @JvmStatic
    var isInited = false
        private set

    @JvmStatic
    fun initWaitChatManager() {
        isInited = true
    }
}
