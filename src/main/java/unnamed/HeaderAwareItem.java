/*
 * Gives section entries view type -99 for headers and -100 otherwise.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;

public abstract class HeaderAwareItem implements SectionEntity {

    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;
    }

}
