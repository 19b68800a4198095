/*
 * Holds a fixed set of app and measurement values and writes them into a Parcel as numbered fields
 * inside one header frame. The first constructor normalizes its input, while the second copies
 * every argument as it is. writeToParcel's field ids and sizes must stay in step with whatever
 * reads the parcel back.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends A3.a_2 {
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel; it is
     * built from B0.q_2 with the argument 25.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new B0.q_2(25);

    public final String v;
    public final String w;
    public final String x;
    public final String y;
    public final long z;
    public final long A;
    public final String B;
    public final boolean C;
    public final boolean D;
    public final long E;
    public final String F;
    public final long G;
    public final int H;
    public final boolean I;
    public final boolean J;
    public final String K;
    /**
     * L is the only boxed Boolean, so it has a third state, null, which writeToParcel expresses by
     * leaving out field 21.
     */
    public final Boolean L;
    public final long M;
    /**
     * N is serialized with writeStringList, so it is expected to hold strings.
     */
    public final List N;
    public final String O;
    public final String P;
    public final String Q;
    public final String R;
    public final boolean S;
    public final long T;
    public final int U;
    public final String V;
    public final int W;
    public final long X;
    public final String Y;
    public final String Z;
    public final long a0;
    public final int b0;

    // v must not be empty; an empty w is stored as null.
    public AppMetadata(String v, String w, String x, long E, String y, long z, long A,
                       String B, boolean C, boolean D, String F, long G, int H, boolean I,
                       boolean J, String K, Boolean L, long M, List N, String O,
                       String P, String Q, String R, boolean S, long T,
                       int U, String V, int W, long X, String Y, String Z,
                       long a0, int b0) {
        z3.A_2.d(v);
        this.v = v;
        this.w = TextUtils.isEmpty(w) ? null : w;
        this.x = x;
        // The two constructors order their parameters differently: here E comes fourth, right
        // after x, while the other constructor takes it after D.
        this.E = E;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the outer frame with id 20293 and keeps its start position, which the closing G
        // call needs, so every field write must stay between the two.
        int headerStart = G3.a_2.E(parcel, 20293);
        G3.a_2.B(parcel, 2, this.v);
        G3.a_2.B(parcel, 3, this.w);
        G3.a_2.B(parcel, 4, this.x);
        G3.a_2.B(parcel, 5, this.y);
        // Each fixed-size field gets an H header with its id and byte count: 8 before a writeLong,
        // 4 before a writeInt, with booleans sent as 1 or 0.
        G3.a_2.H(parcel, 6, 8);
        parcel.writeLong(this.z);
        G3.a_2.H(parcel, 7, 8);
        parcel.writeLong(this.A);
        G3.a_2.B(parcel, 8, this.B);
        G3.a_2.H(parcel, 9, 4);
        parcel.writeInt(this.C ? 1 : 0);
        G3.a_2.H(parcel, 10, 4);
        parcel.writeInt(this.D ? 1 : 0);
        // Ids do not follow declaration order: E goes out as id 11 after D, and ids 13, 17, 20 and
        // 33 are never written.
        G3.a_2.H(parcel, 11, 8);
        parcel.writeLong(this.E);
        G3.a_2.B(parcel, 12, this.F);
        G3.a_2.H(parcel, 14, 8);
        parcel.writeLong(this.G);
        G3.a_2.H(parcel, 15, 4);
        parcel.writeInt(this.H);
        G3.a_2.H(parcel, 16, 4);
        parcel.writeInt(this.I ? 1 : 0);
        G3.a_2.H(parcel, 18, 4);
        parcel.writeInt(this.J ? 1 : 0);
        G3.a_2.B(parcel, 19, this.K);
        if (this.L != null) {
            G3.a_2.H(parcel, 21, 4);
            parcel.writeInt(this.L ? 1 : 0);
        }
        G3.a_2.H(parcel, 22, 8);
        parcel.writeLong(this.M);
        // A null N leaves field 23 out. A non-null list, even an empty one, gets its own E and G
        // frame because its byte length depends on the strings.
        if (this.N != null) {
            int listStart = G3.a_2.E(parcel, 23);
            parcel.writeStringList(this.N);
            G3.a_2.G(parcel, listStart);
        }
        G3.a_2.B(parcel, 24, this.O);
        G3.a_2.B(parcel, 25, this.P);
        G3.a_2.B(parcel, 26, this.Q);
        G3.a_2.B(parcel, 27, this.R);
        G3.a_2.H(parcel, 28, 4);
        parcel.writeInt(this.S ? 1 : 0);
        G3.a_2.H(parcel, 29, 8);
        parcel.writeLong(this.T);
        G3.a_2.H(parcel, 30, 4);
        parcel.writeInt(this.U);
        G3.a_2.B(parcel, 31, this.V);
        G3.a_2.H(parcel, 32, 4);
        parcel.writeInt(this.W);
        G3.a_2.H(parcel, 34, 8);
        parcel.writeLong(this.X);
        G3.a_2.B(parcel, 35, this.Y);
        G3.a_2.B(parcel, 36, this.Z);
        G3.a_2.H(parcel, 37, 8);
        parcel.writeLong(this.a0);
        G3.a_2.H(parcel, 38, 4);
        parcel.writeInt(this.b0);
        // Must come last, since anything written after it would fall outside the frame.
        G3.a_2.G(parcel, headerStart);
    }

    // Assigns all values as given, without checks.
    public AppMetadata(String v, String w, String x, String y, long z, long A, String B,
                       boolean C, boolean D, long E, String F, long G, int H, boolean I,
                       boolean J, String K, Boolean L, long M, ArrayList N, String O,
                       String P, String Q, String R, boolean S, long T,
                       int U, String V, int W, long X, String Y, String Z,
                       long a0, int b0) {
        // Here an empty w stays an empty string rather than becoming null.
        this.v = v;
        this.w = w;
        this.x = x;
        this.E = E;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
    }
}
