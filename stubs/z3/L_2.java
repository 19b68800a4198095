// Stand-in for a Play services client type (shrunk name), a type only.
package z3;

public interface L_2 {
}
