/*
 * Adds extra parameters, chosen by a subclass from the request's existing ones, to outgoing GET
 * and POST requests. For GET the new parameters are appended to the URL query. For a form POST the
 * form is rebuilt from the returned map alone. For a multipart POST new parts are appended to the
 * existing ones. Other methods and other POST body types pass through unchanged. The rewritten
 * request then continues down the chain with the chain's existing allocation, codec and
 * connection.
 */
package unnamed;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 请求参数拦截器
 *
 * @param <R> 拦截器实现类的类型
 */
public abstract class ParamsInterceptor<R extends ParamsInterceptor> implements Interceptor2 {

    /**
     * Set on each GET to the URL without its query, and on each POST to the full URL.
     */
    public HttpUrl requestBody;

    /**
     * 根据原始请求参数返回需要追加到请求中的参数
     *
     * @param oldParams 原始拦截的键值对
     * @return 需要追加的键值对
     */
    public abstract TreeMap<String, String> sanitizeParams(TreeMap<String, String> oldParams);

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        Request3 request = realChain.request;
        if (request.method.equals("GET")) {
            String url = request.url.uri().toString();
            if (!"".equals(url) && url.contains("?")) {
                url = url.substring(0, url.indexOf('?'));
            }
            requestBody = HttpUrl.parse(url);
            HttpUrl rawUrl = request.url;
            HttpUrl.Builder builder = rawUrl.newBuilder();
            // query parameter names, taken from the even positions of the name/value list
            Set<String> params;
            // The list alternates name, value, name, value. It is null when the URL has no query.
            if (rawUrl.queryNamesAndValues == null) {
                params = Collections.emptySet();
            } else {
                // The linked set drops repeated names but keeps their first-seen order.
                Set<String> names = new LinkedHashSet<>();
                for (int i = 0, size = rawUrl.queryNamesAndValues.size(); i < size; i += 2) {
                    names.add(rawUrl.queryNamesAndValues.get(i));
                }
                params = Collections.unmodifiableSet(names);
            }
            ArrayList<String> nameList = new ArrayList<>();
            nameList.addAll(params);
            TreeMap<String, String> oldParams = new TreeMap<>();
            for (int i = 0; i < nameList.size(); i++) {
                // Only the first value of a repeated name is used, and an empty string is used if
                // there is none. For example, a=1&a=2 gives "1".
                String value = rawUrl.queryParameterValues(nameList.get(i)) != null
                        && rawUrl.queryParameterValues(nameList.get(i)).size() > 0
                        ? rawUrl.queryParameterValues(nameList.get(i)).get(0) : "";
                oldParams.put(nameList.get(i), value);
            }
            // The names list is wrapped in another list and printed, e.g. "[[a, b]]". A new key is
            // added only when no existing parameter has exactly that name.
            String blackList = Collections.singletonList(nameList).toString();
            Map<String, String> newParams = sanitizeParams(oldParams);
            // The subclass must return a map. Null fails the request here.
            if (newParams == null) throw new NullPointerException("newParams==null");
            for (Map.Entry<String, String> entry : newParams.entrySet()) {
                String value = entry.getValue();
                // Values are URL-encoded here and passed to the builder as already encoded.
                value = URLEncoder.encode(value, CharsetUtil.UTF_8.name());
                // Existing names win. With a=1 in the URL and {a:9, b:2} returned, only b=2 is
                // appended.
                if (!nameList.contains(entry.getKey()))
                    builder.addEncodedQueryParameter(entry.getKey(), value);
            }
            HttpUrl httpUrl = builder.build();
            request = new Request3.Builder(request).url(httpUrl).build();
        } else if (request.method.equals("POST")) {
            RequestBody body;
            requestBody = request.url;
            // Only FormBody and MultipartBody bodies are rewritten. Any other POST body is sent as
            // is.
            if (request.body instanceof FormBody) {
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                FormBody formBody = (FormBody) request.body;
                TreeMap<String, String> oldParams = new TreeMap<>();
                // If a form key repeats, the TreeMap keeps the later value.
                for (int i = 0; i < formBody.names.size(); i++) {
                    String key = formBody.names.get(i);
                    String value = formBody.values.get(i);
                    oldParams.put(key, value);
                }
                Map<String, String> newParams = sanitizeParams(oldParams);
                if (newParams == null) {
                    throw new NullPointerException("newParams==null");
                }
                // The names and values lists are filled only from the returned map, so an original
                // field survives only if sanitizeParams returns it.
                for (Map.Entry<String, String> entry : newParams.entrySet()) {
                    String value = entry.getValue();
                    // Values are decoded before being percent-encoded, so an already-encoded value
                    // is not encoded twice. A stray '%' without two hex digits makes URLDecoder
                    // throw.
                    value = URLDecoder.decode(value, CharsetUtil.UTF_8.name());
                    String key = entry.getKey();
                    if (key == null) throw new NullPointerException("name == null");
                    if (value == null) throw new NullPointerException("value == null");
                    key = HttpUrl.percentEncode(key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true, null);
                    value = HttpUrl.percentEncode(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true, null);
                    names.add(key);
                    values.add(value);
                }
                String params = requestBody.uri().toString();
                Charset charset = CharsetUtil.UTF_8;
                try {
                    StringBuilder strBuild = new StringBuilder();
                    strBuild.append(params);
                    // "&" is used if the URL already has a query marker past index 0, otherwise
                    // "?".
                    if (params.indexOf('&') > 0 || params.indexOf('?') > 0) {
                        strBuild.append("&");
                    } else {
                        strBuild.append("?");
                    }
                    for (Map.Entry<String, String> entry : newParams.entrySet()) {
                        String value = entry.getValue();
                        strBuild.append(entry.getKey()).append("=").append(value).append("&");
                    }
                    // Drops the trailing "&". With an empty map, it drops the separator itself.
                    strBuild.deleteCharAt(strBuild.length() - 1);
                    params = strBuild.toString();
                } catch (Exception e) {
                    LogUtil.error(e.getMessage());
                }
                LogUtil.info(params);
                body = new FormBody(names, values);
                request = new Request3.Builder(request).method("POST", body).build();
            } else if (request.body instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) request.body;
                // Each rewrite gets a fresh random boundary.
                String boundary = UUID.randomUUID().toString();
                MediaType mediaType = MultipartBody.MIXED;
                List<MultipartBody.Part> parts = new ArrayList<>();
                ByteString boundary2 = ByteString.encodeUtf8(boundary);
                MediaType type = MultipartBody.FORM;
                if (type == null) {
                    throw new NullPointerException("type == null");
                }
                if (!type.type.equals("multipart")) {
                    throw new IllegalArgumentException("multipart != " + type);
                }
                // Original parts are kept and new parts are appended after them.
                List<MultipartBody.Part> oldParts = multipartBody.parts;
                List<MultipartBody.Part> newParts = new ArrayList<>();
                newParts.addAll(oldParts);
                // Existing parts are not parsed, so sanitizeParams receives an empty map here.
                TreeMap<String, String> oldParams = new TreeMap<>();
                Map<String, String> newParams = sanitizeParams(oldParams);
                for (Map.Entry<String, String> entry : newParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Each value becomes UTF-8 bytes with no media type.
                    RequestBody body2 = RequestBody.fromBytes(null, value.getBytes(HttpUtil.UTF_8));
                    if (key == null) throw new NullPointerException("name == null");
                    // The header reads form-data; name= followed by the key as quoted by
                    // appendQuotedString.
                    StringBuilder disposition = new StringBuilder("form-data; name=");
                    MultipartBody.appendQuotedString(disposition, key);
                    Headers.Builder headersBuilder = new Headers.Builder();
                    String dispositionValue = disposition.toString();
                    Headers.checkName("Content-Disposition");
                    // Header names and values are stored as consecutive pairs.
                    headersBuilder.namesAndValues.add("Content-Disposition");
                    headersBuilder.namesAndValues.add(dispositionValue.trim());
                    MultipartBody.Part part = MultipartBody.Part.create(new Headers(headersBuilder), body2);
                    newParts.add(part);
                }
                for (MultipartBody.Part part : newParts) {
                    if (part == null) throw new NullPointerException("part == null");
                    parts.add(part);
                }
                // This can only trigger when the original body had no parts and nothing was added.
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                body = new MultipartBody(boundary2, type, parts);
                request = new Request3.Builder(request).method("POST", body).build();
            }
        }
        return realChain.proceed(request, realChain.streamAllocation, realChain.httpCodec, realChain.connection);
    }
}
