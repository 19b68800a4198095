// Stand-in for okio's BufferedSource (shrunk name).
package e6;

public interface k_2 extends K_2 {
}
