/*
 * Immutable holder for one detected Aztec symbol: the sampled bit grid, its corner points, whether
 * it was read mirrored, its layer count, its data codeword count and the errors fixed during
 * detection.
 */
package app.aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

public final class DetectionResult {
    public final int correctedErrors;
    public final int dataCodewords;
    public final int layers;
    public final boolean mirrored;
    public final BitMatrix bits;
    public final ResultPoint[] points;

    public DetectionResult(BitMatrix bits, ResultPoint[] points, boolean mirrored, int layers, int dataCodewords, int correctedErrors) {
        this.bits = bits;
        this.points = points;
        this.mirrored = mirrored;
        this.layers = layers;
        this.dataCodewords = dataCodewords;
        this.correctedErrors = correctedErrors;
    }
}
