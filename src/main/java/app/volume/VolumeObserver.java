/*
 * register reads the music-stream level through VolumeCurve, reports it at once, then subscribes
 * to Settings.System including descendants. Each later onChange re-reads the level and calls the
 * listener only when the level differs from the last value reported. onChange is delivered through
 * the Handler given to the constructor. Callbacks continue until unregister is called.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings and reports the music stream volume whenever it changes.
 */
public final class VolumeObserver extends ContentObserver {

    private final AudioManager audioManager;
    private final VolumeCurve volumeCurve;
    private final VolumeListener listener;
    private final Context context;
    private float lastVolume;

    public VolumeObserver(final Handler handler,
                          final Context context,
                          final VolumeCurve volumeCurve,
                          final VolumeListener listener) {
        super(handler);

        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCurve = volumeCurve;
        this.listener = listener;
    }

    private float readVolumeLevel() {
        final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeCurve.toLevel(volume, maxVolume);
    }

    private boolean hasChanged(final float currentVolume) {
        // This is exact float equality. Any change under Settings.System wakes onChange, even one
        // unrelated to volume, but the listener hears nothing unless toLevel returns a different
        // value.
        return currentVolume != lastVolume;
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void register() {
        // Reading before subscribing sets the baseline, so the first onChange compares against the
        // level just reported and not against the default 0.
        lastVolume = readVolumeLevel();
        notifyListener();

        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
                true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(final boolean selfChange) {
        super.onChange(selfChange);
        final float currentVolume = readVolumeLevel();
        if (hasChanged(currentVolume)) {
            this.lastVolume = currentVolume;
            notifyListener();
        }
    }
}
