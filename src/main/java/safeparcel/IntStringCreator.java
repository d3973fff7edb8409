/*
 * The Creator of the small SafeParcel objects that hold an int (field 1) and a String (field 2):
 * it reads the object's fields, skipping unknown ones, and builds the type from them.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.BiFunction;
import java.util.function.IntFunction;

import static safeparcel.SafeParcelReader.createString;
import static safeparcel.SafeParcelReader.ensureAtEnd;
import static safeparcel.SafeParcelReader.readInt;
import static safeparcel.SafeParcelReader.skipUnknownField;
import static safeparcel.SafeParcelReader.validateObjectHeader;

public final class IntStringCreator<T> implements Parcelable.Creator<T> {
    private final BiFunction<Integer, String, T> constructor;
    private final IntFunction<T[]> arrays;

    public IntStringCreator(BiFunction<Integer, String, T> constructor, IntFunction<T[]> arrays) {
        this.constructor = constructor;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = validateObjectHeader(parcel);
        int value = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1 -> value = readInt(parcel, header);
                case 2 -> text = createString(parcel, header);
                default -> skipUnknownField(parcel, header);
            }
        }
        ensureAtEnd(parcel, end);
        return constructor.apply(value, text);
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
