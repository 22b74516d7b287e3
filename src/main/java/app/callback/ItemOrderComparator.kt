package app.callback

import video.VideoInfo

// Orders items by descending sort key; missing keys come last.
class ItemOrderComparator : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        // Swapped arguments reverse compareValues, which ranks null lowest; other types throw.
        return compareValues(
            (p1 as VideoInfo?)?.format?.sortKey,
            (p0 as VideoInfo?)?.format?.sortKey
        )
    }
}
