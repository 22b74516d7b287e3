// Stands in for the Facebook SDK's InstrumentUtility (not served): saves a report file; writes nothing here.
package storage;

public final class ReportStorage {
    public static void write(String fileName, String content) {
    }
}
