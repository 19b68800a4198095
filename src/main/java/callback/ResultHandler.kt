package callback

import java.io.Serializable

/** Receives the result of a call, plain or with keyed data. */
public interface ResultHandler {
    public fun forward(res: Serializable?)

    /**
     * Keyed variant of forward; both the key and the map may be null.
     */
    public fun forwardWithData(key: String?, value: HashMap<*, *>?)
}
