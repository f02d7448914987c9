// Stand-in for dkplayer's player factory (com.dueeeke.videoplayer): names the decoder a VideoView
// would use. Nothing is decoded here.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
