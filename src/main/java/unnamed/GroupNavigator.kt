/*
 * Opens ChatGroupFragment inside BaseReplaceFragmentActivity, passing the group's type and name as
 * arguments.
 */
package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Opens a chat group's page: the one way in that ChatGroupFragment accepts. */
object GroupNavigator {
    @JvmStatic
    fun startGroupPage(activity: Activity?, groupType: Int, groupName: String?) {
        // A null activity opens nothing and the method returns without any message.
        activity ?: return
        val fragment = ChatGroupFragment()
        // These keys must match the ones ChatGroupFragment reads; renaming either side breaks the
        // page's arguments.
        fragment.arguments = bundleOf(
            "chat_group_type" to groupType,
            "chat_group_name" to groupName,
            "chat_group_is_legal_jump" to true
        )
        BaseReplaceFragmentActivity.replace(fragment, activity)
    }
}
