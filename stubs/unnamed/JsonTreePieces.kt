// Stand-ins for kotlinx.serialization's internal JSON tree reader (JsonTreeReader as JsonReader, AbstractJsonLexer as
// JsonLexer) that JsonReadCoroutine's readElement reads with; RecursionScope is Kotlin's DeepRecursiveScope.
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

typealias RecursionScope<T, R> = DeepRecursiveScope<T, R>

/** The tokens of a JSON text from the current position; token classes as the library numbers them. */
class JsonLexer(private val source: String) {
    private var position = 0

    /** 0 a literal, 1 a string, 4 comma, 5 colon, 6 and 7 an object's braces, 8 and 9 an array's brackets, 10 the end. */
    fun peekNextToken(): Byte {
        while (position < source.length && source[position] in " \n\r\t") position++
        if (position == source.length) return 10
        return when (source[position]) {
            '"' -> 1
            ',' -> 4
            ':' -> 5
            '{' -> 6
            '}' -> 7
            '[' -> 8
            ']' -> 9
            else -> 0
        }
    }

    /** Takes the next token if it is [token]. */
    fun tryConsume(token: Byte): Boolean {
        if (peekNextToken() != token) return false
        position++
        return true
    }

    fun consume(token: Byte) {
        if (!tryConsume(token)) fail("Expected token $token")
    }

    /** The text of the next string, quotes and escapes kept, or of the next unquoted literal. */
    fun consumeValue(isString: Boolean): String {
        if (peekNextToken() != (if (isString) 1 else 0).toByte()) fail("Expected a ${if (isString) "string" else "literal"}")
        val start = position
        if (isString) {
            position++
            while (position < source.length && source[position] != '"') position += if (source[position] == '\\') 2 else 1
            if (position >= source.length) fail("Unexpected end of string")
            position++
        } else {
            while (position < source.length && source[position] !in " \n\r\t,:{}[]\"") position++
        }
        return source.substring(start, position)
    }

    fun fail(message: String): Nothing = throw SerializationException("$message at offset $position")
}

/** Builds the element tree token by token; object members go through the deep recursion that readElement runs in. */
class JsonReader(@JvmField val lexer: JsonLexer) {
    /** readDeepRecursive: nested objects recurse on the heap, not on the call stack. */
    fun read(): JsonElement = DeepRecursiveFunction<Unit, JsonElement> { readElement(this@JsonReader) }.invoke(Unit)

    /** The library decodes the token's text: a string, a number, a boolean or null. */
    fun readValue(isString: Boolean): JsonElement = Json.parseToJsonElement(lexer.consumeValue(isString))

    fun readArray(): JsonElement {
        lexer.consume(8)
        val elements = ArrayList<JsonElement>()
        if (lexer.peekNextToken() != 9.toByte()) {
            do elements.add(read()) while (lexer.tryConsume(4))
        }
        lexer.consume(9)
        return JsonArray(elements)
    }

    /**
     * Here every read runs as deep recursion; the library's reader uses the call stack until
     * objects nest deeply.
     */
    suspend fun DeepRecursiveScope<Unit, JsonElement>.readObject(): JsonElement {
        lexer.consume(6)
        val members = LinkedHashMap<String, JsonElement>()
        if (lexer.peekNextToken() != 7.toByte()) {
            do {
                val key = readValue(true).jsonPrimitive.content
                lexer.consume(5)
                members[key] = callRecursive(Unit)
            } while (lexer.tryConsume(4))
        }
        lexer.consume(7)
        return JsonObject(members)
    }
}
