/*
 * Empties a LongSparseArray in place, dropping all its keys and values.
 */
package resources

import android.util.LongSparseArray

public object CacheFlusher {
    public fun flush(array: LongSparseArray<*>) {
        array.clear()
    }
}
