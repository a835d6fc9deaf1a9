/*
 * Loads data for a RequestConfig through an HttpRequestExecutor. It passes the config's name and
 * maxFileCount, the given Observable and the result type, after unwrapping any ApiResponse
 * wrapper.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CacheLoaderFactory implements DataLoader {
    public final RequestConfig source;
    public final Type dataType;
    public final HttpRequestExecutor loaderFactory;

    public CacheLoaderFactory(RequestConfig requestConfig, Type type, HttpRequestExecutor httpRequestExecutor) {
        this.source = requestConfig;
        this.dataType = type;
        this.loaderFactory = httpRequestExecutor;
    }

    @Override
    public LiveDataSource load(Observable f) {
        LogUtil.info("cackeKey=" + source.name);

        Type type = dataType;

        // Unwrap the response wrapper to its first type argument.
        if (dataType instanceof ParameterizedType && ApiResponse.class.isAssignableFrom((Class<?>) ((ParameterizedType) dataType).getRawType())) {
            // For example, ApiResponse<List<Foo>>, or a parameterized subclass of ApiResponse,
            // hands List<Foo> to the executor. A plain class or any other parameterized type
            // passes through unchanged.
            type = LayoutParamsFactory.getTypeArgument(dataType, 0);
        }

        return loaderFactory.execute(source, source.name, source.maxFileCount, f, type);
    }
}
