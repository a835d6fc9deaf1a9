/*
 * Constant binding variable ids that setVariable implementations, such as
 * BindPhoneFragmentBinding's, compare against to tell which variable is being set.
 */
package unnamed;

/**
 * Binding variable ids of the recorder module's layouts; 0 stands for every property.
 */
public class BR {
    public static final int _all = 0;
    public static final int actions = 1;
    public static final int adViewModel = 2;
    public static final int adapter = 3;
    public static final int click = 4;
    public static final int clickHandler = 5;
    public static final int listener = 6;
    public static final int selected = 7;
    public static final int viewModel = 8;
}
