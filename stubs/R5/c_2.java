// Stand-in for OkHttp's CacheRequest (shrunk name).
package R5;

public interface c_2 {
    void abort();
}
