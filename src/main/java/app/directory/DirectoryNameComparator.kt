/*
 * Orders directories by a string key per name: a non-empty name uses NameUtils.getSortKey, or the
 * name itself when that returns null, and an empty name is compared as is.
 */
package app.directory

import util.NameUtils

public class DirectoryNameComparator : Comparator<Directory> {

    /**
     * A null argument throws NullPointerException through the !! checks.
     */
    override fun compare(o1: Directory?, o2: Directory?): Int {
       var result = 0

        val char1: Char? = if(o1!!.name.isNotEmpty() ) o1!!.name[0] else null
        val letter1: String = if (char1 != null) {
            val codeNumber = NameUtils.getSortKey(o1!!.name)
            ( codeNumber ?: o1!!.name )
        } else {
            o1!!.name
        }

        val char2: Char? = if(o2!!.name.isNotEmpty() ) o2!!.name[0] else null
        val letter2: String = if (char2 != null) {
            val codeNumber = NameUtils.getSortKey(o2!!.name)
            ( codeNumber ?: o2!!.name )
        } else {
            o2!!.name
        }

        // compareValues on the two strings gives natural String order, so equal keys give 0 even
        // when the names differ.
        result = compareValues(letter1, letter2)
        return result
    }
}
