package app.records;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

public final class RecordRegistry extends GenericJson {

  // Hands the record class to g_2.h when this class is loaded.
  static {
    // This runs once, on first initialization of RecordRegistry, not on each instance.
    Data.nullOf(Record.class);
  }

  @Override
  public final GenericJson clone() {
    return (RecordRegistry) super.clone();
  }

  @Override
  public final GenericJson set(String str, Object obj) {
    super.set(str, obj);
    return this;
  }
}
