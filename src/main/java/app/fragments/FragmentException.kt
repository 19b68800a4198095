package app.fragments

import androidx.fragment.app.Fragment

/**
 * Exception that refers to the [fragment] it concerns.
 */
public abstract class FragmentException(public val fragment : Fragment, message: String?) : RuntimeException(message)
