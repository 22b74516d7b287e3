// Stands in for Play Core 1.x's task failure listener (not served; R8-named package ad), which the merged
// com.google.gson.internal.b_2 implements for the asset packs' sync.
package ad;

public interface FailureCallback {
    void onFailure(Exception exception);
}
