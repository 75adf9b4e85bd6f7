/*
 * Parcelable bundle of DRM initialization data: an optional name plus an array of SchemeData
 * entries, one per protection scheme identified by UUID. Both classes write fields one by one to a
 * Parcel and rebuild through their CREATOR, so each Parcel constructor must read fields in the
 * same order writeToParcel writes them. The outer class also acts as a Comparator over SchemeData
 * that puts fallback-UUID entries after all others. Equality is value-based, and hash codes are
 * computed lazily and cached.
 */
package drm.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.CommonConstants;
import util.ObjectUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData implements Comparator<DrmInitData.SchemeData>, Parcelable {

  // Parcelable implementation.
  public static final Parcelable.Creator<DrmInitData> CREATOR =
      new Parcelable.Creator<DrmInitData>() {

        @Override
        public DrmInitData createFromParcel(Parcel in) {
          return new DrmInitData(in);
        }

        @Override
        public DrmInitData[] newArray(int size) {
          return new DrmInitData[size];
        }
      };

  /**
   * 0 means not yet computed; a true hash of 0 is simply recomputed on each call. name and schemes
   * are final, so a cached value stays consistent with them.
   */
  public int cachedHash;
  public final String name;
  public final SchemeData[] schemes;

  /**
   * Reads name first and then the typed array, the same order writeToParcel uses.
   */
  public DrmInitData(Parcel in) {
    name = in.readString();
    SchemeData[] typedSchemes = in.createTypedArray(SchemeData.CREATOR);
    ObjectUtils.checkNotNull(typedSchemes);
    schemes = typedSchemes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The class is final, so this getClass test behaves like instanceof.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    DrmInitData other = (DrmInitData) obj;
    // Arrays.equals compares elements in order using SchemeData.equals, so the same schemes in a
    // different order are not equal.
    return ObjectUtils.areEqual(name, other.name) && Arrays.equals(schemes, other.schemes);
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      int result = (name == null ? 0 : name.hashCode());
      // Combines the same two fields that equals compares, keeping hashCode consistent with
      // equals.
      result = 31 * result + Arrays.hashCode(schemes);
      cachedHash = result;
    }
    return cachedHash;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    // Each SchemeData is written through its own writeToParcel with parcelable flags 0, not the
    // flags received here.
    dest.writeTypedArray(schemes, 0);
  }

  // Comparator implementation.

  // Schemes with the fallback UUID sort last.
  @Override
  public int compare(SchemeData first, SchemeData second) {
    // Trace: if first has the fallback UUID and second does not, the result is 1 and first sorts
    // after; if both have it, the result is 0; if only second has it, the result is -1. Otherwise
    // UUID.compareTo decides, which compares the signed most-significant and then
    // least-significant longs.
    return CommonConstants.FALLBACK_UUID.equals(first.uuid) ? (CommonConstants.FALLBACK_UUID.equals(second.uuid) ? 0 : 1)
        : CommonConstants.FALLBACK_UUID.equals(second.uuid) ? -1 : first.uuid.compareTo(second.uuid);
  }

  /** Scheme initialization data. */
  public static final class SchemeData implements Parcelable {

    /**
     * Used both by the outer constructor's createTypedArray and by writeTypedArray round trips.
     */
    public static final Parcelable.Creator<SchemeData> CREATOR =
        new Parcelable.Creator<SchemeData>() {

          @Override
          public SchemeData createFromParcel(Parcel in) {
            return new SchemeData(in);
          }

          @Override
          public SchemeData[] newArray(int size) {
            return new SchemeData[size];
          }
        };

    /** The {@link UUID} of the protection scheme. */
    public final UUID uuid;
    /**
     * The mimeType of {@link #data}.
     */
    public final String mimeType;
    /**
     * The URL of the server to which license requests should be made.
     */
    public final String licenseUrl;
    /**
     * The initialization data.
     */
    public final byte[] data;
    /**
     * Whether secure decryption is required.
     */
    public final boolean requiresSecureDecryption;

    /**
     * Same lazy scheme as the outer class: 0 means not yet computed, and all hashed fields are
     * final.
     */
    public int cachedHash;

    public SchemeData(Parcel in) {
      // Java evaluates arguments left to right, so the most-significant long is read first,
      // matching the write order.
      uuid = new UUID(in.readLong(), in.readLong());
      mimeType = in.readString();
      String readLicenseUrl = in.readString();
      ObjectUtils.checkNotNull(readLicenseUrl);
      licenseUrl = readLicenseUrl;
      // A null array written with writeByteArray reads back as null here.
      data = in.createByteArray();
      // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
      requiresSecureDecryption = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object obj) {
      // instanceof also returns false for null, so no separate null check is needed.
      if (!(obj instanceof SchemeData)) {
        return false;
      }
      if (obj == this) {
        return true;
      }
      SchemeData other = (SchemeData) obj;
      // requiresSecureDecryption takes no part in equality or in hashCode, so two entries that
      // differ only in that flag are equal.
      return ObjectUtils.areEqual(mimeType, other.mimeType)
          && ObjectUtils.areEqual(licenseUrl, other.licenseUrl)
          && ObjectUtils.areEqual(uuid, other.uuid)
          && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
      if (cachedHash == 0) {
        int result = uuid.hashCode();
        result = 31 * result + (mimeType == null ? 0 : mimeType.hashCode());
        // No null test here; the Parcel constructor, the only constructor shown, passes licenseUrl
        // through checkNotNull first.
        result = 31 * result + licenseUrl.hashCode();
        // Arrays.hashCode returns 0 for a null array, so a null data field does not throw.
        result = 31 * result + Arrays.hashCode(data);
        cachedHash = result;
      }
      return cachedHash;
    }

    // Parcelable implementation.

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // A UUID is sent as two longs, most significant first, which the Parcel constructor reads
      // back in the same order.
      dest.writeLong(uuid.getMostSignificantBits());
      dest.writeLong(uuid.getLeastSignificantBits());
      dest.writeString(mimeType);
      dest.writeString(licenseUrl);
      dest.writeByteArray(data);
      // The boolean is stored as a single byte, 1 or 0.
      dest.writeByte((byte) (requiresSecureDecryption ? 1 : 0));
    }

  }
}
