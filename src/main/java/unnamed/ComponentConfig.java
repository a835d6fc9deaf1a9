/*
 * Mutable holder of image-loading components that callers fill in before use; every field is
 * public, and only the transformer map, thread count and loader factory start with values.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

/**
 * 组件配置
 */
public final class ComponentConfig {

    public final Map<Class<?>, BaseBuilder<?, ?>> typeTransformers = new ArrayMap<>();
    public ResourceDecoder resourceDecoder;
    public EngineJob engine;
    public DecoderRegistry decoderRegistry;
    public MemoryCache bitmapPool;
    public MemoryCache memoryCache;
    public BitmapPool diskCache;
    public MemoryCache arrayPool;
    /**
     * Defaults to four unless the caller assigns another count.
     */
    public int threadCount = 4;
    /**
     * The anonymous instance overrides nothing, so each OptionsFactory method keeps its interface
     * default.
     */
    public ImageLoader.OptionsFactory loaderFactory = new ImageLoader.OptionsFactory() {};

    @Nullable
    public PlaceholderProvider.Factory errorPlaceholder;

    @Nullable
    public List<RequestListener<Object>> requestListeners;
    public EmptyMarker encoderRegistry;
    public GlideComponent transitionOptions;
    public CacheSource.Handle requestOptionsFactory;
}
