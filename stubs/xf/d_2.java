// Stands in for Firebase Remote Config's ConfigCacheClient (R8 name xf.d_2, not served): the
// storage client it saves through.
package xf;

public final class d_2 {
    public i_2 b;
}
