/*
 * Serializable value holder for the name, property map and birth time of a LogContext. The
 * LogContext constructor copies the map into a new HashMap, while the three-argument constructor
 * keeps the caller's map as given. Equality and hashing cover all three fields and handle a null
 * name or map.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores a copy of the information contained in a {@link LogContext} in a serializable format.
 *
 */
public class LoggerContextVo implements Serializable {

    private static final long serialVersionUID = 5488023392483144387L;

    public final String name;
    public final Map<String, String> propertyMap;
    public final long birthTime;

    public LoggerContextVo(LogContext context) {
        name = context.name;
        // Copying means later changes to the context's map do not show up here.
        propertyMap = new HashMap<String, String>(context.propertyMap);
        birthTime = context.birthTime;
    }

    public LoggerContextVo(String name, Map<String, String> propMap, long birthTime) {
        this.name = name;
        // Kept as given, so later changes by the caller show through, and null is allowed.
        this.propertyMap = propMap;
        this.birthTime = birthTime;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getPropertyMap() {
        return propertyMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoggerContextVo)) return false;

        LoggerContextVo that = (LoggerContextVo) o;

        if (birthTime != that.birthTime) return false;
        if (name != null? !name.equals(that.name) : that.name != null) return false;
        return propertyMap != null? propertyMap.equals(that.propertyMap) : that.propertyMap == null;
    }

    @Override
    public int hashCode() {
        int result = name != null? name.hashCode() : 0;
        result = 31 * result + (propertyMap != null? propertyMap.hashCode() : 0);
        // Folds the 64-bit time into an int by XOR-ing its high and low halves; for example,
        // 2^32+5 hashes to 1 ^ 5 = 4.
        result = 31 * result + (int) (birthTime ^ (birthTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Prints the label "LoggerContextVO" with an upper-case VO, which differs from the class
        // name.
        return "LoggerContextVO{" +
            "name='" + name + '\'' +
            ", propertyMap=" + propertyMap +
            ", birthTime=" + birthTime +
            '}';
    }
}
