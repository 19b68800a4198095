/*
 * Holds one shared InputMerger tag string, built once by TagFormatter.tagWithPrefix.
 */
package app.work

public object InputMergerTag {
    @JvmField
    public val TAG: String = TagFormatter.tagWithPrefix("InputMerger")
}
