package g1;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the ad SDK's safe-parcel helpers. An object is written as a header field that
 * holds every other field. Each field starts with an int header: the low 16 bits hold the field
 * id, the high 16 bits the data size, or 0xFFFF when an int with the size follows.
 */
public final class y_2 {
    public static final int OBJECT_ID = 0x5350;
    public static final int LONG_SIZE = 0xFFFF0000;

    /** Returns the reference, or throws a NullPointerException with the message when it is null. */
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Starts an object; returns the position to pass to o(Parcel, int). */
    public static int a(Parcel out) {
        return beginField(out, OBJECT_ID);
    }

    /** Ends the object or field started at start by writing its size into its header. */
    public static void o(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void a(Parcel out, int id, boolean value) {
        out.writeInt(id | (4 << 16));
        out.writeInt(value ? 1 : 0);
    }

    /** A null binder is written as an empty field when writeNull is set, else not at all. */
    public static void a(Parcel out, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                out.writeInt(id);
            }
            return;
        }
        int start = beginField(out, id);
        out.writeStrongBinder(binder);
        o(out, start);
    }

    public static int beginField(Parcel out, int id) {
        out.writeInt(LONG_SIZE | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Reads the object header; returns the position where the object's fields end. */
    public static int b(Parcel in) {
        int header = in.readInt();
        int size = size(in, header);
        int start = in.dataPosition();
        if ((header & 0xFFFF) != OBJECT_ID) {
            throw new BadParcelableException("Not an object header: 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (size < 0 || end > in.dataSize()) {
            throw new BadParcelableException("An object of " + size + " bytes at " + start + " passes the parcel's end");
        }
        return end;
    }

    public static int size(Parcel in, int header) {
        return (header & LONG_SIZE) == LONG_SIZE ? in.readInt() : header >>> 16;
    }

    /** Skips a field whose id is not known. */
    public static void m(Parcel in, int header) {
        int size = size(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static boolean g(Parcel in, int header) {
        int size = size(in, header);
        if (size != 4) {
            throw new BadParcelableException("A boolean field holds 4 bytes, not " + size);
        }
        return in.readInt() != 0;
    }

    /** Reads a binder field; an empty field is a null binder. */
    public static IBinder i(Parcel in, int header) {
        int size = size(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        IBinder binder = in.readStrongBinder();
        in.setDataPosition(start + size);
        return binder;
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void f(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Reading stopped at " + in.dataPosition() + ", not at the object's end " + end);
        }
    }
}
