/*
 * Models a JSON object for the Google HTTP client's GenericJson mapping, with two nested
 * GenericJson types built the same way: clone casts the superclass copy to the declaring class,
 * and set returns the receiver for chaining.
 */
package app.records;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

public final class RecordGroup extends GenericJson {

  // Hands the nested record classes to g_2.h when this class is loaded.
  static {
    // Data.nullOf yields the library's null marker for a class; only the call's effect at load
    // time matters, as its result is discarded.
    Data.nullOf(FirstRecord.class);
    Data.nullOf(SecondRecord.class);
  }

  @Override
  public final GenericJson clone() {
    return (RecordGroup) super.clone();
  }

  @Override
  public final GenericJson set(String str, Object obj) {
    super.set(str, obj);
    return this;
  }

  public static final class FirstRecord extends GenericJson {

    @Override
    public final GenericJson clone() {
      // Each nested class repeats the outer pattern.
      return (FirstRecord) super.clone();
    }

    @Override
    public final GenericJson set(String str, Object obj) {
      super.set(str, obj);
      return this;
    }
  }


  public static final class SecondRecord extends GenericJson {

    @Override
    public final GenericJson clone() {
      return (SecondRecord) super.clone();
    }

    @Override
    public final GenericJson set(String str, Object obj) {
      super.set(str, obj);
      return this;
    }
  }
}
