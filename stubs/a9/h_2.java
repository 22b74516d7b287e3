// Stands in for the Facebook SDK's FileDownloadTask (R8 name a9.h_2, not served): its callback, which
// app.ui.callbacks.ResultCallback's merged model-loading branch implements.
package a9;

public final class h_2 {
    public interface a_2 {
        void a(java.io.File file);
    }
}
