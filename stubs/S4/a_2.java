// Stand-in for the payment result callback (shrunk name) that the app hands in.
package S4;

import java.util.Map;

public interface a_2 {
    /** The payment failed. */
    void a(String message, Map<String, String> response);

    /** The payment succeeded. */
    void b(Map<String, String> response);
}
