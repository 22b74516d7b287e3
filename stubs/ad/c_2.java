// Stands in for an SDK's R8-named success callback (ad.c_2, not served), which the merged
// app.ui.callbacks.ResultCallback and app.callbacks.MultiCallback implement.
package ad;

public interface c_2<T> {
    void onSuccess(T value);
}
