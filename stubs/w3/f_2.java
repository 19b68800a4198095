// Stand-in for Play services availability (shrunk name), a type only.
package w3;

public interface f_2 {
}
