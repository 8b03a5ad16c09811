/*
 * Derives combined LiveData streams from several sources, each built as a MediatorLiveData that
 * re-emits whenever a registered source changes. The tuple combiners write each source's latest
 * value into its own slot through the setX helpers. Each setX helper reads the mediator's current
 * tuple and replaces one slot with a withX copy helper. pairLiveData instead keeps its own latest
 * values and emits only complete pairs. As with any MediatorLiveData, sources are observed only
 * while the result has an active observer, and values are set on the main thread.
 */
package app.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.base.Quatr
import com.gartara.domain.entity.base.Quintuple

/**
 * When the mediator holds no tuple yet the receiver is null, so a new tuple is built with only
 * this slot filled; otherwise copy keeps the other slots as they were. The Quatr and Quintuple
 * helpers below follow the same rule.
 */
private fun <A, B, C> Triple<A?, B?, C?>?.withFirst(value: A?): Triple<A?, B?, C?> {
    return this?.let { copy(first = value) } ?: Triple(value, null, null)
}

private fun <A, B, C> Triple<A?, B?, C?>?.withSecond(value: B?): Triple<A?, B?, C?> {
    return this?.let { copy(second = value) } ?: Triple(null, value, null)
}

private fun <A, B, C> Triple<A?, B?, C?>?.withThird(value: C?): Triple<A?, B?, C?> {
    return this?.let { copy(third = value) } ?: Triple(null, null, value)
}

private fun <A, B, C, D> Quatr<A?, B?, C?, D?>?.withFirst(value: A?): Quatr<A?, B?, C?, D?> {
    return this?.let { copy(first = value) } ?: Quatr(value, null, null, null)
}

private fun <A, B, C, D> Quatr<A?, B?, C?, D?>?.withSecond(value: B?): Quatr<A?, B?, C?, D?> {
    return this?.let { copy(second = value) } ?: Quatr(null, value, null, null)
}

private fun <A, B, C, D> Quatr<A?, B?, C?, D?>?.withThird(value: C?): Quatr<A?, B?, C?, D?> {
    return this?.let { copy(third = value) } ?: Quatr(null, null, value, null)
}

private fun <A, B, C, D> Quatr<A?, B?, C?, D?>?.withFourth(value: D?): Quatr<A?, B?, C?, D?> {
    return this?.let { copy(fourth = value) } ?: Quatr(null, null, null, value)
}

private fun <A, B, C, D, E> Quintuple<A?, B?, C?, D?, E?>?.withFirst(value: A?): Quintuple<A?, B?, C?, D?, E?> {
    return this?.let { copy(first = value) } ?: Quintuple(value, null, null, null, null)
}

private fun <A, B, C, D, E> Quintuple<A?, B?, C?, D?, E?>?.withSecond(value: B?): Quintuple<A?, B?, C?, D?, E?> {
    return this?.let { copy(second = value) } ?: Quintuple(null, value, null, null, null)
}

private fun <A, B, C, D, E> Quintuple<A?, B?, C?, D?, E?>?.withThird(value: C?): Quintuple<A?, B?, C?, D?, E?> {
    return this?.let { copy(third = value) } ?: Quintuple(null, null, value, null, null)
}

private fun <A, B, C, D, E> Quintuple<A?, B?, C?, D?, E?>?.withFourth(value: D?): Quintuple<A?, B?, C?, D?, E?> {
    return this?.let { copy(fourth = value) } ?: Quintuple(null, null, null, value, null)
}

private fun <A, B, C, D, E> Quintuple<A?, B?, C?, D?, E?>?.withFifth(value: E?): Quintuple<A?, B?, C?, D?, E?> {
    return this?.let { copy(fifth = value) } ?: Quintuple(null, null, null, null, value)
}

/**
 * After type erasure, the Triple, Quatr and Quintuple setFirst overloads share one JVM signature
 * (a MediatorLiveData and an Object), so each needs its own JvmName to avoid a clash; the other
 * setX helpers are renamed for the same reason.
 */
@JvmName("setTripleFirst")
private fun <A, B, C> MediatorLiveData<Triple<A?, B?, C?>>.setFirst(value: A?) {
    // Read-modify-write on the current value: setValue updates value at once, so the next source
    // callback already sees this slot replaced.
    this.value = this.value.withFirst(value)
}

@JvmName("setTripleSecond")
private fun <A, B, C> MediatorLiveData<Triple<A?, B?, C?>>.setSecond(value: B?) {
    this.value = this.value.withSecond(value)
}

@JvmName("setTripleThird")
private fun <A, B, C> MediatorLiveData<Triple<A?, B?, C?>>.setThird(value: C?) {
    this.value = this.value.withThird(value)
}

@JvmName("setQuatrFirst")
private fun <A, B, C, D> MediatorLiveData<Quatr<A?, B?, C?, D?>>.setFirst(value: A?) {
    this.value = this.value.withFirst(value)
}

@JvmName("setQuatrSecond")
private fun <A, B, C, D> MediatorLiveData<Quatr<A?, B?, C?, D?>>.setSecond(value: B?) {
    this.value = this.value.withSecond(value)
}

@JvmName("setQuatrThird")
private fun <A, B, C, D> MediatorLiveData<Quatr<A?, B?, C?, D?>>.setThird(value: C?) {
    this.value = this.value.withThird(value)
}

@JvmName("setQuatrFourth")
private fun <A, B, C, D> MediatorLiveData<Quatr<A?, B?, C?, D?>>.setFourth(value: D?) {
    this.value = this.value.withFourth(value)
}

@JvmName("setQuintupleFirst")
private fun <A, B, C, D, E> MediatorLiveData<Quintuple<A?, B?, C?, D?, E?>>.setFirst(value: A?) {
    this.value = this.value.withFirst(value)
}

@JvmName("setQuintupleSecond")
private fun <A, B, C, D, E> MediatorLiveData<Quintuple<A?, B?, C?, D?, E?>>.setSecond(value: B?) {
    this.value = this.value.withSecond(value)
}

@JvmName("setQuintupleThird")
private fun <A, B, C, D, E> MediatorLiveData<Quintuple<A?, B?, C?, D?, E?>>.setThird(value: C?) {
    this.value = this.value.withThird(value)
}

@JvmName("setQuintupleFourth")
private fun <A, B, C, D, E> MediatorLiveData<Quintuple<A?, B?, C?, D?, E?>>.setFourth(value: D?) {
    this.value = this.value.withFourth(value)
}

@JvmName("setQuintupleFifth")
private fun <A, B, C, D, E> MediatorLiveData<Quintuple<A?, B?, C?, D?, E?>>.setFifth(value: E?) {
    this.value = this.value.withFifth(value)
}

/**
 * Each source value, null included, is passed to block, and its result, possibly null, becomes the
 * output value; the mediator is returned as MutableLiveData, so callers can also set it directly.
 */
fun <X, Y> LiveData<X>.map(block: (x: X) -> Y?): MutableLiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this) { result.value = block(it) }
    return result
}

fun <X, Y> LiveData<X>.mapNonNull(block: (x: X & Any) -> Y): MutableLiveData<Y> {
    val result = MediatorLiveData<Y>()
    // Null source values are skipped, so the result keeps its last mapped value instead of
    // becoming null.
    result.addSource(this) { it?.let { result.value = block(it) } }
    return result
}

// Emits a pair only once both sources hold values; a null from either source clears the result.
fun <A, B> LiveData<A>.pairLiveData(b: LiveData<B>): LiveData<Pair<A?, B?>> {
    val mediator = MediatorLiveData<Pair<A?, B?>>()
    // The latest value of each side lives in these captured vars, apart from the mediator's value,
    // so a pair can be rebuilt once a side that went null returns.
    var valueA: A? = null
    var valueB: B? = null

    mediator.addSource(this) {
        // Null is emitted only while a pair is shown, which avoids repeated null emissions.
        // Example: A=1 and B="x" give (1, "x"); A turning null clears the result to null; A=2 then
        // gives (2, "x") again.
        if (it == null && mediator.value != null)
            mediator.value = null
        valueA = it
        if (it != null && valueB != null)
            mediator.value = it to valueB
    }
    mediator.addSource(b) {
        if (it == null && mediator.value != null)
            mediator.value = null
        valueB = it
        // Mirrors the first source's callback with the roles swapped.
        if (valueA != null && it != null)
            mediator.value = valueA to valueB
    }

    return mediator
}

/**
 * Unlike pairLiveData, this emits on every change from any source, nulls included. Example: a
 * emits 1, giving Triple(1, null, null); then c emits 3, giving Triple(1, null, 3).
 */
fun <A, B, C> tripleLiveData(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> {
    val mediator = MediatorLiveData<Triple<A?, B?, C?>>()
    mediator.addSource(a) { mediator.setFirst(it) }
    mediator.addSource(b) { mediator.setSecond(it) }
    mediator.addSource(c) { mediator.setThird(it) }
    return mediator
}

/**
 * Same scheme with four slots, emitting a Quatr on each source change.
 */
fun <A, B, C, D> quatrLiveData(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>): LiveData<Quatr<A?, B?, C?, D?>> {
    val mediator = MediatorLiveData<Quatr<A?, B?, C?, D?>>()
    mediator.addSource(a) { mediator.setFirst(it) }
    mediator.addSource(b) { mediator.setSecond(it) }
    mediator.addSource(c) { mediator.setThird(it) }
    mediator.addSource(d) { mediator.setFourth(it) }
    return mediator
}

/**
 * Same scheme with five slots, held in a Quintuple.
 */
fun <A, B, C, D, E> quintupleLiveData(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>): LiveData<Quintuple<A?, B?, C?, D?, E?>> {
    val mediator = MediatorLiveData<Quintuple<A?, B?, C?, D?, E?>>()
    mediator.addSource(a) { mediator.setFirst(it) }
    mediator.addSource(b) { mediator.setSecond(it) }
    mediator.addSource(c) { mediator.setThird(it) }
    mediator.addSource(d) { mediator.setFourth(it) }
    mediator.addSource(e) { mediator.setFifth(it) }
    return mediator
}
