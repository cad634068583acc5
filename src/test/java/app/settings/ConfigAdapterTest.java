/*
 * Checks that ConfigAdapter's constructor argument selects what apply and createExtractors do.
 * Kind 16 maps cue timings to a duration, 18 formats a Label, 23 lists a MediaPeriod's track
 * types, and 12 and 0 put an MP4 or a TS extractor first.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ts.TsExtractor;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigAdapterTest {

    /** The kind picks the mapping: unset cue durations count as 0, labels read "language: value", periods give their track types. */
    @Test
    public void kindSelectsTheMapping() {
        // C.TIME_UNSET as the duration must come out as 0, while a set duration such as 2,000,000
        // passes through unchanged.
        assertEquals(0L, new ConfigAdapter(16).apply(new CuesWithTiming(ImmutableList.of(), 0L, C.TIME_UNSET)));
        assertEquals(2_000_000L, new ConfigAdapter(16).apply(new CuesWithTiming(ImmutableList.of(), 0L, 2_000_000L)));
        assertEquals("de: Deutsch", new ConfigAdapter(18).apply(new Label("de", "Deutsch")));

        TrackGroupArray groups = new TrackGroupArray(
                new TrackGroup(new Format.Builder().setSampleMimeType("video/avc").build()),
                new TrackGroup(new Format.Builder().setSampleMimeType("audio/mp4a-latm").build()));
        // The proxy answers every MediaPeriod call with the two-group array, so only the
        // track-group query needs a meaningful answer.
        MediaPeriod period = (MediaPeriod) Proxy.newProxyInstance(MediaPeriod.class.getClassLoader(), new Class[] {MediaPeriod.class},
                (proxy, method, args) -> groups);
        // Track types follow the group order: video from the avc group first, then audio.
        assertEquals(ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO), new ConfigAdapter(23).apply(period));

        assertTrue(new ConfigAdapter(12).createExtractors()[0] instanceof Mp4Extractor);
        assertTrue(new ConfigAdapter(0).createExtractors()[0] instanceof TsExtractor);
    }
}
