/*
 * Holds a PropertySetter source, a PropertyLookupResult target and a path, fixed at construction.
 * Tag and cancelled stay mutable and start as null and false.
 */
package unnamed;

public class RequestHolder
{
    public final PropertyLookupResult target;
    public final PropertySetter source;
    public final String path;
    public Object tag;
    public boolean cancelled;

    public RequestHolder( PropertySetter source, PropertyLookupResult target, String path)
    {
        this.source = source;
        this.target = target;
        this.path = path;
    }
}
