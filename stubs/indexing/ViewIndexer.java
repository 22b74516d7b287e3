// Stands in for the Facebook SDK's view indexer (not served; invented name): only its log tag.
package indexing;

public final class ViewIndexer {
    public static final String TAG = "ViewIndexer";

    private ViewIndexer() {}
}
