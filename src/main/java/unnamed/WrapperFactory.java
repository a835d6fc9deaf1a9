/*
 * Permission request factory that returns a new DefaultController around the given ActivityBridge2
 * on each call.
 */
package unnamed;

public class WrapperFactory implements PermissionHelper.PermissionRequestFactory {
    @Override
    public RequestBuilder create(final ActivityBridge2 bridge) {
        return new DefaultController(bridge);
    }

}
