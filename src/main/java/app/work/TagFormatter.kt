package app.work

public object TagFormatter {
    /**
     * The limit applies before the prefix, so results reach up to 23 characters.
     */
    private const val MAX_TAG_LENGTH = 20

    /** "WM-" followed by [tag], cut to its first 20 characters when longer. */
    public fun tagWithPrefix(tag: String): String =
        "WM-" + if (tag.length > MAX_TAG_LENGTH) tag.substring(0, MAX_TAG_LENGTH) else tag
}
