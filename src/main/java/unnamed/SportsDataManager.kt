/*
 * Keeps the daily records as one JSON string in KvStore; every read parses the whole array and
 * every save rewrites it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.HToolSportsBean
import com.garrilix.common.utils.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The H5 sports page's record of each day, kept in KvStore as one JSON array of
 * [HToolSportsBean], one per date.
 */
class SportsDataManager(activity: FragmentActivity) {
    private val gson = Gson()

    /** Today's record; a new one dated today when none is kept yet. */
    fun getSportsBean(): HToolSportsBean {
        val today = DateUtils.getCurrentDate()
        // A new record is only returned, not stored, until saveSportsData is called with it.
        return getAllSportsData().firstOrNull { it.date == today } ?: HToolSportsBean().apply { date = today }
    }

    /** Keeps bean as the record of its date, replacing the one kept for that date. */
    fun saveSportsData(bean: HToolSportsBean) {
        // The saved bean goes to the end: saving d2 into [d1, d2, d3] gives [d1, d3, d2].
        val all = getAllSportsData().filter { it.date != bean.date } + bean
        KvStore.putString(KEY_SPORTS_DATA, gson.toJson(all))
    }

    fun getAllSportsData(): List<HToolSportsBean> {
        val json = KvStore.getString(KEY_SPORTS_DATA, "")
        // An empty stored string means nothing has been saved yet.
        if (json.isEmpty()) {
            return emptyList()
        }
        return gson.fromJson(json, object : TypeToken<List<HToolSportsBean>>() {}.type)
    }

    companion object {
        private const val KEY_SPORTS_DATA = "KEY_SPORTS_DATA"
    }
}
