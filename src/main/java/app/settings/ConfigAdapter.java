/*
 * Bundles many small media callbacks into one class, where the int kind chosen at construction
 * decides which branch apply, createExtractors and createExtractorConstructor take. accept, invoke
 * and getDebugPreviewSurfaceView act the same for every kind. apply serves as both a Guava and an
 * arch Function, converting cues, timeline windows and periods, labels, extractors and track
 * groups. createExtractors yields one new extractor per call, and createExtractorConstructor loads
 * optional FLAC or MIDI extractors by reflection.
 */
package app.settings;

import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.C;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Label;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.avi.AviExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public final class ConfigAdapter implements ExtractorsFactory, Function, DebugViewProvider, ListenerSet.Event, Consumer, androidx.arch.core.util.Function {
    /**
     * Fixed at construction; any value with no case in a method falls to that method's default
     * branch.
     */
    public final int kind;

    public ConfigAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and releases the given SampleQueue; any other argument type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((SampleQueue) obj).release();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 11:
                return obj;
            // Rebuilds a Cue from a bundle made by case 15. Each missing key gets its unset
            // default, so older or partial bundles still decode.
            case 14:
                return Cue.fromBundle((Bundle) obj);
            // Turns a Cue into a bundle that case 14 reads back.
            case 15:
                return ((Cue) obj).toBundle();
            // Example: a durationUs of 2000000 comes back unchanged as a Long.
            case 16:
                long durationUs = ((CuesWithTiming) obj).durationUs;
                // An unset duration counts as zero.
                return durationUs == C.TIME_UNSET ? 0L : durationUs;
            // Joins language and value, so a label with language "en" and value "Main" yields "en:
            // Main".
            case 18:
                return ((Label) obj).language + ": " + ((Label) obj).value;
            case 20:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 21:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 22:
                Extractor extractor = (Extractor) obj;
                return extractor.getClass().getSimpleName();
            // Copies the period's groups into a list and maps each one through a
            // ConfigAdapter(25), whose default branch returns TrackGroup.type. copyOf turns the
            // lazy transform view into a fixed list, so a video group and an audio group give
            // [C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO], and a period with no groups gives an empty
            // list.
            case 23:
                TrackGroupArray trackGroups = ((MediaPeriod) obj).getTrackGroups();
                ArrayList groups = new ArrayList();
                for (int i = 0; i < trackGroups.length; i++) {
                    groups.add(trackGroups.get(i));
                }
                return ImmutableList.copyOf(Lists.transform(groups, new ConfigAdapter(25)));
            // Kind 25 and every other unlisted kind land here, and they expect a TrackGroup.
            default:
                return ((TrackGroup) obj).type;
        }
    }

    /**
     * Loads an optional extractor's constructor by reflection; a missing class throws
     * ClassNotFoundException to the caller.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 1:
                // FLAC is offered only when the static isAvailable returns Boolean.TRUE; otherwise
                // null is returned, so callers must check for null. The constructor returned takes
                // one int.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                // Any other kind loads the MIDI extractor's no-argument constructor without an
                // availability check.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height);
    }

    @Override
    public void invoke(Object player) {
        ((Player.Listener) player).onRenderedFirstFrame();
    }

    /**
     * Builds a new one-element array and extractor on each call, so no extractor is shared between
     * calls; unlisted kinds get a TsExtractor.
     */
    @Override
    public Extractor[] createExtractors() {
        SubtitleParser.Factory parserFactory = SubtitleParser.Factory.UNSUPPORTED;
        switch (this.kind) {
            case 3:
                return new Extractor[]{new AmrExtractor()};
            case 4:
                return new Extractor[]{new AdtsExtractor()};
            case 7:
                return new Extractor[]{new Mp3Extractor()};
            case 10:
                return new Extractor[]{new FragmentedMp4Extractor(parserFactory, 32)};
            case 12:
                return new Extractor[]{new Mp4Extractor(parserFactory, 16)};
            case 13:
                return new Extractor[]{new AviExtractor()};
            case 28:
                return new Extractor[]{new WavExtractor()};
            default:
                return new Extractor[]{new TsExtractor()};
        }
    }
}
