package app.load;

/** Where loaded data came from. */
public enum DataOrigin {
    /** Original source data read back from the disk cache. */
    DATA_DISK_CACHE
}
