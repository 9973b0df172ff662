// Stands in for the j2droid engine's music factory (short name f.a; no readable twin).
package org.j2droid.f;

import android.content.Context;
import android.media.MediaPlayer;

/** a(context, rawId): a MediaPlayer for the raw resource, never null. */
public final class a {
    private a() {
    }

    public static MediaPlayer a(Context context, int rawId) {
        MediaPlayer player = null;
        try {
            player = MediaPlayer.create(context, rawId);
        } catch (RuntimeException e) {
            // no playable media: fall through to the silent player
        }
        return player != null ? player : new Silent();
    }

    /** Used when the media cannot be played (e.g. under Robolectric): plays nothing, keeps its state. */
    private static final class Silent extends MediaPlayer {
        private boolean playing;

        @Override
        public void start() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekTo(int ms) {
        }
    }
}
