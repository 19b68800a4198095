/*
 * Holds a content Uri and a flag for whether descendant Uris also fire, and compares triggers by
 * both fields so that equal triggers match in hash-based sets.
 */
package app.work

import android.net.Uri

/**
 * A content [uri] trigger, optionally also firing for descendants of the uri.
 */
public class ContentUriTrigger(public val triggerForDescendants: Boolean, public val uri: Uri) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val other = other as ContentUriTrigger
        if (uri != other.uri) {
            return false
        }
        return triggerForDescendants == other.triggerForDescendants
    }

    public override fun hashCode(): Int {
        var result = uri.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        result = 31 * result + if (triggerForDescendants) 1231 else 1237
        return result
    }
}
