/*
 * Room type-converter pair that writes a list with a fresh Gson and reads it back as Gson's
 * generic types, for example numbers as Double and objects as maps.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list column as JSON text. */
class ObjectListConverter {

    @TypeConverter
    fun toJson(items: MutableList<Any>): String = Gson().toJson(items)

    @TypeConverter
    fun fromJson(json: String): MutableList<Any> = Gson().fromJson(json, object : TypeToken<MutableList<Any>>() {}.type)
}
