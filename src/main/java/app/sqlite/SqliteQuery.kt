/*
 * Holds a SQL string and its positional arguments, storing each value in a per-type array indexed
 * from 1, and recycles instances through a shared pool keyed by capacity. Callers acquire with a
 * query and argument count, bind values, let bindTo replay them onto a real statement, then
 * release the object back to the pool. acquire reuses the smallest pooled instance whose capacity
 * covers the argument count, or else builds a new one. release stores the instance and trims the
 * pool, and all pool access holds the pool's monitor.
 */
package app.sqlite

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

@Suppress("PropertyName")
internal class SqliteQuery private constructor(private val capacity: Int) : SupportSQLiteQuery, SupportSQLiteProgram {

    @Volatile
    private var query: String? = null

    private var argumentCount: Int = 0

    /**
     * Each array has capacity+1 slots because binding indices start at 1, so slot 0 is unused and
     * any index above capacity throws ArrayIndexOutOfBoundsException.
     */
    private val types: IntArray = IntArray(1 + capacity)
    @JvmField
    val longs = LongArray(1 + capacity)
    @JvmField
    val doubles = DoubleArray(1 + capacity)
    @JvmField
    val strings = arrayOfNulls<String>(1 + capacity)
    @JvmField
    val blobs = arrayOfNulls<ByteArray>(1 + capacity)

    override fun getSql(): String {
        // Throws IllegalStateException when no query is set, for example after clearBindings.
        return checkNotNull(query)
    }

    override fun getArgCount(): Int {
        return argumentCount
    }

    override fun bindNull(index: Int) {
        types[index] = Companion.NULL
    }

    override fun bindLong(index: Int, value: Long) {
        types[index] = Companion.LONG
        longs[index] = value
    }

    override fun bindDouble(index: Int, value: Double) {
        types[index] = Companion.DOUBLE
        doubles[index] = value
    }

    override fun bindString(index: Int, value: String) {
        types[index] = Companion.STRING
        strings[index] = value
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        types[index] = Companion.BLOB
        blobs[index] = value
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        // Only indices 1..argCount are replayed, so higher slots left over in a reused, larger
        // instance are ignored. A slot never bound keeps type 0 and matches no branch, so nothing
        // is bound for it.
        val count = getArgCount()
        for (index in 1..count) {
            when (types[index]) {
                NULL -> {
                    statement.bindNull(index)
                }
                LONG -> {
                    statement.bindLong(index, longs[index])
                }
                DOUBLE -> {
                    statement.bindDouble(index, doubles[index])
                }
                STRING -> {
                    statement.bindString(index, requireNotNull(strings[index]))
                }
                BLOB -> {
                    statement.bindBlob(index, requireNotNull(blobs[index]))
                }
            }
        }
    }

    /**
     * Existing bindings are kept, so old types stay until they are rebound or clearBindings runs.
     */
    fun reset(query: String, argumentCount: Int) {
        this.query = query
        this.argumentCount = argumentCount
    }

    fun release() {
        synchronized(pool) {
            // The pool is keyed by capacity, so releasing while another instance of the same
            // capacity is pooled replaces that one.
            pool[capacity] = this
            trimPool()
        }
    }

    override fun clearBindings() {
        // Resetting every type to NULL means a later bindTo without new binds sends nulls rather
        // than earlier values.
        types.fill(NULL)
        strings.fill(null)
        blobs.fill(null)
        query = null
    }

    override fun close() {
    }

    companion object {
        private const val NULL = 1
        private const val LONG = 2
        private const val DOUBLE = 3
        private const val STRING = 4
        private const val BLOB = 5
        private const val MAX_POOL_SIZE = 15
        private const val MAX_POOL_SIZE_ON_TRIM = 10

        // Released queries keyed by capacity; one with enough capacity is reused on acquire.
        @JvmField
        val pool = TreeMap<Int, SqliteQuery>()

        @JvmStatic
        fun acquire(query: String, argumentCount: Int): SqliteQuery {
            synchronized(pool) {
                // ceilingEntry picks the smallest capacity at or above argumentCount; with pooled
                // capacities 2, 5 and 9 and 4 arguments, the 5-capacity instance is taken and
                // removed.
                val entry = pool.ceilingEntry(argumentCount)
                if (entry != null) {
                    pool.remove(entry.key)
                    val value = entry.value
                    value.reset(query, argumentCount)
                    return value
                }
            }
            // A new instance is built outside the lock, with capacity exactly equal to
            // argumentCount.
            val value = SqliteQuery(argumentCount)
            value.reset(query, argumentCount)
            return value
        }

        // Drops the largest pooled queries once the pool grows too big; callers hold the pool lock.
        fun trimPool() {
            if (pool.size <= MAX_POOL_SIZE) {
                return
            }
            // Trimming goes down to MAX_POOL_SIZE_ON_TRIM; with 16 entries, diff is 6, so the six
            // largest capacities are removed and 10 remain.
            val diff = pool.size - MAX_POOL_SIZE_ON_TRIM
            var count = diff
            val iterator = pool.descendingKeySet().iterator()
            while (count > 0) {
                iterator.next()
                iterator.remove()
                count--
            }
        }
    }
}
