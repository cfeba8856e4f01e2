package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named player; parcelled so the player list can travel to GameActivity with the intent.
 */
public class Player implements Parcelable {
    public static final PlayerCreator CREATOR = new PlayerCreator();

    public final String name;

    public Player(String name) {
        this.name = name;
    }

    public Player(Parcel parcel) {
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
