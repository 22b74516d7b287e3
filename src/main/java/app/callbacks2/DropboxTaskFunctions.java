/*
 * Bundles several unrelated callbacks into one class, and only apply reads the mode. With mode 3,
 * apply joins every BLOB in the first column of a Cursor into one byte array, and any other mode
 * writes the given report through an encoder into bytes. subscribe revokes the Dropbox token and
 * blanks the stored token and user id whatever the mode. accept ignores its value, c reads a JSON
 * object into a filename and contents pair, and e registers three FeatureManager callbacks under a
 * condition.
 */
package app.callbacks2;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.DropboxClientFactory;

import com.dropbox.core.DbxException;

import com.applovin.exoplayer2.d0_2;
import com.facebook.internal.FeatureManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.utils.PrefsUtil;
import s8.k0_2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class DropboxTaskFunctions implements Consumer, SingleOnSubscribe, FeatureManager.Callback, ab.p_2.a_2, te.a_2.a_3, qa.e_2 {
    public final int mode;

    public DropboxTaskFunctions(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 3:
                Cursor cursor = (Cursor) obj;
                qa.b_2 encoding = ab.p_2.h;
                ArrayList arrayList = new ArrayList();
                // i sums the blob lengths so that the result array is allocated once. For example,
                // blobs of 3 and 5 bytes give an 8-byte array.
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                // i2 is the write offset: with the same blobs, the second copy starts at offset 3.
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
            default:
                uf.b_2 report = (uf.b_2) obj;
                report.getClass();
                gf.h_2 encoder = tf.t_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // If the encoder throws IOException, the bytes written so far are returned, which
                // may be none.
                try {
                    encoder.a(byteArrayOutputStream, report);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Both stored values are blanked only if revoking the token does not throw. On that
        // exception, the stack trace is printed and the prefs are left unchanged.
        try {
            // Needs DropboxClientFactory.client to be set. A null client throws
            // NullPointerException, which this catch does not handle.
            DropboxClientFactory.client.auth().tokenRevoke();
            DropboxClientFactory.client = null;
            PrefsUtil.prefs.edit().putString("dropbox token", "").apply();
            PrefsUtil.prefs.edit().putString("dropbox user id", "").apply();
            // Success is signalled only after both preferences are blanked.
            emitter.onSuccess(Boolean.TRUE);
        } catch (DbxException e) {
            // On failure the emitter is never signalled, so the Single stays pending and logout's
            // success consumer does not run.
            e.printStackTrace();
        }
    }

    /**
     * Ignores its value. onEvent uses mode 0 as the success consumer for the upload cancel.
     */
    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        ff.d_2 jsonTransform = te.a_2.a;
        jsonReader.beginObject();
        byte[] bArr = null;
        String str = null;
        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    if (decode == null) {
                        throw new NullPointerException("Null contents");
                    }
                    bArr = decode;
                }
            } else {
                str = jsonReader.nextString();
                if (str == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // The missing names are collected into the message. If neither key is present it reads
        // Missing required properties: filename contents.
        String str2 = str == null ? " filename" : "";
        if (bArr == null) {
            str2 = str2 + " contents";
        }
        if (str2.isEmpty()) {
            return new se.g_2(str, bArr);
        }
        throw new IllegalStateException("Missing required properties:" + str2);
    }

    @Override
    public final void e(boolean z) {
        s8.q_2 instance = s8.q_2.a;
        // Registers the crash, error and ANR report callbacks only when z is true and k0_2.a()
        // returns true.
        if (z) {
            if (k0_2.a()) {
                FeatureManager featureManager = FeatureManager.a;
                FeatureManager.a(new d0_2(1), FeatureManager.Feature.CrashReport);
                FeatureManager.a(new d0_2(2), FeatureManager.Feature.ErrorReport);
                FeatureManager.a(new com.applovin.exoplayer2.e.f.i_2(), FeatureManager.Feature.AnrReport);
            }
        }
    }
}
