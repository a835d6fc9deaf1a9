package unnamed;

public abstract class HeaderAwareItem implements ListItem {

    @Override
    public int getItemType() {
        // Headers return -99, all other items -100.
        return isHeader() ? -99 : -100;
    }

}
