package enums

public object EnumParser {
    private val NETWORK_TYPES =
        listOf("NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING", "METERED", "TEMPORARILY_UNMETERED")

    /** The network type's ordinal + 1 (0 stands for none); an unknown name throws IllegalArgumentException. */
    public fun parseNetworkType(name: String): Int {
        // Matches exactly and is case-sensitive; the list order must follow the enum's declaration
        // order.
        val index = NETWORK_TYPES.indexOf(name)
        require(index >= 0) { "No enum constant androidx.work.NetworkType.$name" }
        // Shifted up so 0 can mean none, for example "CONNECTED" at index 1 gives 2.
        return index + 1
    }
}
