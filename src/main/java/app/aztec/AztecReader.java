/*
 * Decodes an Aztec barcode from a binary bitmap and wraps the decoded content in a ZXing Result.
 * One Detector is built from the image's black matrix and tried first on the normal image, then on
 * the mirrored image if the first attempt throws. The decoder result is combined with the
 * detector's corner points and error count. If a point callback was given in the hints, it is told
 * about each corner point. Metadata added to the result includes byte segments, the
 * error-correction level, total corrected errors and a symbology identifier.
 */
package app.aztec;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;

public final class AztecReader implements Reader {
    @Override // com.google.zxing.Reader
    public final Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Passing null hints means no point callback is notified, but decoding still runs in full.
        return decode(image, null);
    }

    @Override // com.google.zxing.Reader
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        // getBlackMatrix can throw NotFoundException, which leaves the method before either
        // detection attempt.
        Detector detector = new Detector(image.getBlackMatrix());
        ResultPoint[] points = null;
        DecoderResult decoderResult = null;
        // Errors fixed by the detector are added to the decoder's count when the metadata is
        // built.
        int correctedErrors = 0;
        // first attempt on the normal image; failures are kept and reported only if the mirrored attempt fails too
        try {
            AztecDetectorResult detectionResult = detector.detect(false);
            points = detectionResult.getPoints();
            correctedErrors = detectionResult.getErrorsCorrected();
            decoderResult = new Decoder().decode(detectionResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // A non-null decoderResult means the first attempt succeeded, so the mirrored attempt is
        // skipped.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectionResult = detector.detect(true);
                points = detectionResult.getPoints();
                correctedErrors = detectionResult.getErrorsCorrected();
                decoderResult = new Decoder().decode(detectionResult);
            } catch (NotFoundException | FormatException e) {
                // An error from the first attempt is reported ahead of the mirrored attempt's own
                // error, so a failure on both tries surfaces the normal-image cause.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        if (hints != null) {
            ResultPointCallback pointCallback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (pointCallback != null) {
                // points always come from the attempt that succeeded, because the mirrored attempt
                // overwrites them before decoding.
                for (ResultPoint point : points) {
                    pointCallback.foundPossibleResultPoint(point);
                }
            }
        }
        // The final argument is the timestamp, set to 0 here instead of the current time.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.AZTEC, 0);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Example: if the detector corrected 2 errors and the decoder corrected 3,
        // ERRORS_CORRECTED is set to 5.
        int errorsCorrected = decoderResult.getErrorsCorrected().intValue() + correctedErrors;
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        // The identifier is "]z" followed by the decoder's modifier, so a modifier of 0 gives
        // "]z0".
        StringBuilder identifier = new StringBuilder("]z");
        identifier.append(decoderResult.getSymbologyModifier());
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, identifier.toString());
        return result;
    }

    @Override // com.google.zxing.Reader
    public final void reset() {
    }
}
