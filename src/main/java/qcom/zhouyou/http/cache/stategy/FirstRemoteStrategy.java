/*
 * Builds both streams and passes them to e71.〇O〇〇8O0 as a list, remote ahead of cache, then
 * applies 〇8O8oo(1). Reordering the list changes which stream comes first.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;
import java.util.Arrays;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.e71;
import unnamed.p14;

 /**
 * <p>描述：最新最全（优先使用最新的数据，当网络获取失败后采用缓存的数据）</p>
 */
public final class FirstRemoteStrategy extends BaseStrategy {

    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, Type type) {
        e71<CacheResult<T>> mCache = loadCache(rxCache, type, cacheKey, time, true);
        e71<CacheResult<T>> mRemote = loadRemote(rxCache, cacheKey, source, false);
        return e71.〇O〇〇8O0(Arrays.asList(mRemote, mCache)).〇8O8oo(1);
    }
}
