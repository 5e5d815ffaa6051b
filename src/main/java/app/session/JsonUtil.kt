package app.session

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Utility class for working with JSON
 */
object JsonUtil {
    val gson = Gson()

    /**
     * Converts a JSON string to an object of the specified class
     * 
     * @param json JSON string to convert
     * @param clazz Target class to convert to
     * @return Converted object or null if conversion fails
     */
    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        // Any parse failure, including malformed JSON, yields null. That null cannot be told apart
        // from parsing the JSON literal null.
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null // Return null in case of conversion error
        }
    }

    /**
     * Converts an object to a JSON string
     * 
     * @param obj Object to convert
     * @return JSON string representation of the object
     */
    @JvmStatic
    fun toJson(obj: Any?): String {
        // A null obj serializes as the text "null".
        return gson.toJson(obj)
    }

    /** The same as [toJson]; many callers use this name. */
    fun toJson2(obj: Any?): String = toJson(obj)

    /** Parses a JSON array into a list of [clazz]; null when the text is not such an array. */
    fun <T> fromJsonList(json: String, clazz: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
    } catch (e: Exception) {
        null
    }
}
