/*
 * Sorts photos newest first by comparing dateAdded with the arguments swapped.
 */
package app.directory

public class PhotoDateComparator : Comparator<Photo>{

    override fun compare(o1: Photo?, o2: Photo?): Int {
        var result = 0
        result = compareValues(o2!!.dateAdded, o1!!.dateAdded)
        return result
    }
}
