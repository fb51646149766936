package unnamed

import kotlinx.serialization.json.JsonBuilder

/** The stores' Json settings (kind 15: review progress, 16: widget snapshot): unknown keys are skipped. */
class JsonSettings(val kind: Byte) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Stored JSON with extra fields still decodes instead of throwing.
        builder.ignoreUnknownKeys = true
    }
}
