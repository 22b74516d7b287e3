// Stands in for WhisperLink's registrar store (not served): the data exporters by service id.
package store;

import java.util.HashMap;

public class RegistrarStore {
    public static RegistrarStore instance;
    public final HashMap<String, Object> exporters = new HashMap<>();
}
