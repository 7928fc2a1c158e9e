package model;

/**
 * One job of the conversion service (a ConvertTask): a source image, given as a content uri string
 * (fromDocument) or a file path, either decoded from JXL and written as extension, or encoded to
 * JXL with the encoder options.
 */
public final class ConversionRequest {
    public final String source;
    public final boolean fromDocument;
    /** The output extension with its dot, e.g. ".png"; ".jxl" when encoding. */
    public final String extension;
    public final boolean toJxl;
    /** 0..100, 100 = lossless; used when distance is not above 0. */
    public final int quality;
    /** Encoder effort 1..9. */
    public final int effort;
    /** Butteraugli distance; above 0 it sets the quality instead of the quality value. */
    public final float distance;
    /** Faster decoding level 0..4. */
    public final int decodeSpeed;

    /** A JXL source to decode and write as the given extension. */
    public ConversionRequest(String source, boolean fromDocument, String extension) {
        this.source = source;
        this.fromDocument = fromDocument;
        this.extension = extension;
        // A decode holds the encoder fields at fixed values: quality 100 (lossless), effort 7,
        // distance 0, decode speed 0.
        this.toJxl = false;
        this.quality = 100;
        this.effort = 7;
        this.distance = 0f;
        this.decodeSpeed = 0;
    }

    /** A JPEG, PNG or WEBP source to encode to JXL. */
    public ConversionRequest(String source, boolean fromDocument, int quality, int effort, float distance, int decodeSpeed) {
        this.source = source;
        this.fromDocument = fromDocument;
        // Encoding always writes .jxl; the caller cannot pick the extension.
        this.extension = ".jxl";
        this.toJxl = true;
        // No range is checked here, so callers must keep quality, effort and decodeSpeed within
        // the ranges above.
        this.quality = quality;
        this.effort = effort;
        // For example, distance 1.0 sets the quality and the quality value is passed over, while 0
        // falls back to quality.
        this.distance = distance;
        this.decodeSpeed = decodeSpeed;
    }
}
