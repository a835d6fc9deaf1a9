/*
 * Five outcomes of a property lookup: not found, or found as basic or complex, single or
 * collection.
 */
package unnamed;

public enum PropertyLookupResult {
    NOT_FOUND,
    AS_BASIC_PROPERTY,
    AS_COMPLEX_PROPERTY,
    AS_BASIC_PROPERTY_COLLECTION,
    AS_COMPLEX_PROPERTY_COLLECTION
}
