/*
 * Negotiates application protocols on a TLS socket through two methods handed in by the caller.
 * configureTlsExtensions writes the protocol names into the socket's SSLParameters, and
 * getSelectedProtocol reads back the protocol the handshake chose. Reflection failures are
 * rethrown as the exception built by ProxyUtil.newFailure.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Sets and reads the negotiated protocols through reflected {@link SSLParameters} and
 * {@link SSLSocket} methods.
 */
public final class Jdk9PlatformAdapter extends ProtocolAdapter {

  public final Method setProtocolsMethod;
  public final Method getProtocolMethod;

  public Jdk9PlatformAdapter(Method setProtocolsMethod, Method getProtocolMethod) {
    this.setProtocolsMethod = setProtocolsMethod;
    this.getProtocolMethod = getProtocolMethod;
  }

  @Override
  public @Nullable String getSelectedProtocol(SSLSocket socket) {
    try {
      // Invoked on the socket itself, with no arguments.
      String protocol = (String) getProtocolMethod.invoke(socket);

      // An empty protocol counts as none.
      if (protocol == null || protocol.equals("")) return null;

      return protocol;
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw ProxyUtil.newFailure("unable to get selected protocols", e);
    }
  }

  @Override
  public void configureTlsExtensions(
      SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
    try {
      SSLParameters sslParameters = sslSocket.getSSLParameters();
      List<String> names = ProtocolAdapter.protocolNames(protocols);
      // The array is wrapped in an Object[] so that invoke passes it as the single String[]
      // argument and does not spread it as varargs.
      setProtocolsMethod.invoke(sslParameters, new Object[] {names.toArray(new String[0])});
      // The parameters are written back so the socket uses the new protocol names.
      sslSocket.setSSLParameters(sslParameters);
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw ProxyUtil.newFailure("unable to set ssl parameters", e);
    }
  }
}
