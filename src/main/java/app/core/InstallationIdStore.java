/*
 * Keeps a byte-array installation id in a file under the no-backup files directory, encrypted with
 * a key-store key when one exists. ensureInitialized must run first: it creates the ObjectFile
 * that both encryptAndSave and decryptPayload use. encryptAndSave stores a Payload holding either
 * ciphertext plus IV or the plain input with an empty IV, and decryptPayload reverses this.
 * byteSerializer passes the byte array through unchanged on both sides.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import enums.StatusCodes;
import storage.ObjectFile;
import util.Strings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

public final class InstallationIdStore {
    public KeyStoreHolder keyStoreHolder;
    public byte[] cachedPayload;
    public ObjectFile fileStore;
    /**
     * Wraps a ContextFileSerializer, so byte arrays are written and read as raw bytes.
     */
    public final ObservableValue<byte[]> byteSerializer;

    public InstallationIdStore() {
        super();
        this.keyStoreHolder = null;
        this.cachedPayload = null;
        this.fileStore = null;
        this.byteSerializer = new ObservableValue<byte[]>(new ContextFileSerializer());
    }

    /**
     * Builds the path from the no-backup files directory, a hidden subdirectory and the name
     * installationNum. It needs ContextFileSerializer.appContext to be set.
     */
    public static File getInstallationFile() {
        Context context;
        File noBackupFilesDir;
        context = ContextFileSerializer.getContext();
        noBackupFilesDir = context.getNoBackupFilesDir();
        StringBuilder nameBuilder = new StringBuilder().append(noBackupFilesDir.getPath());
        String separator = File.separator;
        String big = Strings.appendParts(nameBuilder, separator, ".flurryNoBackup");
        String dirName = new File(big).getPath() + separator + "installationNum";

        return new File(dirName);
    }

    public final void ensureInitialized() {
        // The null check makes the setup run once per instance.
        if (this.fileStore == null) {
            File dataFile = getInstallationFile();
            ObjectFile store = new ObjectFile(dataFile, "installationNum", 1, new InstallationSerializerFactory());
            fileStore = store;
            // Stored data that can be read back is written again with a fresh IV
            Key key = getSecretKey();
            byte[] data = this.decryptPayload(key);
            if (data != null) {
                File f = getInstallationFile();
                FileUtils.prepare(f);
                this.encryptAndSave(data);
            }
        }
    }

    public final void encryptAndSave(byte[] input) {
        try {
            File f = getInstallationFile();
            FileUtils.prepare(f);
            SecureRandom random = new SecureRandom();
            // A new random 16-byte IV is made on every save and stored beside the ciphertext.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            IvParameterSpec params = new IvParameterSpec(iv);
            ObservableValue<byte[]> serializer = this.byteSerializer;
            Key keyObj = getSecretKey();
            byte[] data = null;
            // Without input or key, data stays null and the plaintext branch below is used.
            if (input != null && keyObj != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                serializer.serializer.serialize(outputStream, input);
                byte[] serialized = outputStream.toByteArray();
                try {
                    Cipher instance = Cipher.getInstance(android.support.v4.media.a_2.b(2));
                    // Mode 1 is Cipher.ENCRYPT_MODE.
                    instance.init(1, keyObj, params);
                    data = instance.doFinal(serialized);
                } catch (InvalidKeyException|InvalidAlgorithmParameterException|BadPaddingException|
                        IllegalBlockSizeException|NoSuchAlgorithmException|NoSuchPaddingException ex) {
                    ex.getMessage();
                }
            }
            Payload payload;
            // A true flag marks the payload as encrypted; decryptPayload reads it back as
            // compressed, takes the ciphertext from header and the IV from payload.
            if (data != null) {
                int cipherCode = StatusCodes.code(2);
                payload = new Payload(cipherCode, true, data, iv);
            } else {
                // When the key is missing or encryption fails, the input is stored as it is, with
                // the flag false and an empty IV.
                byte[] emptyIv = new byte[0];
                int cipherCode = StatusCodes.code(2);
                payload = new Payload(cipherCode, false, input, emptyIv);
            }
            fileStore.write(payload);
        } catch (Throwable throwable) {
            throwable.getMessage();
            Log.getStackTraceString(throwable);
        }
    }

    /**
     * Returns the stored id, or null when no file, no key, or a failed read or decryption leaves
     * nothing; unencrypted payloads return their stored bytes directly.
     */
    public final byte[] decryptPayload(Key keyObj) {
        byte[] result = null;
        try {
            Payload container = (Payload) this.fileStore.read();
            if (container != null) {
                if (container.compressed) {
                    byte[] iv = container.payload;
                    byte[] bytes = container.header;
                    int cipherType = container.statusCode;

                    // Falls back to the first cipher when the stored code is unknown
                    int matchedType = 1;
                    int[] validEncryptionTypes = StatusCodes.codes(3);
                    for (int type : validEncryptionTypes) {
                        if (StatusCodes.code(type) == cipherType) {
                            matchedType = type;
                            break;
                        }
                    }
                    if (iv != null && bytes != null) {
                        ObservableValue<byte[]> serializer = this.byteSerializer;
                        IvParameterSpec spec = new IvParameterSpec(iv);
                        Object data = null;
                        if (keyObj != null) {
                            try {
                                Cipher cipher = Cipher.getInstance(android.support.v4.media.a_2.b(matchedType));
                                // Mode 2 is Cipher.DECRYPT_MODE.
                                cipher.init(2, keyObj, spec);
                                byte[] decrypted = cipher.doFinal(bytes);
                                ByteArrayInputStream deserializationStream = new ByteArrayInputStream(decrypted);
                                data = serializer.serializer.deserialize(deserializationStream);
                            } catch (InvalidKeyException|InvalidAlgorithmParameterException|BadPaddingException|
                                    IllegalBlockSizeException|NoSuchAlgorithmException|NoSuchPaddingException ex) {
                                ex.getMessage();
                            }
                        }
                        // A null key or a cipher error leaves data null, so null is returned.
                        result = (byte[]) data;
                    }
                    return result;
                }
                result = container.header;
            }
        } catch (Throwable throwable) {
        }
        return result;
    }

    /**
     * Creates the KeyStoreHolder lazily and looks up the fixed alias with no password; returns
     * null when there is no key store, the alias is absent or the lookup throws.
     */
    public final Key getSecretKey() {
        if (this.keyStoreHolder == null) {
            this.keyStoreHolder = new KeyStoreHolder();
        }
        KeyStore keyStore = this.keyStoreHolder.keyStore;
        Key secretKey = null;
        if (keyStore != null) {
            try {
                secretKey = keyStore.getKey("fl.install.id.sec.key", null);
            } catch (KeyStoreException | UnrecoverableKeyException | NoSuchAlgorithmException ex) {
            }
        }
        return secretKey;
    }
}
