// Stand-in for Play services' SafeParcelWriter (shrunk name). A field is an int header, the id in
// its low 16 bits and the size in its high 16 bits; 0xFFFF there means the size follows as an int.
package G3;

import android.os.Parcel;

public final class a_2 {
    private a_2() {
    }

    /** Opens a field of varying length; returns where its content starts. */
    public static int E(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field that E opened at start. */
    public static void G(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a string field; nothing for null. */
    public static void B(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = E(parcel, id);
        parcel.writeString(value);
        G(parcel, start);
    }

    /** Writes the header of a field of a fixed size. */
    public static void H(Parcel parcel, int id, int size) {
        // Unlike SafeParcelWriter, a size of 0xFFFF or more gets no following int.
        parcel.writeInt(size << 16 | id);
    }
}
