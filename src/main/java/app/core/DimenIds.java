package app.core;

/**
 * Public, static and not final; any code can reassign these ids.
 */
public final class DimenIds {
    public static int dimenA = 2131951624;
    public static int dimenB = 2131951629;
    public static int dimenC = 2131951638;

    /**
     * The songs MusicPlaybackManager plays: the raw resources numbered dimenA, dimenB and dimenC.
     */
    public static int firstSong = R.raw.song1;
    public static int secondSong = R.raw.song2;
    public static int thirdSong = R.raw.song3;
}
