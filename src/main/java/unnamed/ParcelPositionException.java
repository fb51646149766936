/*
 * Runtime exception whose message ends with the parcel's current position and data size.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelPositionException extends RuntimeException {

    public ParcelPositionException(String exceptionMessage, Parcel parcel) {
        // The capacity counts the message, " Parcel: pos=" (13 chars), the position digits, "
        // size=" (6 chars) and the size digits; for example "Bad read Parcel: pos=12 size=40".
        super(new StringBuilder(exceptionMessage.length() + 13 + String.valueOf(parcel.dataPosition()).length() + 6 + String.valueOf(parcel.dataSize()).length())
                .append(exceptionMessage)
                .append(" Parcel: pos=")
                .append(parcel.dataPosition())
                .append(" size=")
                .append(parcel.dataSize())
                .toString());
    }
}
