package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** Builds a trusted certificate chain by linking each certificate to the one that signed it. */
public final class CertChainCleaner extends ChainCleaner {
  public final CertificateChainCleaner issuerLookup;

  public CertChainCleaner(CertificateChainCleaner issuerLookup) {
    this.issuerLookup = issuerLookup;
  }

  @Override
  public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    // The deque is a copy, so the caller's list is never changed. An empty chain fails here with
    // NoSuchElementException.
    Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> cleaned = new ArrayList<>();
    cleaned.add(queue.removeFirst());
    boolean foundTrustedCertificate = false;

    // Each pass adds at most one certificate, so the cleaned chain is capped at about ten entries.
    // Running out of passes throws below.
    for (int c = 0; c < 9; c++) {
      X509Certificate toVerify = (X509Certificate) cleaned.get(cleaned.size() - 1);
      // A known issuer is preferred over any certificate the peer supplied.
      X509Certificate trustedCert = issuerLookup.findIssuer(toVerify);
      if (trustedCert != null) {
        // Append the trusted certificate unless the chain is only this trusted certificate itself.
        if (cleaned.size() > 1 || !toVerify.equals(trustedCert)) {
          cleaned.add(trustedCert);
        }
        if (isIssuedBy(trustedCert, trustedCert)) {
          return cleaned; // We reached a self-signed root. This is clearly the end of the chain.
        }
        // Not a root yet, so keep looking for its issuer. If none turns up, the chain built so far
        // is accepted below.
        foundTrustedCertificate = true;
        continue;
      }

      // Search the remaining certificates for the one that signed this certificate.
      boolean foundNext = false;
      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();

        if (isIssuedBy(toVerify, signingCert)) {
          // Removed so the same certificate cannot be linked twice.
          i.remove();
          cleaned.add(signingCert);
          foundNext = true;
          break;
        }
      }

      if (!foundNext) {
        // We didn't find the certificate that signed 'toVerify' in the chain, and we don't have a
        // known cert that did it.
        if (foundTrustedCertificate) {
          return cleaned;
        } else {
          throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }
      }
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + cleaned);
  }

  public final boolean isIssuedBy(X509Certificate subject, X509Certificate issuer) {
    // Check That This Cert Signed The Other Cert
    if (!subject.getIssuerDN().equals(issuer.getSubjectDN())) {
      return false;
    }
    try {
      subject.verify(issuer.getPublicKey());
      return true;
    } catch (GeneralSecurityException e) {
      // Not signed By `issuer`, Signature is Corrupted, Or The Signature Algorithm is Unsupported
      return false;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    return other instanceof CertChainCleaner
        && ((CertChainCleaner) other).issuerLookup.equals(issuerLookup);
  }

  @Override
  public int hashCode() {
    return issuerLookup.hashCode();
  }
}
