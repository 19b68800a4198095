// Stand-in for an outside interface (shrunk name), a type only.
package b1;

public interface c_2 {
}
