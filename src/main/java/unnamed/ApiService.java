/*
 * Declares one GET call to a caller-given URL, each map entry sent as a query parameter.
 */
package unnamed;

import java.util.Map;

public interface ApiService {

    @GET
    Observable<ResponseBodyBase> fetchData(@Url String str, @QueryMap Map<String, String> map);

}
