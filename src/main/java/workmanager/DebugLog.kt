package workmanager

/** The plugin's debug log switch. */
public object DebugLog {
    /**
     * Off until something sets it.
     */
    public var state: Boolean = false
}
