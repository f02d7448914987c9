/*
 * Parcelable holder of one exchangeable game. The constructor reads the fields in exactly the
 * order writeToParcel writes them. If the two drift apart, every later field is read from the
 * wrong bytes. The tag list nests Game_type parcels through Game_type.CREATOR, so Game_type's own
 * read and write order matter here too.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One game whose small accounts can be exchanged for transfer points, with its score (out of 10),
 * type names, player count and tags. Passed to the exchange screen as an intent extra.
 */
public class SwitchGameListBean implements Parcelable {
    private int game_id;
    private String gameName;
    private String icon;
    /**
     * The score is kept as the String received, for example "8.5", so parse it before comparing or
     * sorting.
     */
    private String score;
    private int scoredCount;
    private int playerCount;
    private List<String> gameTypeList;
    private List<Game_type> type;

    protected SwitchGameListBean(Parcel in) {
        game_id = in.readInt();
        gameName = in.readString();
        icon = in.readString();
        score = in.readString();
        scoredCount = in.readInt();
        playerCount = in.readInt();
        gameTypeList = in.createStringArrayList();
        // createTypedArrayList pairs with writeTypedList, and createStringArrayList pairs with
        // writeStringList. A list written as null comes back as null.
        type = in.createTypedArrayList(Game_type.CREATOR);
    }

    /**
     * Android unparcels this type through this field, which is why it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<SwitchGameListBean> CREATOR = new Creator<SwitchGameListBean>() {
        @Override
        public SwitchGameListBean createFromParcel(Parcel in) {
            return new SwitchGameListBean(in);
        }

        @Override
        public SwitchGameListBean[] newArray(int size) {
            return new SwitchGameListBean[size];
        }
    };

    public int getGame_id() {
        return game_id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public String getScore() {
        return score;
    }

    public int getScoredCount() {
        return scoredCount;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public List<Game_type> getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parceled fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_id);
        dest.writeString(gameName);
        dest.writeString(icon);
        dest.writeString(score);
        dest.writeInt(scoredCount);
        dest.writeInt(playerCount);
        dest.writeStringList(gameTypeList);
        dest.writeTypedList(type);
    }
}
