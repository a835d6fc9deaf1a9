/*
 * Splits the string from readValue() into a key and a default value at the first ":-".
 */
package unnamed;

public class DefaultValueProperty extends ProtectedBase {
    public String key;
    public String defaultValue = "";

    @Override // unnamed.ProtectedBase
    public void start() {
        String[] strArr = new String[2];
        String readValue = readValue();
        if (readValue != null) {
            strArr[0] = readValue;
            // For "name:-guest" the key is "name" and the default is "guest"; for "name" the key
            // is "name" and the default keeps its earlier value; a null read leaves the key null.
            int indexOf = readValue.indexOf(":-");
            if (indexOf != -1) {
                strArr[0] = readValue.substring(0, indexOf);
                strArr[1] = readValue.substring(indexOf + 2);
            }
        }
        this.key = strArr[0];
        if (strArr[1] != null) {
            this.defaultValue = strArr[1];
        }
        this.started = true;
    }

    @Override // unnamed.ProtectedBase
    public void stop() {
        // Only the key is cleared, so defaultValue keeps whatever the last start set.
        this.key = null;
        this.started = false;
    }
}
