/*
 * Returns only the loadCache stream, passing false as the last argument where the combined
 * strategies pass true; source goes unused.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.e71;
import unnamed.p14;

 /**
 * <p>描述：从缓存读取</p>
 */
public final class OnlyCacheStrategy extends BaseStrategy {
    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, Type type) {
        return loadCache(rxCache, type, cacheKey, time, false);
    }
}
