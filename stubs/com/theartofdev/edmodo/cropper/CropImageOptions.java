/*
 * Stand-in for CropImageOptions of Android-Image-Cropper (not served here): the aspect ratio to
 * crop to (when fixed) and the JPEG quality of the output, with the library's defaults.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public boolean fixAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int outputCompressQuality = 90;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        outputCompressQuality = in.readInt();
    }

    /** Throws IllegalArgumentException when a value is out of range. */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality outside 0-100.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(outputCompressQuality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
