// Stands in for the Facebook SDK's on-device model rules (not served; invented name): only the type is used.
package segments;

public final class Part {
    private Part() {}
}
