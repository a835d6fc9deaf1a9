/*
 * Callback interface that receives a single XmlElementInfo through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(XmlElementInfo ptrBoolRet);
}
