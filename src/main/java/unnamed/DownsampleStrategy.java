/*
 * Strategies that turn source and requested image sizes into a scale factor and pick QUALITY or
 * MEMORY sample-size rounding. Four shared instances are exposed, plus an Option whose default is
 * CENTER_OUTSIDE. FIT_CENTER reuses AT_MOST's factor and caps it at 1. AT_MOST and FIT_CENTER
 * branch on EXACT_ENABLED, which the static block sets to true.
 */
package unnamed;

public abstract class DownsampleStrategy {
    public static final DownsampleStrategy AT_MOST = new AtMostStrategy();
    public static final DownsampleStrategy FIT_CENTER = new FitCenterStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutsideStrategy();
    public static final DownsampleStrategy NONE = new NoneStrategy();
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
    /**
     * Option under this key, with DEFAULT as its default value.
     */
    public static final Option<DownsampleStrategy> OPTION =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

    public enum SampleSizeRounding {
        MEMORY,
        QUALITY
    }

    /**
     * Set to true in the static block, so every branch that reads it takes the exact path:
     * fractional scale factors and QUALITY rounding.
     */
    public static final boolean EXACT_ENABLED;

    static {
        EXACT_ENABLED = true;
    }

    public abstract SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                                             int requestedHeight);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                         int requestedHeight);

    public static class AtMostStrategy extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                                        int requestedHeight) {
            return EXACT_ENABLED ? SampleSizeRounding.QUALITY : SampleSizeRounding.MEMORY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (EXACT_ENABLED) {
                // Takes the smaller ratio so both sides fit. For example, 1000x500 into 200x200
                // gives min(0.2, 0.4) = 0.2. The factor exceeds 1 when the request is larger than
                // the source.
                return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            } else {
                // Integer shrink from the larger integer ratio, rounded down to a power of two.
                // For example, 1000x500 into 200x200 gives max(2, 5) = 5, highestOneBit 4, scale
                // 0.25. A ratio of 0 means the source is smaller, so the scale stays 1.
                int maxIntegerFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                return maxIntegerFactor == 0 ? 1.f : 1.f / Integer.highestOneBit(maxIntegerFactor);
            }
        }
    }

    public static class FitCenterStrategy extends DownsampleStrategy {
        /**
         * Rounding is QUALITY when no downscale happens (factor 1). Otherwise it follows
         * EXACT_ENABLED as AT_MOST does, which with the flag true also yields QUALITY.
         */
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                                        int requestedHeight) {
            // getScaleFactor will guarantee that we don't upscale.
            return this.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.f
                    ? SampleSizeRounding.QUALITY
                    : EXACT_ENABLED ? SampleSizeRounding.QUALITY : SampleSizeRounding.MEMORY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // For example, 100x100 into 400x400 gives min(1, 4) = 1, while 1000x500 into 200x200
            // gives 0.2.
            return Math.min(1.f,
                    DownsampleStrategy.AT_MOST.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    /**
     * Keeps the source size: scale 1 and QUALITY rounding whatever the dimensions.
     */
    public static class NoneStrategy extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                                        int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1.f;
        }
    }

    public static class CenterOutsideStrategy extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                                        int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the larger ratio so the image covers the request on both sides. For example,
            // 1000x500 into 200x200 gives max(0.2, 0.4) = 0.4.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    }
}
