package app.aztec;

import common.DecoderResult;

import java.util.ArrayList;
import java.util.EnumMap;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import decoder.AztecDecoder;
import detector.AztecDetector;

public final class AztecReader implements Reader {
    @Override // barcode.Reader
    public final Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, FormatException {
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        AztecDetector detector = new AztecDetector(image.getBitMatrix());
        ResultPoint[] points = null;
        DecoderResult decoderResult = null;
        int correctedErrors = 0;
        // first attempt on the normal image; failures are kept and reported only if the mirrored attempt fails too
        try {
            DetectionResult detectionResult = detector.detect(false);
            points = detectionResult.points;
            correctedErrors = detectionResult.correctedErrors;
            decoderResult = new AztecDecoder().decode(detectionResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // The mirrored attempt runs only when the normal attempt produced no decoder result.
        if (decoderResult == null) {
            try {
                DetectionResult detectionResult = detector.detect(true);
                points = detectionResult.points;
                // Replaces any value left by a failed first attempt, so the count always matches
                // the attempt that decoded.
                correctedErrors = detectionResult.correctedErrors;
                decoderResult = new AztecDecoder().decode(detectionResult);
            } catch (NotFoundException | FormatException e) {
                // An error from the first attempt wins over the mirrored one, and a not-found
                // error wins over a format error; the mirrored error surfaces only when the first
                // attempt raised nothing.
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
                // points is assigned before decoding, so it is set whenever decoderResult is.
                for (ResultPoint point : points) {
                    pointCallback.foundPoint(point);
                }
            }
        }
        BarcodeFormat format = BarcodeFormat.AZTEC;
        System.currentTimeMillis();
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, format, 0);
        ArrayList byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // The total counts both stages, e.g. 2 from the decoder plus 1 from detection gives 3.
        int errorsCorrected = decoderResult.errorsCorrected.intValue() + correctedErrors;
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        // The identifier is "]z" followed by the modifier, e.g. modifier 0 gives "]z0".
        StringBuilder identifier = new StringBuilder("]z");
        identifier.append(decoderResult.symbologyModifier);
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, identifier.toString());
        return result;
    }

    /**
     * Nothing is held between calls, so there is nothing to clear.
     */
    @Override // barcode.Reader
    public final void reset() {
    }
}
