package com.quasanex.app.huov7.smallaccountrecycle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag of a game; only tags with listorder 1, 4 or 5 are shown. Part of SwitchGameListBean,
 * which is passed as an intent extra.
 */
public class Game_type implements Parcelable {
    private String name;
    private int listorder;

    /**
     * Reads must follow writeToParcel's order, name then listorder. Changing one side alone makes
     * the other misread the parcel.
     */
    protected Game_type(Parcel in) {
        name = in.readString();
        listorder = in.readInt();
    }

    public static final Creator<Game_type> CREATOR = new Creator<Game_type>() {
        @Override
        public Game_type createFromParcel(Parcel in) {
            return new Game_type(in);
        }

        @Override
        public Game_type[] newArray(int size) {
            return new Game_type[size];
        }
    };

    /** The tag text, shown by GameTypeAdapter. */
    public String getName() {
        return name;
    }

    public int getListorder() {
        return listorder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(listorder);
    }
}
