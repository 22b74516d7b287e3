/*
 * Checks the picker's two orders: directories by name with case and accents set aside, and photos
 * newest first by dateAdded.
 */
package app.directory

import org.junit.Assert.assertEquals
import org.junit.Test

class PickerOrderTest {

    private fun dir(name: String) = Directory().apply { this.name = name }

    @Test
    fun directoriesSortByNameIgnoringCaseAndAccents() {
        val names = listOf("camera", "Ảnh", "Zalo", "", "Downloads", "anh 2")
            .map(::dir).sortedWith(DirectoryNameComparator()).map { it.name }
        // The empty name sorts first, and "Ảnh" lands before "anh 2" because, with accent and case
        // set aside, it is a prefix of it.
        assertEquals(listOf("", "Ảnh", "anh 2", "camera", "Downloads", "Zalo"), names)
    }

    @Test
    fun photosSortNewestFirst() {
        val photos = listOf(Photo(id = 1, dateAdded = 100), Photo(id = 2, dateAdded = 300), Photo(id = 3, dateAdded = 200))
        // dateAdded values 300, 200 and 100 give the ids 2, 3 and 1.
        assertEquals(listOf(2L, 3L, 1L), photos.sortedWith(PhotoDateComparator()).map { it.id })
    }
}
