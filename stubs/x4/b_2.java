package x4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the image picker library's picked media item: the MediaStore id, display name and
 * file path (e) of one image or video, handed back under "selectedImages".
 */
public class b_2 implements Parcelable {
    public long a;
    public String b;
    public String e;

    public b_2(long id, String name, String path) {
        a = id;
        b = name;
        e = path;
    }

    protected b_2(Parcel in) {
        a = in.readLong();
        b = in.readString();
        e = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeString(b);
        dest.writeString(e);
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
