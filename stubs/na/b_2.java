package na;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the contact picker library's picked contact, returned under
 * "extra_result_selection": b contact id, c display name, d lookup key, e phone number,
 * f phone type, h photo thumbnail Uri (may be null).
 */
public class b_2 implements Parcelable {
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public String h;

    public b_2(String id, String name, String lookupKey, String number, int type, String photo) {
        b = id;
        c = name;
        d = lookupKey;
        e = number;
        f = type;
        h = photo;
    }

    protected b_2(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeInt(f);
        dest.writeString(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
