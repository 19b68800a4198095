// Stand-in for ExoPlayer's Consumer (shrunk name).
package E0;

public interface c_2 {
    void accept(Object value);
}
