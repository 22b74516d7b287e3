package app.records;

import nd.a_2;
import pd.g_2;
import pd.k;

public final class RecordGroup extends a_2 {

  // Hands the nested record classes to g_2.h when this class is loaded.
  static {
    // Both nested classes are passed to g_2.h once, in this order, on first initialization of
    // RecordGroup. They are not passed when only a nested class is loaded.
    g_2.h(FirstRecord.class);
    g_2.h(SecondRecord.class);
  }

  @Override
  public final a_2 e_5() {
    return (RecordGroup) super.e_5();
  }

  @Override
  public final a_2 f(Object obj, String str) {
    super.f(obj, str);
    return this;
  }

  @Override
  public final k b_6() {
    return (RecordGroup) super.e_5();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // The cast throws ClassCastException unless super.e_5 returns a RecordGroup instance.
    return (RecordGroup) super.e_5();
  }

  @Override
  public final void d(Object obj, String str) {
    super.f(obj, str);
  }

  public static final class FirstRecord extends a_2 {

    @Override
    public final a_2 e_5() {
      // Each nested class repeats the outer pattern. e_5, b_6 and clone return the same cast
      // result of super.e_5.
      return (FirstRecord) super.e_5();
    }

    @Override
    public final a_2 f(Object obj, String str) {
      super.f(obj, str);
      return this;
    }

    @Override
    public final k b_6() {
      return (FirstRecord) super.e_5();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
      return (FirstRecord) super.e_5();
    }

    @Override
    public final void d(Object obj, String str) {
      super.f(obj, str);
    }
  }


  public static final class SecondRecord extends a_2 {

    @Override
    public final a_2 e_5() {
      return (SecondRecord) super.e_5();
    }

    @Override
    public final a_2 f(Object obj, String str) {
      super.f(obj, str);
      return this;
    }

    @Override
    public final k b_6() {
      return (SecondRecord) super.e_5();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
      return (SecondRecord) super.e_5();
    }

    @Override
    public final void d(Object obj, String str) {
      // Delegates to f and drops its return value.
      super.f(obj, str);
    }
  }
}
