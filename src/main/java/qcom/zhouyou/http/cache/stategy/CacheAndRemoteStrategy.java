/*
 * Joins the cache stream and the remote stream through e71.〇0o, cache first, and passes on each
 * result whose reference and data field are both non-null. It has no key-based step, so equal data
 * from both streams can both pass.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.aw0;
import unnamed.e71;
import unnamed.p14;
import unnamed.xw2;

/**
 * <p>描述：先加载缓存，再加载网络(缓存和网络数据会重复) </p>
 */
public final class CacheAndRemoteStrategy extends BaseStrategy {
    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, final Type type) {
        e71<CacheResult<T>> cache = loadCache(rxCache, type, cacheKey, time, true);
        e71<CacheResult<T>> remote = loadRemote(rxCache, cacheKey, source, false);
        return e71.〇0o(cache, remote).Oo〇0oO(new xw2<CacheResult<T>>() {
            @Override
            public boolean test(@aw0 CacheResult<T> cacheResult) throws Exception {
                return cacheResult != null && cacheResult.data != null;
            }
        });
    }
}
