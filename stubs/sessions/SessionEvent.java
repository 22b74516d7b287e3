// Stands in for Firebase Sessions' (not served) session event: types only.
package sessions;

public final class SessionEvent {}
