/*
 * Round-trips an Aztec symbol through AztecReader: zxing's Encoder builds the module matrix,
 * image() paints it as an RGB bitmap with a light margin, and the reader decodes it. The test
 * checks the text, format, metadata and result-point callback, then a left-right mirrored
 * rendering without hints, then a blank matrix of the same size.
 */
package app.aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AztecReaderTest {

    /** An Aztec code written by zxing reads back, also mirrored (second attempt); a blank image is not found. */
    @Test
    public void readsCodeWrittenByZxingNormalAndMirrored() throws Exception {
        // Encoder.encode takes the minimum error-correction percentage (33) and a layer count,
        // where 0 lets the encoder choose the symbol size.
        BitMatrix code = Encoder.encode("http://127.0.0.1/get.php?username=demo", 33, 0).getMatrix();
        List<ResultPoint> points = new ArrayList<>();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The callback stores every point the reader reports, so their number can be checked once
        // decoding is done.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) points::add);

        Result result = new AztecReader().decode(image(code, false), hints);
        assertEquals("http://127.0.0.1/get.php?username=demo", result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
        assertEquals("]z0", result.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        assertEquals(0, result.getResultMetadata().get(ResultMetadataType.ERRORS_CORRECTED));
        // A clean rendering needs no error correction, and the reader reports exactly four points
        // through the callback for this symbol.
        assertEquals(4, points.size());

        assertEquals("http://127.0.0.1/get.php?username=demo", new AztecReader().decode(image(code, true)).getText());

        // An all-light matrix of the same width gives an image with no symbol in it, which must
        // raise NotFoundException instead of returning a result.
        assertThrows(NotFoundException.class, () -> new AztecReader().decode(image(new BitMatrix(code.getWidth()), false)));
    }

    /** The code drawn 4 pixels a module inside a quiet zone; mirrored left to right on request. */
    private static BinaryBitmap image(BitMatrix code, boolean mirrored) {
        // Worked size: a symbol w modules wide gets 8 quiet modules on each side and 4 pixels per
        // module, so a 15-module symbol gives (15 + 16) * 4 = 124 pixels a side.
        int scale = 4, quiet = 8, size = (code.getWidth() + 2 * quiet) * scale;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixel to module coordinates; inside the quiet zone mx or my comes out negative.
                int mx = x / scale - quiet, my = y / scale - quiet;
                if (mirrored) {
                    // Reflecting column mx to width - 1 - mx flips the symbol; a negative mx maps
                    // to width or beyond, so margin columns stay outside the matrix.
                    mx = code.getWidth() - 1 - mx;
                }
                // The bounds check keeps code.get within the matrix; anything outside it is quiet
                // zone and stays white.
                boolean dark = mx >= 0 && my >= 0 && mx < code.getWidth() && my < code.getHeight() && code.get(mx, my);
                pixels[y * size + x] = dark ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer turns the luminance into the black and white image the reader works on.
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
    }
}
