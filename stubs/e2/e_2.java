// Stand-in for SupportSQLiteQuery (shrunk name).
package e2;

public interface e_2 {
    String f();

    void b(d_2 program);
}
