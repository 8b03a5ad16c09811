package validation

import java.util.UUID

/**
 * True when this text is a UUID in its canonical form (8-4-4-4-12 hex digits), e.g.
 * "123e4567-e89b-12d3-a456-426614174000"; false for anything else, including the empty string.
 */
fun String.isUuidValid(): Boolean = try {
    UUID.fromString(this).toString().equals(this, ignoreCase = true)
} catch (e: IllegalArgumentException) {
    false
}
