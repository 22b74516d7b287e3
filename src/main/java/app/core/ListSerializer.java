/*
 * Writes a list as a 4-byte big-endian count followed by each element through the element
 * serializer, and reads it back the same way. The non-closing wrappers let the count be framed
 * without closing the caller's stream.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

// An element can't be null
public final class ListSerializer<T> implements Serializer {
    public Serializer<T> elementSerializer;

    public ListSerializer(StoredRecord.RecordSerializer elementSerializer) {
        super();
        this.elementSerializer = (Serializer<T>) elementSerializer;
    }

    @Override
    public final void serialize(OutputStream outputStream, Object value) throws IOException {
        List instance = (List) value;
        // DataOutputStream does not buffer writeInt, so the count reaches outputStream before the
        // elements, which are written to it directly.
        DataOutputStream objectsOutStream = new NonClosingDataOutputStream(outputStream);
        int objectsCount = 0;
        // A null list is written as count 0 and reads back as an empty list.
        if (instance != null) {
            objectsCount = instance.size();
        }

        objectsOutStream.writeInt(objectsCount);
        int objIx = 0;
        while (objIx < objectsCount) {
            this.elementSerializer.serialize(outputStream, (T) instance.get(objIx));
            objIx++;
        }
        objectsOutStream.flush();
    }

    @Override
    public final Object deserialize(InputStream inputStream) throws IOException {
        DataInputStream objectsInStream = new NonClosingDataInputStream(inputStream);
        int objectsCount = objectsInStream.readInt();
        // A negative count read from damaged data makes the ArrayList constructor throw
        // IllegalArgumentException.
        List<T> objects = new ArrayList<T>(objectsCount);
        int objIx = 0;
        while (objIx < objectsCount) {
            T obj = this.elementSerializer.deserialize(inputStream);
            // A null element aborts the read with IOException, so a partial list is never
            // returned.
            if (obj == null) {
                throw new IOException("Missing record.");
            }
            objects.add(obj);
            objIx++;
        }
        return objects;
    }

}
