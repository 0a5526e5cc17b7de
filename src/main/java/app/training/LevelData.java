/*
 * Record for one training level, holding its name, completion flag, counter and set values, that
 * can travel in a Parcel. writeToParcel and LevelDataCreator must use the same field order:
 * string, int flag, int, int array. equals, hashCode and toString all cover all four fields.
 */
package app.training;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class LevelData implements Parcelable {
    public final String levelName;
    public final boolean isComplete;
    public final int counter;
    /**
     * Read by LevelAdapter, which expects at least five entries. The array is kept as passed in,
     * not copied.
     */
    public final int[] cycleArray;

    public LevelData(String levelName,  boolean isComplete, int counter,int[] cycleArray) {
        Intrinsics.checkParameterIsNotNull(levelName, "levelName");
        Intrinsics.checkParameterIsNotNull(cycleArray, "cycleArray");
        this.levelName = levelName;
        this.isComplete = isComplete;
        this.counter = counter;
        this.cycleArray = cycleArray;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.levelName);
        // Parcel has no boolean writer here, so the flag goes as 1 or 0 and is read back as
        // readInt() != 0.
        parcel.writeInt(this.isComplete ? 1 : 0);
        parcel.writeInt(this.counter);
        // writeIntArray writes the length and then the values, which createIntArray reads back in
        // that order.
        parcel.writeIntArray(this.cycleArray);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data contains no file descriptors.
        return 0;
    }

    public final String getLevelName() {
        return this.levelName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LevelData) {
                LevelData that = (LevelData)other;
                if (Intrinsics.areEqual(this.levelName, that.levelName) && (this.isComplete == that.isComplete) && (this.counter == that.counter)) {
                    if (Intrinsics.areEqual(this.cycleArray, that.cycleArray)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String levelName = this.levelName;
        // Example with a name hash h, isComplete false and counter 2: ((h*31 + 0)*31 + 2)*31 plus
        // the array hash.
        int result = levelName != null ? levelName.hashCode() : 0;
        result *= 31;
        int completeHash = this.isComplete ? 1 : 0;
        result = (result + completeHash) * 31;
        result = (result + Integer.hashCode(this.counter)) * 31;
        int[] cycleArray = this.cycleArray;
        // Arrays.hashCode hashes by contents, so the same values in another array give the same
        // number.
        return result + (cycleArray != null ? Arrays.hashCode(cycleArray) : 0);
    }


    @Override
    public String toString() {
        return "LevelData(levelName=" + this.levelName + ", isComplete=" + this.isComplete + ", counter=" + this.counter + ", cycleArray=" + Arrays.toString(this.cycleArray) + ")";
    }

    public static final class LevelDataCreator implements Creator {
        @Override
        public LevelData createFromParcel( Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the four reads happen in the order
            // writeToParcel wrote them.
            return new LevelData(in.readString(), in.readInt() != 0, in.readInt(), in.createIntArray());
        }

        @Override
        public LevelData[] newArray(int size) {
            return new LevelData[size];
        }
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a LevelData from a
     * Parcel.
     */
    public static final Creator CREATOR = new LevelDataCreator();
}
