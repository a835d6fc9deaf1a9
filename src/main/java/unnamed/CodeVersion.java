/*
 * Represents a code location paired with a version string and a flag for whether that version is
 * exact. Instances are serializable and compared by value, so they can be used as hash keys or set
 * members.
 */
package unnamed;

import java.io.Serializable;

/**
 * A class to represent a version of code
 *
 */
public class CodeVersion implements Serializable {

  /**
   * Fixed so that serialized instances stay readable as long as the field layout is compatible.
   */
  private static final long serialVersionUID = -804643281218337001L;

  /**
   * Code location which contains the resource
   */
  public final String codeLocation;

  /**
   * Version used in this code location.
   */
  public final String version;

  /**
   * Whether this version is exact.
   */
  private final boolean exact;

  public CodeVersion(final String codeLocation, final String version, final boolean exact) {
    this.codeLocation = codeLocation;
    this.version = version;
    this.exact = exact;
  }

  /**
   * Shorthand for the three-argument constructor with exact set to true.
   */
  public CodeVersion(final String codeLocation, final String version) {
    this.codeLocation = codeLocation;
    this.version = version;
    this.exact = true;
  }

  /**
   * Two instances are equal only when codeLocation, exact and version all match. Null strings
   * count as equal only to null.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    CodeVersion other = (CodeVersion) obj;
    if (this.codeLocation == null) {
      if (other.codeLocation != null)
        return false;
    } else  if (!this.codeLocation.equals(other.codeLocation))
      return false;
    if (this.exact != other.exact)
      return false;
    if (this.version == null) {
      if (other.version != null)
        return false;
    } else if (!this.version.equals(other.version))
      return false;
    return true;
  }

  
  public String getCodeLocation() {
    return this.codeLocation;
  }

  public String getVersion() {
    return this.version;
  }
  
  /**
   * Hashes codeLocation alone. This stays consistent with equals, because equal objects always
   * share codeLocation. Entries that differ only in version or exactness fall into the same
   * bucket.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((codeLocation == null) ? 0 : codeLocation.hashCode());
    return result;
  }

  public boolean isExact() {
    return exact;
  }
}
