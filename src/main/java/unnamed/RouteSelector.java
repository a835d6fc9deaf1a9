/*
 * Tracks the proxies to try when connecting to one address and records routes that fail. The
 * constructor fixes the proxy list once and nextProxyIndex walks it. connectFailed passes failures
 * both to the address's ProxySelector and to the shared route registry.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class RouteSelector {

    public final Address address;
    public final DisposableRegistry routeDatabase;
    public final EventListener2 eventListener;
    public final Connection connectionContext;
    public List<Proxy> proxies = Collections.emptyList();
    public int nextProxyIndex;
    public List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();
    public final List<Route> failedRoutes = new ArrayList<>();


    public RouteSelector(Address address, DisposableRegistry routeDatabase, EventListener2 eventListener, Connection connectionContext) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.eventListener = eventListener;
        this.connectionContext = connectionContext;

        HttpUrl url = address.url;
        Proxy proxy = address.proxy;
        // An explicit proxy on the address is the only candidate. Otherwise the selector's list is
        // used, and a null or empty answer falls back to a single NO_PROXY, so the list always has
        // at least one entry.
        if (proxy != null) {
            proxies = Collections.singletonList(proxy);
        } else {
            List<Proxy> proxiesOrNull = address.proxySelector.select(url.uri());
            proxies = proxiesOrNull != null && !proxiesOrNull.isEmpty()?
                    ProxyUtil.immutableList(proxiesOrNull) : ProxyUtil.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        }

        nextProxyIndex = 0;
    }

    public void connectFailed(Route failedRoute, IOException failure) {
        // Direct routes have no proxy to report, so only proxied failures reach the ProxySelector.
        if (failedRoute.proxy.type() != Proxy.Type.DIRECT) {
            Address address = this.address;
            ProxySelector proxySelector = address.proxySelector;
            if (proxySelector != null) {
                URI uri = address.url.uri();
                SocketAddress socketAddress = failedRoute.proxy.address();
                proxySelector.connectFailed(uri, socketAddress, failure);
            }
        }
        DisposableRegistry registry = routeDatabase;
        // The registry is shared, so the add is done under its lock.
        synchronized(registry) {
            Set<Route> disposable = registry.disposables;
            disposable.add(failedRoute);
        }
    }

    public final boolean hasNextProxy() {
        return nextProxyIndex < proxies.size();
    }

    /**
     * True while proxies remain or failedRoutes is not empty, even after every proxy has been
     * used.
     */
    public boolean hasNext() {
        return hasNextProxy() || !failedRoutes.isEmpty();
    }

    /**
     * Walks one list of routes by index; hasNext turns false once index reaches the list size.
     */
    public static final class RouteSelection {
        public final List<Route> routes;
        public int index = 0;

        public RouteSelection(List<Route> routes) {
            this.routes = routes;
        }

        public boolean hasNext() {
            return index < routes.size();
        }
    }

}
