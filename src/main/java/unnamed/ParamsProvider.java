/*
 * Supplies a string-to-string parameter map. DEFAULT is built once, when the interface is
 * initialized, from a new LazyParamsProvider.Builder's params.
 */
package unnamed;

import java.util.Map;

public interface ParamsProvider {
    static ParamsProvider create() {
        LazyParamsProvider.Builder builder = new LazyParamsProvider.Builder();
        return new LazyParamsProvider(builder.params);
    }

    ParamsProvider DEFAULT = create();

    Map<String, String> getParams();
}
