// Stand-in for Play services' safe-parcel Creator (shrunk name); type 25 reads AppMetadata.
package B0;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.AppMetadata;

import java.util.ArrayList;

public final class q_2 implements Parcelable.Creator {
    private final int type;

    public q_2(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (type != 25) {
            throw new IllegalArgumentException("Unknown parcelable type " + type);
        }
        String v = null, w = null, x = null, y = null, B = null, F = null, K = null, O = null, P = null;
        String Q = null, R = null, V = null, Y = null, Z = null;
        long z = 0, A = 0, E = 0, G = 0, M = 0, T = 0, X = 0, a0 = 0;
        boolean C = false, D = false, I = false, J = false, S = false;
        int H = 0, U = 0, W = 0, b0 = 0;
        Boolean L = null;
        ArrayList<String> N = null;
        // Only the size is read from the object header here. Play services' SafeParcelReader also
        // checks the header's id and throws when it does not mark a safe-parcel object.
        int end = contentEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = size(parcel, header);
            int next = parcel.dataPosition() + size;
            // Each field is read without checking its declared size. SafeParcelReader's long, int
            // and boolean readers throw when the size is not 8 or 4.
            switch (header & 0xFFFF) {
                case 2: v = parcel.readString(); break;
                case 3: w = parcel.readString(); break;
                case 4: x = parcel.readString(); break;
                case 5: y = parcel.readString(); break;
                case 6: z = parcel.readLong(); break;
                case 7: A = parcel.readLong(); break;
                case 8: B = parcel.readString(); break;
                case 9: C = parcel.readInt() != 0; break;
                case 10: D = parcel.readInt() != 0; break;
                case 11: E = parcel.readLong(); break;
                case 12: F = parcel.readString(); break;
                case 14: G = parcel.readLong(); break;
                case 15: H = parcel.readInt(); break;
                case 16: I = parcel.readInt() != 0; break;
                case 18: J = parcel.readInt() != 0; break;
                case 19: K = parcel.readString(); break;
                case 21: L = parcel.readInt() != 0; break;
                case 22: M = parcel.readLong(); break;
                case 23: N = parcel.createStringArrayList(); break;
                case 24: O = parcel.readString(); break;
                case 25: P = parcel.readString(); break;
                case 26: Q = parcel.readString(); break;
                case 27: R = parcel.readString(); break;
                case 28: S = parcel.readInt() != 0; break;
                case 29: T = parcel.readLong(); break;
                case 30: U = parcel.readInt(); break;
                case 31: V = parcel.readString(); break;
                case 32: W = parcel.readInt(); break;
                case 34: X = parcel.readLong(); break;
                case 35: Y = parcel.readString(); break;
                case 36: Z = parcel.readString(); break;
                case 37: a0 = parcel.readLong(); break;
                case 38: b0 = parcel.readInt(); break;
                default: break;
            }
            parcel.setDataPosition(next);
        }
        // There is no end check here. SafeParcelReader throws when the position after the loop is
        // not exactly the content end.
        return new AppMetadata(v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
                U, V, W, X, Y, Z, a0, b0);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppMetadata[size];
    }

    /** Reads the object's header; returns where its content ends. */
    private static int contentEnd(Parcel parcel) {
        int size = size(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    private static int size(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }
}
