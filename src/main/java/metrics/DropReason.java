package metrics;

/** Why events were dropped; stored as the ordinal. */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD
}
