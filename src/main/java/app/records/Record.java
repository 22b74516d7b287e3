package app.records;

import java.util.List;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class Record extends GenericJson {
    @Key
    public String title;
    @Key
    public String summary;
    @Key
    public List<String> tags;
    // The file's id, size in bytes (none for a folder) and last change, as the file list shows them
    @Key
    public String id;
    @Key
    public Long size;
    @Key
    public DateTime modifiedTime;

    @Override
    public final GenericJson clone() {
        // The cast throws ClassCastException unless super.clone returns a Record.
        return (Record) super.clone();
    }

    @Override
    public final GenericJson set(String str, Object obj) {
        super.set(str, obj);
        return this;
    }
}
