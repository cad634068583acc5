package app.settings;

import extractor.Extractor;
import extractor.ExtractorFactory;

import container.ContainerExtractor;
import container.ContainerTrack;
import container.PacketExtractor;

import subtitle.SubtitleParsers;
import subtitle.TimedEntry;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.D_2;
import androidx.media3.exoplayer.source.d0_2;
import androidx.media3.exoplayer.source.u0_2;

import transform.ValueFunction;

import text.AnnotationSpan;
import text.EmphasisSpan;
import text.HorizontalSpan;
import text.LabelSpan;
import text.SpanBundler;
import text.TextCue;

import util.Checks;
import util.ListenerEvent;
import util.ValueConsumer;

import collect.FrozenList;
import collect.ListTransforms;

import functions.Mapper;

import simple.SimpleExtractor;
import stream.StreamExtractor;
import frames.FrameExtractor;
import chunks.ChunkExtractor;
import fallback.DefaultExtractor;
import fallback.HeaderExtractor;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

import parser.ParserFactory;

/**
 * One class implementing several single-method interfaces; kind decides which behaviour each
 * method gives.
 */
public final class ConfigAdapter implements ExtractorFactory, Mapper, DebugViewProvider, ListenerEvent, ValueConsumer, ValueFunction {
    public final int kind;

    public ConfigAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        ((d0_2) obj).b.release();
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 11, 14, 15, 16, 18, 20, 21, 22 and 23 have their own cases; every other kind reads
        // the track group type.
        switch (this.kind) {
            case 11:
                return (ContainerTrack) obj;
            // Rebuilds a TextCue from a bundle made by case 15. Each missing key gets its unset
            // default, so older or partial bundles still decode.
            case 14: {
                Bundle bundle = (Bundle) obj;
                CharSequence charSequence = bundle.getCharSequence(TextCue.KEY_TEXT);
                if (charSequence != null) {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(TextCue.KEY_CUSTOM_SPANS);
                    // Spans are restored only when the text is present; unknown span types are
                    // skipped.
                    if (parcelableArrayList != null) {
                        SpannableString spannable = SpannableString.valueOf(charSequence);
                        charSequence = spannable;
                        for (Bundle spanBundle : (ArrayList<Bundle>) parcelableArrayList) {
                            int start = spanBundle.getInt(SpanBundler.KEY_START);
                            int end = spanBundle.getInt(SpanBundler.KEY_END);
                            int flags = spanBundle.getInt(SpanBundler.KEY_FLAGS);
                            // A missing type reads as -1 and matches no branch, so that span is
                            // dropped.
                            int type = spanBundle.getInt(SpanBundler.KEY_TYPE, -1);
                            BaseBundle params = spanBundle.getBundle(SpanBundler.KEY_PARAMS);
                            if (type == 1) {
                                spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_TEXT)),
                                        params.getInt(AnnotationSpan.KEY_POSITION)), start, end, flags);
                            } else if (type == 2) {
                                spannable.setSpan(new EmphasisSpan(params.getInt(EmphasisSpan.KEY_MARK_SHAPE), params.getInt(EmphasisSpan.KEY_MARK_FILL),
                                        params.getInt(EmphasisSpan.KEY_POSITION)), start, end, flags);
                            } else if (type == 3) {
                                spannable.setSpan(new HorizontalSpan(), start, end, flags);
                            } else if (type == 4) {
                                spannable.setSpan(new LabelSpan(Objects.requireNonNull(params.getString(LabelSpan.KEY_LABEL))), start, end, flags);
                            }
                        }
                    }
                } else {
                    charSequence = null;
                }
                Layout.Alignment serializable = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_TEXT_ALIGNMENT);
                Layout.Alignment textAlignment = serializable != null ? serializable : null;
                Layout.Alignment serializable1 = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignment = serializable1 != null ? serializable1 : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.KEY_BITMAP_PARCELABLE);
                // A parcelled bitmap takes priority; if none is present, PNG bytes written by case
                // 15 are decoded.
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(TextCue.KEY_BITMAP_BYTES);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    } else {
                        bitmap = null;
                    }
                }
                String lineKey = TextCue.KEY_LINE;
                float line;
                int lineType;
                // Line and line type are kept only as a pair; if either is missing both fall back
                // to their unset values.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = TextCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    } else {
                        line = -3.4028235E38f;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = TextCue.KEY_LINE_ANCHOR;
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = TextCue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                String positionAnchorKey = TextCue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = TextCue.KEY_TEXT_SIZE;
                float textSize;
                int textSizeType;
                // Text size and its type are likewise restored only together.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = TextCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    } else {
                        textSize = -3.4028235E38f;
                        textSizeType = Integer.MIN_VALUE;
                    }
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                String sizeKey = TextCue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                String bitmapHeightKey = TextCue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38f;
                String windowColorKey = TextCue.KEY_WINDOW_COLOR;
                boolean hasWindowColor = true;
                int windowColor;
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                } else {
                    // Without a stored window color the default is opaque black (-16777216 is
                    // 0xFF000000), and the color counts as not set.
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // windowColorSet holds only when the flag is true and a color is actually stored.
                boolean windowColorSet = !bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
                String verticalTypeKey = TextCue.KEY_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shrinkFactorKey = TextCue.KEY_SHRINK_FACTOR;
                // A missing shrink factor reads as 0.
                float shrinkFactor = bundle.containsKey(shrinkFactorKey) ? bundle.getFloat(shrinkFactorKey) : 0.0f;
                return new TextCue(charSequence, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shrinkFactor);
            }
            // Turns a TextCue into a bundle that case 14 reads back. Span type ids 1 to 4 must
            // match case 14.
            case 15: {
                TextCue cue = (TextCue) obj;
                Bundle cueBundle = new Bundle();
                CharSequence cueText = cue.text;
                if (cueText != null) {
                    cueBundle.putCharSequence(TextCue.KEY_TEXT, cueText);
                    if (cueText instanceof Spanned) {
                        Spanned spanned = (Spanned) cueText;
                        String startKey = SpanBundler.KEY_START;
                        ArrayList spanList = new ArrayList<>();
                        for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            Bundle spanParams = new Bundle();
                            spanParams.putString(AnnotationSpan.KEY_TEXT, annotationSpan.text);
                            spanParams.putInt(AnnotationSpan.KEY_POSITION, annotationSpan.position);
                            spanList.add(SpanBundler.bundleSpan(spanned, annotationSpan, 1, spanParams));
                        }
                        for (EmphasisSpan emphasisSpan : spanned.getSpans(0, spanned.length(), EmphasisSpan.class)) {
                            Bundle spanParams = new Bundle();
                            spanParams.putInt(EmphasisSpan.KEY_MARK_SHAPE, emphasisSpan.markShape);
                            spanParams.putInt(EmphasisSpan.KEY_MARK_FILL, emphasisSpan.markFill);
                            spanParams.putInt(EmphasisSpan.KEY_POSITION, emphasisSpan.position);
                            spanList.add(SpanBundler.bundleSpan(spanned, emphasisSpan, 2, spanParams));
                        }
                        HorizontalSpan[] horizontalSpans = spanned.getSpans(0, spanned.length(), HorizontalSpan.class);
                        for (HorizontalSpan horizontalSpan : horizontalSpans) {
                            spanList.add(SpanBundler.bundleSpan(spanned, horizontalSpan, 3, null));
                        }
                        for (LabelSpan labelSpan : spanned.getSpans(0, spanned.length(), LabelSpan.class)) {
                            Bundle spanParams = new Bundle();
                            spanParams.putString(LabelSpan.KEY_LABEL, labelSpan.label);
                            spanList.add(SpanBundler.bundleSpan(spanned, labelSpan, 4, spanParams));
                        }
                        // The span list key is written only when at least one span exists.
                        if (!spanList.isEmpty()) {
                            cueBundle.putParcelableArrayList(TextCue.KEY_CUSTOM_SPANS, spanList);
                        }
                    }
                }
                cueBundle.putSerializable(TextCue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                cueBundle.putSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                cueBundle.putFloat(TextCue.KEY_LINE, cue.line);
                cueBundle.putInt(TextCue.KEY_LINE_TYPE, cue.lineType);
                cueBundle.putInt(TextCue.KEY_LINE_ANCHOR, cue.lineAnchor);
                cueBundle.putFloat(TextCue.KEY_POSITION, cue.position);
                cueBundle.putInt(TextCue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                cueBundle.putInt(TextCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                cueBundle.putFloat(TextCue.KEY_TEXT_SIZE, cue.textSize);
                cueBundle.putFloat(TextCue.KEY_SIZE, cue.size);
                cueBundle.putFloat(TextCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
                cueBundle.putBoolean(TextCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
                cueBundle.putInt(TextCue.KEY_WINDOW_COLOR, cue.windowColor);
                cueBundle.putInt(TextCue.KEY_VERTICAL_TYPE, cue.verticalType);
                cueBundle.putFloat(TextCue.KEY_SHRINK_FACTOR, cue.shrinkFactor);
                Bitmap cueBitmap = cue.bitmap;
                if (cueBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG ignores the quality argument; checkState fails if compression does not
                    // succeed.
                    Checks.checkState(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    cueBundle.putByteArray(TextCue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return cueBundle;
            }
            case 16:
                long durationUs = ((TimedEntry) obj).durationUs;
                // The time-unset sentinel (Long.MIN_VALUE + 1) counts as a zero duration.
                return durationUs == -9223372036854775807L ? 0L : durationUs;
            case 18:
                return Format.a((Label) obj);
            case 20:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 21:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 22:
                Extractor extractor = (Extractor) obj;
                return extractor.getClass().getSimpleName();
            case 23:
                u0_2 trackGroups = ((D_2) obj).i();
                // Each track group is mapped with kind 25, which reaches the default branch and
                // yields its type; the result is copied into a frozen list.
                return FrozenList.copyOf(ListTransforms.transform(new ConfigAdapter(25), trackGroups.b));
            default:
                return ((TrackGroup) obj).type;
        }
    }

    /**
     * Extension extractors are looked up by reflection so these modules can be left out of the
     * build.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 1:
                // FLAC is offered only when its native library reports it is available; otherwise
                // null.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.b(width, height);
    }

    @Override
    public void invoke(Object player) {
        ((Player.Listener) player).onRenderedFirstFrame();
    }

    @Override
    public Extractor[] createExtractors() {
        ParserFactory parserFactory = SubtitleParsers.DEFAULT_FACTORY;
        // Each kind gives one extractor; unlisted kinds give the default extractor.
        switch (this.kind) {
            case 3:
                return new Extractor[]{new SimpleExtractor()};
            case 4:
                return new Extractor[]{new StreamExtractor()};
            case 7:
                return new Extractor[]{new FrameExtractor()};
            case 10:
                // The flag values 32 and 16 are passed to the extractors unchanged.
                return new Extractor[]{new ContainerExtractor(parserFactory, 32)};
            case 12:
                return new Extractor[]{new PacketExtractor(parserFactory, 16)};
            case 13:
                return new Extractor[]{new ChunkExtractor()};
            case 28:
                return new Extractor[]{new HeaderExtractor()};
            default:
                return new Extractor[]{new DefaultExtractor()};
        }
    }
}
