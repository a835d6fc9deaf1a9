/*
 * Turns a string array into a list of choice beans and publishes it. Only the entry whose position
 * equals index is marked selected.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.bean.SingleChoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of the single-choice overlay, the one at the given index selected.
 */
public class SingleChoiceViewModel extends ViewModel {
    public final MutableLiveData<List<SingleChoiceBean>> choices = new MutableLiveData<>();

    public void setData(int index, String[] items) {
        List<SingleChoiceBean> list = new ArrayList<>();
        // A null array publishes an empty list. An index outside the array, such as -1, leaves
        // every entry unselected.
        for (int i = 0; items != null && i < items.length; i++) {
            SingleChoiceBean bean = new SingleChoiceBean();
            bean.setTitle(items[i]);
            bean.setSelected(i == index);
            list.add(bean);
        }
        // setValue must be called on the main thread.
        choices.setValue(list);
    }
}
