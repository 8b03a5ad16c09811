/*
 * Each status carries the key string that RideFetchUseCase sends to confirmHelmet.
 */
package app.di.factories

enum class HelmetStatus(val key: String) {
    HAS_HELMET("has_helmet"),
    NO_HELMET("no_helmet"),
    IGNORE("ignored"),
    CLOSE("closed")
}
