/*
 * Parcelable creator for Player: it rebuilds one player through the Player parcel constructor and
 * allocates empty arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerCreator implements Parcelable.Creator<Player> {
    @Override
    public Player createFromParcel(Parcel parcel) {
        return new Player(parcel);
    }

    @Override
    public Player[] newArray(int size) {
        return new Player[size];
    }
}
