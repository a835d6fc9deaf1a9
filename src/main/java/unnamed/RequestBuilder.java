/*
 * Fluent request interface: register success and failure callbacks that receive string lists, add
 * tags, then call start.
 */
package unnamed;

import java.util.List;

public interface RequestBuilder
{

   public void start();

   public RequestBuilder onSuccess(ValueCallback<List<String>> callback);

   public RequestBuilder onFailure(ValueCallback<List<String>> callback);

   public RequestBuilder withTags(String ... tags);
}
