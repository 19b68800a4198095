// Stand-in for SupportSQLiteProgram (shrunk name), a type only.
package e2;

public interface d_2 {
}
