// Stand-in for the image cropper's options (shrunk name d.l.a.a.f_2): the aspect ratio m:n and
// whether it is fixed (l), passed to CropImageActivity as a Parcelable.
package d.l.a.a;

import android.os.Parcel;
import android.os.Parcelable;

public class f_2 implements Parcelable {

    /** Aspect ratio X. */
    public int m = 1;
    /** Aspect ratio Y. */
    public int n = 1;
    /** Whether the crop is held to m:n. */
    public boolean l;

    public f_2() {
    }

    /** Validates the options: the aspect ratio values must be above 0. */
    public void a() {
        // Only the aspect ratio is checked here, whereas the cropper's own validation also checks
        // its other settings, such as zoom and border sizes.
        if (m <= 0 || n <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(m);
        dest.writeInt(n);
        dest.writeInt(l ? 1 : 0);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            options.m = in.readInt();
            options.n = in.readInt();
            options.l = in.readInt() != 0;
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
