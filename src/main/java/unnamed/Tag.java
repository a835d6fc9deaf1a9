/*
 * Marker that carries one int code, fixed at construction.
 */
package unnamed;

public class Tag implements Marker {
    public final int code;

    public Tag(int code) {
        this.code = code;
    }

}
