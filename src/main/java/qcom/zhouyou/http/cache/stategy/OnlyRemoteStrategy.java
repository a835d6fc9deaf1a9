/*
 * Returns only the loadRemote stream for source, with the same false flag the combined strategies
 * use; time and type go unused.
 */
package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.e71;
import unnamed.p14;

 /**
 * <p>描述：仅加载网络</p>
 */
public final class OnlyRemoteStrategy extends BaseStrategy {

    @Override
    public <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, Type type) {
        return loadRemote(rxCache, cacheKey, source, false);
    }
}
