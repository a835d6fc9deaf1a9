/*
 * Component with a settable name that processes objects and may throw AppRuntimeException.
 */
package unnamed;

public interface NamedProcessor extends Component, Collection2 {
    String getName();

    void setName(String str);

    void process(Object obj) throws AppRuntimeException;
}
