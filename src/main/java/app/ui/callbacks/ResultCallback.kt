/*
 * Implements five unrelated callbacks, each casting `source` to its own type. `a(file)` loads a
 * binary tensor file into a name-to-`b9.a_2` map and renames its keys through `b9.b_2.m`. It
 * builds a `b9.b_2` from the result and registers one rule per slave with it. Any read, parse or
 * build failure ends with no rules registered and no error reported. `b` begins a SQLite
 * transaction that the caller must end. The other methods show a Drive delete outcome, clear Drive
 * loading, or pass a value to a function.
 */
package app.ui.callbacks

import android.database.sqlite.SQLiteDatabase
import com.applovin.exoplayer2.actions.o0_2
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.google.android.gms.tasks.OnFailureListener
import com.dalvato.castto.tv.R
import events.ItemClickListener
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

class ResultCallback(val source: Any) :
    OnFailureListener, ItemClickListener<Any?>, a9.h_2.a_2, ab.p_2.c_2<Any?>, ad.c_2<Any?> {

    override fun a(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = source as List<b9.e_2.b_2>

        // File layout: 4-byte little-endian length of a JSON header that maps each
        // tensor name to its shape, followed by the little-endian float data
        val table: HashMap<String, b9.a_2>? = run {
            try {
                val fis = FileInputStream(file)
                // `available()` is taken as the file size, and the whole file is read into memory
                // at once.
                val sizeBytes = fis.available()
                val dis = DataInputStream(fis)
                val bytes = ByteArray(sizeBytes)
                dis.readFully(bytes)
                dis.close()
                // Files shorter than 4 bytes, or shorter than the header's end, yield null.
                if (sizeBytes >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val stringSize = headerBuffer.getInt()
                    // Example: a header length of 20 puts the JSON at bytes 4–23, and the data
                    // starts at 24.
                    var dataOffset = stringSize + 4
                    if (sizeBytes >= dataOffset) {
                        val root = JSONObject(String(bytes, 4, stringSize, Charsets.UTF_8))
                        val fieldNames = root.names()
                        val fieldCount = fieldNames.length()
                        val fieldsArray = arrayOfNulls<String>(fieldCount)
                        for (index in 0 until fieldCount) {
                            fieldsArray[index] = fieldNames.getString(index)
                        }
                        // Sorting the names makes the data blocks follow alphabetical tensor
                        // order, whatever order the JSON keys have.
                        if (fieldCount > 1) {
                            Arrays.sort(fieldsArray)
                        }

                        val map = HashMap<String, b9.a_2>()
                        for (fieldName in fieldsArray) {
                            if (fieldName == null) {
                                continue
                            }
                            val dimsArray = root.getJSONArray(fieldName)
                            val dims = IntArray(dimsArray.length())
                            // Example: shape [2, 3] gives 6 values, which is 24 bytes; an empty
                            // shape gives 1 value.
                            var valueCount = 1
                            for (index in dims.indices) {
                                dims[index] = dimsArray.getInt(index)
                                valueCount *= dims[index]
                            }

                            val dataLength = valueCount * 4
                            val nextOffset = dataOffset + dataLength
                            // One tensor that runs past the end of the file discards the whole
                            // table.
                            if (nextOffset > sizeBytes) {
                                return@run null
                            }

                            val dataBuffer = ByteBuffer.wrap(bytes, dataOffset, dataLength)
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = b9.a_2(dims)
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, valueCount)
                            map[fieldName] = tensor
                            // The next tensor starts right after this one, and trailing bytes
                            // after the last tensor are ignored.
                            dataOffset = nextOffset
                        }
                        return@run map
                    }
                }
            } catch (e: Exception) {
            }
            null
        }

        // Applies the key mapping; a key mapped to null discards the whole table
        val entryMap: HashMap<String, b9.a_2>? = run {
            if (table == null) {
                return@run null
            }
            val mapped = HashMap<String, b9.a_2>()
            val targetList = b9.b_2.m
            for ((firstKey, entry) in table) {
                // Keys absent from `m` keep their name. If two keys map to the same name, the one
                // iterated later overwrites the other.
                val secondKey = if (targetList.containsKey(firstKey)) {
                    targetList[firstKey] ?: return@run null
                } else {
                    firstKey
                }
                mapped[secondKey] = entry
            }
            mapped
        }

        val lookupTable = if (entryMap != null) {
            try {
                // A failure in the constructor is treated like a parse failure.
                b9.b_2(entryMap)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (lookupTable != null) {
            for (slave in slaves) {
                // Example: `a` = "x" and `d` = 2 give "x_2_rule".
                val ruleName = "${slave.a}_${slave.d}_rule"
                b9.e_2.b_2.a_2.b(slave.c, ruleName, o0_2(slave, lookupTable))
            }
        }
    }

    override fun b(): Any? {
        val database = source as SQLiteDatabase
        // Returns null and leaves the transaction open; ending it is the caller's job.
        database.beginTransaction()
        return null
    }

    override fun onResult(value: Any?) {
        val viewModel = source as GoogleDriverActivity
        // The value is the delete outcome as a Boolean.
        val flag = value as Boolean

        if (flag) {
            viewModel.showMessage(viewModel.getString(R.string.delete_success))
        } else {
            viewModel.showMessage(viewModel.getString(R.string.delete_fails))
        }
    }

    override fun onFailure(e: Exception) {
        (source as DriveViewModel).loading.postValue(false)
    }

    override fun onSuccess(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = source as (Any?) -> Any?
        callback.invoke(value)
    }
}
