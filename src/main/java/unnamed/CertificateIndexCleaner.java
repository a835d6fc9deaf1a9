/*
 * Indexes certificates by subject name and finds a certificate's issuer by looking up its issuer
 * name. It then checks the certificate's signature against each candidate's public key. The
 * constructor fills a LinkedHashMap from subject to LinkedHashSet, so candidates are tried in the
 * order they were passed in, and equal certificates collapse within a set. Equality and hash code
 * depend only on that map.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndexCleaner implements TrustedCertificateIndex {
    public final Map<X500Principal, Set<X509Certificate>> certsByPrincipal = new LinkedHashMap<>();

    public CertificateIndexCleaner(X509Certificate... certs) {
        for (X509Certificate cert : certs) {
            X500Principal principal = cert.getSubjectX500Principal();
            Set<X509Certificate> set = certsByPrincipal.get(principal);
            if (set == null) {
                set = new LinkedHashSet<>(1);
                certsByPrincipal.put(principal, set);
            }
            set.add(cert);
        }
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        // If no certificate has the issuer's subject name, there is no issuer and the method
        // returns null.
        Set set = (Set) certsByPrincipal.get(issuer);

        if (set == null) {
            return null;
        } else {
            Iterator iterator = set.iterator();

            X509Certificate candidate;
            // The loop returns the first candidate whose key verifies the signature, or null once
            // every candidate under that name has failed.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                candidate = (X509Certificate) iterator.next();
                PublicKey publicKey = candidate.getPublicKey();

                try {
                    // verify throws on a signature mismatch or an unusable key, and any exception
                    // simply moves on to the next candidate.
                    cert.verify(publicKey);
                    break;
                } catch (Exception ignored) {
                    // not signed by this candidate; try the next one
                }

            } while (true);

            return candidate;
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else {
            result = other instanceof CertificateIndexCleaner ? ((CertificateIndexCleaner) other).certsByPrincipal.equals(certsByPrincipal) : false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return certsByPrincipal.hashCode();
    }
}
