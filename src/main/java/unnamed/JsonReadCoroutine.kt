package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * Reads one JSON element, dispatching on the lexer's next token:
 * values, arrays and (recursively) objects.
 */
internal suspend fun RecursionScope<Unit, JsonElement>.readElement(reader: JsonReader): JsonElement {
    val lexer = reader.lexer as JsonLexer
    val token = lexer.peekNextToken()
    // Tokens 1 and 0 are both read as plain values; the flag passed differs between them.
    if (token == 1.toByte()) {
        return reader.readValue(true)
    }
    if (token == 0.toByte()) {
        return reader.readValue(false)
    }
    // Token 6 starts an object and token 8 an array; any other token fails before anything is
    // read.
    if (token != 6.toByte()) {
        if (token != 8.toByte()) {
            lexer.fail("Can't begin reading element, unexpected token")
        }
        return reader.readArray()
    }
    // Objects are read inside the recursion scope so deeply nested input does not exhaust the call
    // stack.
    return with(reader) { readObject() }
}
