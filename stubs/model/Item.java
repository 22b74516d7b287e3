// Stands in for Google datatransport's TransportContext (not served), under the name the R8-merged
// lambdas of com/applovin/exoplayer2/e/b use: only its type.
package model;

public final class Item {
    private Item() {}
}
