/*
 * Builds the cache and remote streams for the key, then returns mCache.o〇0o80(mRemote). The cache
 * stream is the receiver and the remote stream is the argument.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.e71;
import unnamed.p14;

 /**
 * <p>描述：优先加载缓存,失败再请求网络</p>
 */
public final class FirstCacheStategy extends BaseStrategy {
    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source,Type type) {
        e71<CacheResult<T>> mCache = loadCache(rxCache, type, cacheKey, time, true);
        e71<CacheResult<T>> mRemote = loadRemote(rxCache, cacheKey, source, false);
        return mCache.o〇0o80(mRemote);
    }
}
