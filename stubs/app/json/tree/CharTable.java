// Stands in for kotlinx-serialization-json's character table (not served; an internal with no public
// name): the token class of each char below '~', all 0 here.
package app.json.tree;

public final class CharTable {
    public static final byte[] table = new byte[126];

    private CharTable() {}
}
