// Stand-in for dkplayer's IjkPlayerFactory (com.dueeeke.videoplayer): the ijkplayer decoder
// choice. Nothing is decoded here.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create(Context context) {
        return new IjkPlayerFactory();
    }
}
