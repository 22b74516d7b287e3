/*
 * Checks that FileSizer.directorySize adds up file lengths through nested folders and returns a
 * plain file's own length.
 */
package app.update

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileSizerTest {

    @Test
    fun directorySizeSumsEverythingBelowIt() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "sized").apply { mkdirs() }
        File(dir, "a").writeBytes(ByteArray(10))
        File(dir, "sub").mkdirs()
        File(dir, "sub/b").writeBytes(ByteArray(32))
        // 10 bytes in a plus 32 in sub/b give 42, so the folders themselves add nothing.
        assertEquals(42L, FileSizer.directorySize(dir))
        assertEquals(32L, FileSizer.directorySize(File(dir, "sub/b")))
    }
}
