package messages;

/** Posted when the user stops the running transfers (asked before leaving or signing out). */
public final class CancelTransferEvent {
}
