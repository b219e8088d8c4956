/*
 * Turns one JSON date into a Date in three stages: JSON numbers, then numeric text, then the text
 * patterns tried in order, the first that parses winning. JSON null and empty text yield null, and
 * text no pattern accepts throws JsonParseException.
 */
package com.rennotor.appcore.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the servers' dates: epoch seconds or milliseconds as numbers, or UTC text in the ISO 8601
 * form (with or without milliseconds and zone) or as "yyyy-MM-dd HH:mm:ss".
 */
class DateTypeDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        if (json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) {
            val value = primitive.asLong
            // Ten digits or fewer are seconds (until the year 2286)
            return Date(if (value < 10_000_000_000L) value * 1000 else value)
        }
        val text = primitive.asString
        if (text.isEmpty()) return null
        // Numeric text follows the same seconds-or-milliseconds rule, so "1700000000" becomes
        // 1700000000000 ms.
        text.toLongOrNull()?.let { return Date(if (it < 10_000_000_000L) it * 1000 else it) }
        // parse needs only a prefix of the text to match, so the patterns run from longest to
        // shortest; with yyyy-MM-dd tried first, text carrying a time would parse as midnight UTC
        // of its day.
        for (pattern in PATTERNS) {
            // A fresh format per attempt, because SimpleDateFormat keeps mutable parse state that
            // concurrent calls would otherwise share.
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // Strict mode rejects out-of-range fields, such as month 13, instead of rolling them
            // into the next year.
            format.isLenient = false
            try {
                return format.parse(text)
            } catch (ignored: ParseException) {
            }
        }
        throw JsonParseException("Unparseable date: $text")
    }

    private companion object {
        val PATTERNS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )
    }
}
