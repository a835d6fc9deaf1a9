package qcom.zhouyou.http.cache.stategy;

import java.lang.reflect.Type;

import qcom.zhouyou.http.cache.model.CacheResult;

import unnamed.e71;
import unnamed.p14;

/**
 * <p>描述：缓存策略接口</p>
 */
public interface IStrategy {
    <T> e71<CacheResult<T>> execute(p14 rxCache, String cacheKey, long time, e71<T> source, Type type);
}
