package app.json.tree

/**
 * Decodes a JSON object as a map: entries alternate, so at even indices the
 * key is given as a primitive and at odd indices the value stored under it.
 */
internal class ObjectMapDecoder(
    json: lm.a_2,
    value: lm.z_2
) : AbstractTreeDecoder(json, value) {
    val obj: lm.z_2 = value
    val keys = obj.keys.toList()
    /**
     * Each key yields two elements, so three keys give indices 0 to 5.
     */
    val elementCount: Int = keys.size * 2
    /**
     * Starting at -1 makes the first index returned 0.
     */
    var index = -1

    override fun currentElement(tag: String): lm.h_2 =
        if (index % 2 == 0) lm.j_2.b(tag) else obj.getValue(tag)

    override fun endStructure(descriptor: im.f_2) {
    }

    override fun decodeElementIndex(descriptor: im.f_2): Int {
        return if (index < elementCount - 1) {
            ++index
        } else {
            -1
        }
    }

    /**
     * Dividing by two maps a key and its value to the same name.
     */
    override fun elementName(desc: im.f_2, index: Int): String = keys[index / 2]
    override fun currentNode(): lm.h_2 {
        return obj
    }

    override fun getObject(): lm.z_2 {
        return obj
    }
}
