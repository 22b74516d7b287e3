// Stands in for Firebase Sessions' (not served) event logger over datatransport: it logs nothing.
package sessions;

public final class SessionEventLogger {}
