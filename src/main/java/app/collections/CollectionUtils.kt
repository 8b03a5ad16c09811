package app.collections

import app.lists.ItemList
import app.validation.ValidatedItem

object CollectionUtils {

    /**
     * Return union of [c1] and [c2] collections. [c1] is modified in place when it is a `LinkedHashSet`,
     * so don't use it further. If [c2] is empty, [c1] is returned as is; if [c1] is null, [c2] is returned.
     * For the best performance, make sure [c1] is of `LinkedHashSet` type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> union(c1: Collection<T>?, c2: Collection<T>): Collection<T>? = when {
        // An empty c2 returns c1 unchanged, even when c1 is null, so the result is null only in
        // that case.
        c2.isEmpty() -> c1
        c1 == null -> c2
        // A LinkedHashSet c1 is mutated and returned; any other collection is copied first, so
        // duplicates collapse and c1's order comes first.
        c1 is LinkedHashSet<*> -> (c1 as LinkedHashSet<T>).apply { addAll(c2) }
        else -> LinkedHashSet(c1).apply { addAll(c2) }
    }

    /**
     * Collects the items that are neither null nor [ValidatedItem.Invalid].
     */
    fun filterValid(list: Iterable<ValidatedItem?>): ItemList<ValidatedItem> =
            list.mapNotNullTo(ItemList()) { it?.takeIf { item -> item !== ValidatedItem.Invalid } }
}
