/*
 * Each createExtractors call returns a new one-element array holding a new extractor. No extractor
 * state is shared between loads, and this factory never tries other container formats. INSTANCE
 * lets callers share one factory, which holds no state.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

/**
 * 只创建 FragmentedMp4Extractor 的提取器工厂
 */
public final class Mp4ExtractorsFactory implements ExtractorsFactory {


    /** Mp4ExtractorsFactory instance */
    public static final Mp4ExtractorsFactory INSTANCE;

    static {
        INSTANCE = new Mp4ExtractorsFactory();
    }

    public Mp4ExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        Extractor[] extractors = new Extractor[1];
        extractors[0] = new FragmentedMp4Extractor();
        return extractors;
    }
}
