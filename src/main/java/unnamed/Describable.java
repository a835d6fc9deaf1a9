/*
 * Lets an object expose an optional description text, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

/** 描述信息 */
public interface Describable {
    @Nullable String getDescription();// 描述信息
}
