package app.json.tree

/**
 * Encodes a map as a JSON object: entries alternate between a key, which
 * must be a primitive, and the value stored under it.
 */
internal class ObjectTreeEncoder(json: lm.a_2, nodeConsumer: (lm.h_2) -> Unit) :
    AbstractTreeEncoder(json, nodeConsumer) {

    var expectKey: Boolean = true
    lateinit var tag: String

    /**
     * Calls must alternate, and each value is stored under the tag from the preceding key.
     */
    override fun putElement(key: String, element: lm.h_2) {
        // At odd entries we expect a key - a primitive
        if (expectKey) {
            // Object and array keys raise a key error, and any other non-primitive throws.
            when (element) {
                is lm.c0 -> {
                    tag = element.d()
                    expectKey = false
                }

                is lm.z_2 -> throw JsonExceptions.invalidKey(lm.b0_2.b)
                is lm.b_2 -> throw JsonExceptions.invalidKey(lm.c_2.b)
                else -> throw al.m_2()
            }
        } else {
            // A repeated key overwrites the earlier value.
            map[tag] = element
            expectKey = true
        }
    }

    override fun buildObject(): lm.h_2 {
        return lm.z_2(map)
    }
}
