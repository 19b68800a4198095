package app.work

import android.content.res.Resources
import android.util.LongSparseArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginHelperTest {
    @Test
    fun toHexStringWritesTwoLowerCaseDigitsAByte() {
        assertEquals("ff0a", PluginHelper.toHexString(byteArrayOf(-1, 10)))
        assertEquals("", PluginHelper.toHexString(byteArrayOf()))
    }
}
