// Stand-in for dkplayer's ExoMediaPlayerFactory (com.dueeeke.videoplayer): the ExoPlayer decoder
// choice. Nothing is decoded here.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {
    public static ExoMediaPlayerFactory create(Context context) {
        return new ExoMediaPlayerFactory();
    }
}
