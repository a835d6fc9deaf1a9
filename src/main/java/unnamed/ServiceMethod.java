/*
 * An OkHttp callback that turns a call's outcome into BaseCallback events: onStart at
 * construction, then onError or onSuccess, then onFinish. The envelope type is read by reflection
 * from the generic superclass, so subclasses need concrete type arguments.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a reply as R, the envelope named by the subclass's first type argument, and hands its
 * data to callType when the envelope is ok, else an ApiException.
 */
public abstract class ServiceMethod<R extends ApiResult<T>, T> implements Callback {
    public final BaseCallback<T> callType;

    public ServiceMethod(BaseCallback<T> callType) {
        this.callType = callType;
        callType.onStart();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callType.onError(new ApiException(e.getMessage(), null, e));
        callType.onFinish();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                callType.onError(new ApiException("HTTP " + response.code(), text));
            } else {
                // Example: a subclass declared as ServiceMethod<UserResult, User> yields
                // UserResult here. Without type arguments the cast fails and the catch below
                // reports it.
                Type envelope = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                R result = new Gson().fromJson(text, envelope);
                if (result != null && result.isOk()) {
                    callType.onSuccess(result.getData());
                } else {
                    callType.onError(new ApiException(result == null ? "empty reply" : result.getMsg(), text));
                }
            }
        } catch (Exception e) {
            // Parse failures and exceptions thrown from onSuccess both end here as an ApiException
            // that keeps the cause.
            callType.onError(new ApiException(e.getMessage(), null, e));
        }
        // onFinish sits outside the try, so it runs after the body has been closed on every
        // response path.
        callType.onFinish();
    }
}
