package app.records;

import nd.a_2;
import pd.g_2;
import pd.k;

public final class RecordRegistry extends a_2 {

  // Hands the record class to g_2.h when this class is loaded.
  static {
    // This runs once, on first initialization of RecordRegistry, not on each instance.
    g_2.h(Record.class);
  }

  @Override
  public final a_2 e_5() {
    return (RecordRegistry) super.e_5();
  }

  @Override
  public final a_2 f(Object obj, String str) {
    super.f(obj, str);
    return this;
  }

  @Override
  public final k b_6() {
    return (RecordRegistry) super.e_5();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // clone never calls Object.clone, so CloneNotSupportedException is never thrown here.
    return (RecordRegistry) super.e_5();
  }

  @Override
  public final void d(Object obj, String str) {
    super.f(obj, str);
  }
}
