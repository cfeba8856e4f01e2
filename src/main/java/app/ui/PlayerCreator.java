package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Player objects from the parcel sent with the game intent.
 */
public final class PlayerCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Player(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Player[size];
    }
}
