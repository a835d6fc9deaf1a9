/*
 * Combines a cache stream and a remote stream for one key through e71.〇0o, with the cache stream
 * listed first. It drops any result that is null or has null data. Each remaining result then goes
 * to 〇〇80O, keyed by a digest of its data's text.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.aw0;
import unnamed.e71;
import unnamed.p14;
import unnamed.u300708u300708u30070;
import unnamed.u30078oO000;
import unnamed.xw2;

/**
 * <p>描述：先加载缓存，再加载网络(缓存和网络数据去重) </p>
 */
public final class CacheAndRemoteDistinctStrategy extends BaseStrategy {
    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, final Type type) {
        e71<CacheResult<T>> cache = loadCache(rxCache, type, cacheKey, time, true);
        e71<CacheResult<T>> remote = loadRemote(rxCache, cacheKey, source, false);
        return e71.〇0o(cache, remote).Oo〇0oO(new xw2<CacheResult<T>>() {
            @Override
            public boolean test(@aw0 CacheResult<T> cacheResult) throws Exception {
                return cacheResult != null && cacheResult.data != null;
            }
        }).〇〇80O(new u30078oO000<CacheResult<T>, String>() {
            @Override
            public String apply(@aw0 CacheResult<T> tCacheResult) throws Exception {
                // Equal text gives equal keys. If the cache and remote data both print as the same
                // string, the default-charset bytes match, so md5().hex() matches too.
                return u300708u300708u30070.of(tCacheResult.data.toString().getBytes()).md5().hex();
            }
        });
    }
}
