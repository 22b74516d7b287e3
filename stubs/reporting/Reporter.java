// Stands in for an SDK's reporter (not served; R8-renamed), under the name the R8-merged lambdas of
// com/applovin/exoplayer2/m use: report sends nothing.
package reporting;

public final class Reporter {
    private Reporter() {}

    public static void report(Reporter reporter, String message) {}
}
