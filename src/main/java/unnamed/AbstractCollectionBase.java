/*
 * Abstract generic base that joins ContextAwareBase with the Collection2 and Component interfaces
 * and declares no members of its own.
 */
package unnamed;

public abstract class AbstractCollectionBase<E> extends ContextAwareBase implements Collection2, Component {

}
