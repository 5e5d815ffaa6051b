package app.session

import com.google.gson.Gson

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
    fun fromJson(json: String, clazz: Class<*>): Any? {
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
    fun toJson(obj: Any?): String {
        // A null obj serializes as the text "null".
        return gson.toJson(obj)
    }
}
