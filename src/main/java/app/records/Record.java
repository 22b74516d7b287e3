package app.records;

import java.util.List;

import nd.a_2;
import pd.k;
import pd.m_2;

public final class Record extends a_2 {
    @m_2
    public String title;
    @m_2
    public String summary;
    @m_2
    public List<String> tags;

    @Override
    public final a_2 e_5() {
        // The cast throws ClassCastException unless super.e_5 returns a Record, so e_5, b_6 and
        // clone all yield the same Record copy.
        return (Record) super.e_5();
    }

    @Override
    public final a_2 f(Object obj, String str) {
        super.f(obj, str);
        return this;
    }

    @Override
    public final k b_6() {
        return (Record) super.e_5();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (Record) super.e_5();
    }

    @Override
    public final void d(Object obj, String str) {
        // Same effect as f, with the returned object discarded.
        super.f(obj, str);
    }
}
