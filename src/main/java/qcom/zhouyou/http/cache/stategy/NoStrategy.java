/*
 * Wraps each value from source in a new CacheResult flagged false, and ignores rxCache, cacheKey,
 * time and type. It does not extend BaseStrategy, so it builds no cache or remote stream.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.aw0;
import unnamed.e71;
import unnamed.p14;
import unnamed.u30078oO000;

/**
 * <p>描述：无缓存策略</p>
 */
public class NoStrategy implements IStrategy {

    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, Type type) {
        return source.O8O〇〇8〇O(new u30078oO000<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(@aw0 T t) throws Exception {
                return new CacheResult<>(false,t);
            }
        });
    }
}
