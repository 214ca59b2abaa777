// Stand-in for ijkplayer's IjkMediaPlayer (no video decoding here): only the option category the app names.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
}
