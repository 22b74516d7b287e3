// Stands in for the Facebook SDK's instrument report (InstrumentData, not served): an error report
// read from a message; it holds none, so nothing is written.
package reports;

public final class ErrorReport {
    public final String message = null;
    public final Long timestamp = null;
    public final String fileName = null;

    public ErrorReport(String message) {
    }
}
