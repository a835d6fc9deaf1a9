/*
 * Builds and starts one HTTP call per createService invocation. It picks cache interceptors from
 * the cache mode and derives a per-call OkHttp client from the shared config whenever anything
 * call-specific is set. It then assembles a Retrofit instance whose ApiService proxy issues
 * fetchData(url, params). The response Observable is adapted to a parameterized type worked out
 * from callProxy's generics, then runs through API error mapping, a reflectively loaded cache
 * strategy and delayed retries. Finally an HttpObserver subscribes to it and is returned as the
 * Disposable. The fields callFactory, responseConverter, httpClient, cookieJar and cacheKey are
 * overwritten as by-products of each call.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ApiServiceBuilder extends RequestBuilder3<ApiServiceBuilder> {

    public ApiServiceBuilder(String str) {
        super(str);
    }

    /**
     * Reads every builder setting (url, params, cacheMode, headers, factories, retry values), so
     * all must be set before calling; the returned observer is already subscribed when this
     * returns.
     */
    public <T> Disposable createService(ServiceMethod<? extends ServiceCall<T>, T> callProxy) {
        DiskCacheConfig.Builder diskCacheBuilder = AppConfig.getConfig().cacheBuilder;
        // Dispatch is on the enum's declaration position, so reordering the CacheMode constants
        // changes which branch a mode takes.
        switch (this.cacheMode.ordinal()) {
            case 0: {
                // The same instance goes into both lists: callAdapters entries later become
                // application interceptors and interceptors entries become network interceptors,
                // so it runs at both levels.
                final CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor();
                callAdapters.add(cacheControlInterceptor);
                interceptors.add(cacheControlInterceptor);
                break;
            }
            case 1: {
                // A cache set earlier on this builder is reused; only when none exists is a
                // 5242880-byte cache created in the okhttp-cache folder of the app cache
                // directory.
                if (this.cacheKey == null) {
                    Objects.requireNonNull(AppConfig.getConfig());
                    File cacheFile = new File(AppConfig.getContext().getCacheDir(), "okhttp-cache");
                    Objects.requireNonNull(AppConfig.getConfig());
                    // at least 5 MB
                    this.cacheKey = new CacheKey(cacheFile, Math.max(5242880L, 0L));
                }
                // Negative cacheMillis values are clamped to -1: 60 gives "max-age=60", while -30
                // gives "max-age=-1".
                String format = String.format("max-age=%d", Math.max(-1L, this.cacheMillis));
                final OnlineCacheInterceptor onlineCacheInterceptor = new OnlineCacheInterceptor(AppConfig.getContext(), format);
                final OfflineCacheInterceptor offlineCacheInterceptor = new OfflineCacheInterceptor(AppConfig.getContext(), format);
                // The online interceptor runs only at network level, while the offline one is
                // registered at both network and application level.
                interceptors.add(onlineCacheInterceptor);
                interceptors.add(offlineCacheInterceptor);
                callAdapters.add(offlineCacheInterceptor);
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Modes in positions 2 to 7 get a fresh interceptor as an application interceptor
                // only; any other position adds nothing.
                callAdapters.add(new CacheControlInterceptor());
                break;
            default:
                break;
        }

        OkHttpClient.Builder clientBuilder = AppConfig.getConfig().clientBuilder;

        // Per-request headers and interceptors, including the cache ones above, are added only to a
        // builder rebuilt from the shared one; DEFAULT mode also needs it for its cache. Without
        // them, the shared builder is used directly.
        if (this.networkInterceptors.size() != 0 || !this.headers.isEmpty() || !callAdapters.isEmpty()
                || !interceptors.isEmpty() || this.cacheMode == CacheMode.DEFAULT) {
            Objects.requireNonNull(clientBuilder);
            OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);//重新复制一份OkHttp的参数配置
            clientBuilder = new OkHttpClient.Builder(okHttpClient);

            if (this.networkInterceptors.size() > 0) {
                Objects.requireNonNull(AppConfig.getConfig());
                clientBuilder.networkInterceptors.addAll(this.networkInterceptors);
            }
            // On this path the header interceptor is added even when headers is empty, and it sits
            // ahead of every callAdapters entry in the chain.
            HeaderInterceptor headerInterceptor = new HeaderInterceptor(headers);
            clientBuilder.interceptors.add(headerInterceptor);

            Iterator<Interceptor2> it2 = callAdapters.iterator();
            while (it2.hasNext()) {
                Interceptor2 next2 = it2.next();
                if (next2 instanceof ParamsInterceptor) {
                    Objects.requireNonNull((ParamsInterceptor) next2);
                }
                // A null entry aborts with IllegalArgumentException after any earlier entries have
                // already been added to the builder.
                if (next2 != null) {
                    clientBuilder.interceptors.add(next2);
                    continue;
                } else {
                    throw new IllegalArgumentException("interceptor == null");
                }
            }

            Iterator<Interceptor2> it4 = clientBuilder.interceptors.iterator();
            while (it4.hasNext()) {
                Interceptor2 next4 = it4.next();
                if (next4 instanceof ParamsInterceptor) {
                    Objects.requireNonNull((ParamsInterceptor) next4);
                }
            }

            //添加拦截器
            if (interceptors.size() > 0) {
                // These go to the network-interceptor list after the request's own
                // networkInterceptors, keeping that order.
                Iterator<Interceptor2> it5 = interceptors.iterator();
                while (it5.hasNext()) {
                    Interceptor2 next5 = it5.next();
                    if (next5 != null) {
                        clientBuilder.networkInterceptors.add(next5);
                    } else {
                        throw new IllegalArgumentException("interceptor == null");
                    }
                }
            }
        } else {
            Iterator<Interceptor2> it3 = clientBuilder.interceptors.iterator();
            while (it3.hasNext()) {
                Interceptor2 next3 = it3.next();
                if (next3 instanceof ParamsInterceptor) {
                    Objects.requireNonNull((ParamsInterceptor) next3);
                }
            }
        }

        // DEFAULT always takes the rebuilt branch above, so the cache and proxy are set on the
        // per-call builder here.
        if (this.cacheMode == CacheMode.DEFAULT) {
            clientBuilder.cache = this.cacheKey;
            clientBuilder.proxy = null;
        }

        final Retrofit.Builder retrofitBuilder;
        // A fresh Retrofit builder is used only when custom converter or call-adapter factories
        // exist; whichever kind is missing is copied from a Retrofit built from the default
        // builder.
        if (!converterFactories.isEmpty() || !requestBodyFactories.isEmpty()) { //设置自Converter
            retrofitBuilder = new Retrofit.Builder();
            if (!TextUtils.isEmpty(this.baseUrl)) {
                retrofitBuilder.baseUrl(this.baseUrl);
            }

            if (!converterFactories.isEmpty()) {
                Iterator<Converter.Factory> it7 = converterFactories.iterator();
                while (it7.hasNext()) {
                    Converter.Factory next7 = it7.next();
                    List<Converter.Factory> list = retrofitBuilder.converterFactories;
                    // A null factory throws NullPointerException with the message "factory ==
                    // null".
                    Objects.requireNonNull(next7, "factory == null");
                    list.add(next7);
                }
            } else {
                Retrofit.Builder newRetrofitBuilder = AppConfig.newRetrofitBuilder();
                if (!TextUtils.isEmpty(this.baseUrl)) {
                    newRetrofitBuilder.baseUrl(this.baseUrl);
                }
                Iterator<Converter.Factory> it8 = newRetrofitBuilder.build().converterFactories.iterator();
                while (it8.hasNext()) {
                    Converter.Factory next8 = it8.next();
                    List<Converter.Factory> list2 = retrofitBuilder.converterFactories;
                    Objects.requireNonNull(next8, "factory == null");
                    list2.add(next8);

                }
            }

            if (!requestBodyFactories.isEmpty()) {
                Iterator<CallAdapter2.Builder> it9 = requestBodyFactories.iterator();
                while (it9.hasNext()) {
                    retrofitBuilder.addCallAdapterFactory(it9.next());
                }
            } else {
                Retrofit.Builder newRetrofitBuilder2 = AppConfig.newRetrofitBuilder();
                newRetrofitBuilder2.baseUrl(this.baseUrl);
                Iterator<CallAdapter2.Builder> it10 = newRetrofitBuilder2.build().callAdapterFactories.iterator();
                while (it10.hasNext()) {
                    CallAdapter2.Builder next9 = it10.next();
                    retrofitBuilder.addCallAdapterFactory(next9);

                }
            }
        } else {
            // With no custom factories, the default builder from AppConfig is used as is; only the
            // base URL is overridden, and only when it is non-empty.
            retrofitBuilder = AppConfig.newRetrofitBuilder();
            if (!TextUtils.isEmpty(this.baseUrl)) {
                retrofitBuilder.baseUrl(this.baseUrl);
            }
        }

        // The client is built only now, after the cache and proxy settings are applied, and it
        // becomes Retrofit's client.
        responseConverter = new OkHttpClient(clientBuilder);
        Objects.requireNonNull(retrofitBuilder);
        retrofitBuilder.client = responseConverter;
        callFactory = retrofitBuilder.build();
        // httpClient holds the disk cache config built from AppConfig's cache builder and feeds
        // the cache transformer below.
        httpClient = diskCacheBuilder.build();

        Retrofit retrofit = callFactory;
        Objects.requireNonNull(retrofit);
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service interface and all its super interfaces must not be generic
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            // Example: if ApiService extended an interface Base<T>, the message would read "Type
            // parameters are unsupported on Base which is an interface of ApiService", using full
            // class names.
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // With eager validation, each non-static method is parsed now so that bad declarations
        // fail here; default methods are skipped only when the platform supports them.
        if (retrofit.validateEagerly) {
            Platform platform = Platform.INSTANCE;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(platform.defaultMethodsSupported && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Calls on the proxy are routed to ProxyInvocationHandler with this Retrofit, and the
        // proxy is kept in cookieJar.
        cookieJar = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class},
                new ProxyInvocationHandler(retrofit, ApiService.class));


        Observable observable = cookieJar.fetchData(url, params.urlParamsMap);
        Type tClass = null; //获取第一个类型参数的真实类型

        // Resolves tClass from the first type argument declared on callType's superclass: for a
        // List or Map the whole callType type is used, for ApiResponse its inner argument, and
        // otherwise the raw first argument of callType's type.
        if (callProxy.callType != null) {
            Type typeArgument = TypeUtils.getTypeArgument(((ParameterizedType) callProxy.callType.getClass().getGenericSuperclass()), 0);
            if (List.class.isAssignableFrom(TypeUtils.getRawTypeArgument(typeArgument, 0)) || Map.class.isAssignableFrom(TypeUtils.getRawTypeArgument(typeArgument, 0))) {
                tClass = callProxy.callType.getType();
            } else if (ApiResponse.class.isAssignableFrom(TypeUtils.getRawTypeArgument(typeArgument, 0))) {
                tClass = TypeUtils.getInnerTypeArgument(callProxy.callType.getType(), 0);
            } else {
                tClass = TypeUtils.getRawTypeArgument(callProxy.callType.getType(), 0);
            }
        }

        if (tClass == null) {
            tClass = ResponseBody.class; //默认给于一个返回值
        }

        // The first type argument declared on callProxy's superclass supplies the outer raw type;
        // RequestBody is used when the superclass is not parameterized.
        Type type3 = callProxy.getClass().getGenericSuperclass();
        ArrayList arrayList;
        if (type3 instanceof ParameterizedType) {
            arrayList = new ArrayList();
            Collections.addAll(arrayList, ((ParameterizedType) type3).getActualTypeArguments());
        } else {
            arrayList = null;
        }

        Type firstArg = null;
        if (arrayList != null && !arrayList.isEmpty()) {
            firstArg = (Type) arrayList.get(0);
        } else {
            firstArg = RequestBody.class;
        }

        if (firstArg instanceof ParameterizedType) {
            firstArg = ((ParameterizedType) firstArg).getRawType();
        }

        // Example: if that argument is Wrapper<X> and tClass is User, the adapter targets
        // Wrapper<User>, with no owner type.
        ParameterizedType newParameterizedTypeWithOwner = $Gson$Types.newParameterizedTypeWithOwner(null, firstArg, tClass);
        ResponseAdapter adapterConverter = new ResponseAdapter<>(newParameterizedTypeWithOwner);//获取响应适配器
        ApiErrorTransformer applyApiResponseErrorTransformer = new ApiErrorTransformer();

        // Order of stages: adapt the raw response to that type, then map API errors, then apply
        // caching, then retries.
        Observable composed = observable.adapt(adapterConverter).compose(applyApiResponseErrorTransformer);

        // load the cache strategy class named by the cache mode
        DiskCacheConfig diskCacheConfig = this.httpClient;
        CacheMode mode = this.cacheMode;
        // The cache transformer receives callType's full type when one is present, otherwise
        // tClass.
        Type dataType = callProxy.callType != null ? callProxy.callType.getType() : tClass;
        Objects.requireNonNull(diskCacheConfig);
        CacheStrategy strategy;
        try {
            // Example: with CacheStrategy in package p and getClassName() returning Name, the
            // class p.Name is instantiated; a missing class, missing no-arg constructor or failed
            // cast becomes a RuntimeException carrying the cause's message.
            strategy = (CacheStrategy) Class.forName(CacheStrategy.class.getPackage().getName() + "." + mode.getClassName()).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("loadStrategy(" + mode + ") err!!" + e.getMessage());
        }
        Observable cached = composed.compose(new CacheResultTransformer(diskCacheConfig, dataType, strategy));

        RetryWithDelay retryWithDelay = new RetryWithDelay(retryCount, timeoutMillis, 0);

        // The retry wrapper takes the whole cached chain as its source, so adaptation, error
        // mapping and caching all sit beneath it.
        Observable observableRetry = new ObservableRetryWhen(cached, retryWithDelay);
        ResponseTransformer<ApiResponse<T>, T> transformerT; //响应转换器 将服务器的响应类型ApiResponse装换为泛型所指定的类型 T
        // Unless the declared argument is exactly ApiResponse, responses are mapped to T, also
        // with no callType. Both paths subscribe and return an HttpObserver.
        if (callProxy.callType == null || ApiResponse.class != TypeUtils.getTypeArgument(((ParameterizedType) callProxy.callType.getClass().getGenericSuperclass()), 0)) {
            transformerT = new ResponseTransformer<ApiResponse<T>, T>() {

                @Override
                public LiveDataSource<T> transform(Observable<ApiResponse<T>> reObservable) {
                    // Adapted with a ResponseMapper, whose declared types take ApiResponse<T> in
                    // and give T out.
                    return reObservable.adapt(new ResponseMapper<>());
                }
            };
            observableRetry = observableRetry.compose(transformerT);

            // callType may be null on this branch and is passed to the observer unchanged.
            HttpObserver httpObserver = new HttpObserver(context, callProxy.callType);
            observableRetry.subscribe(httpObserver);

            return httpObserver;
        } else {

            // Here the chain is subscribed without the ResponseMapper step.
            HttpObserver httpObserver = new HttpObserver(context, callProxy.callType);
            observableRetry.subscribe(httpObserver);

            return httpObserver;
        }
    }

}
