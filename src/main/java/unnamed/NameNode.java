package unnamed;

import java.io.Serializable;
import java.util.Iterator;

/**
 * A named tree node. Implementations must be serializable, so their fields must be as well.
 */
public interface NameNode extends Serializable {
    /**
     * Reserved marker names. Their meaning is left to implementations.
     */
    String ANY_MARKER = "*";

    String ANY_NON_NULL_MARKER = "+";

    /**
     * Retrieve the name of this tree node object
     *
     * @return String
     */
    String getName();

    /**
     * Does this node have any children
     *
     * @return boolean
     */
    boolean hasChildren();

    /**
     * Does this node have any references
     *
     * @return boolean
     */
    boolean hasReferences();

    /**
     * Return the children of this node
     *
     * @return The child nodes
     */
    Iterator<NameNode> iterator();

    /**
     * Store a reference to this specific object in the tree
     *
     * @param name the name to add
     */
    void add(NameNode name);

    /**
     * Remove the named item on this level
     *
     * @param name the name to remove
     */
    boolean remove(NameNode name);

    /**
     * Does this node contains this name on this level
     *
     * @param name the name to check
     * @return boolean
     */
    boolean contains(String name);

    /**
     * Test if this specific object is located on this level
     *
     * @param name The name to check
     * @return boolean
     */
    boolean contains(NameNode name);

    /**
     * Redeclared so node equality is part of the contract; equals and hashCode must agree for
     * hash-based collections.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
