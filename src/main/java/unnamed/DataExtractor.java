/*
 * Unwraps an ApiResponse by returning its data field unchanged, including null.
 */
package unnamed;

public class DataExtractor<T> implements ThrowingFunction<ApiResponse<T>, T> {
    @Override // unnamed.ThrowingFunction
    public T apply(ApiResponse<T> apiResponse) throws Exception {
        return apiResponse.data;
    }
}
