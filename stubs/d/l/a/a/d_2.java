// Stand-in for the image cropper's result (shrunk name d.l.a.a.d_2): the cropped picture's URI
// (b) or the error (c), returned as a Parcelable.
package d.l.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {

    /** The cropped picture, null on error. */
    public final Uri b;
    /** The error, null on success. */
    public final Exception c;

    public d_2(Uri uri, Exception error) {
        this.b = uri;
        this.c = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
        dest.writeSerializable(c);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            Exception error = (Exception) in.readSerializable();
            return new d_2(uri, error);
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
