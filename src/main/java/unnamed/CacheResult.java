/*
 * Pairs a result value with a flag telling whether it came from a cache; isCache and setCache read
 * and write that one flag, and the constructors set either or both.
 */
package unnamed;

import java.io.Serializable;

public class CacheResult<T> implements Serializable {


    public T data;
    public boolean isFromCache;//是否来自缓存



    public boolean isCache() {
        return isFromCache;
    }

    public void setCache(boolean cache) {
        isFromCache = cache;
    }

    public CacheResult(){}

    public CacheResult(boolean isCache){
        isFromCache = isCache;
    }

    public CacheResult(boolean isCache, T data){
        this.isFromCache = isCache;
        this.data = data;
    }


    @Override
    public String toString() {
        // The flag is printed under the label isCache, followed by the data value.
        return LogUtils.newBuilder("CacheResult{isCache=").append(isFromCache).append(", data=").append(data)
                .append('}').toString();
    }
}
