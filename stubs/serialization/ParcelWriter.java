// Stand-in for play-services' SafeParcelWriter (renamed): field headers (id in the low 16 bits, 0xFFFF above it, then the size) and a bundle field.
package serialization;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelWriter {
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        return begin(parcel, id);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finish(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) return;
        int start = begin(parcel, id);
        parcel.writeBundle(bundle);
        finish(parcel, start);
    }
}
