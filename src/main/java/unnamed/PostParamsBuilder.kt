/*
 * Builds POST parameters from the current user's uid and a given type, kept sorted by key in a
 * TreeMap, then finished by makePostData.
 */
package unnamed

import com.garrilix.common.network.BaseParamsBuilder
import java.util.TreeMap

object PostParamsBuilder:BaseParamsBuilder() {
      fun buildPostData(type: String): Map<String, String>{
        val params = TreeMap<String, String>()
         val uid = UserManager.getInstance().uid
        params["uid"] = uid
        params["type"] = type
        return makePostData(params)
    }
}
