/*
 * Loads the tutorial list asynchronously from the TUTORIALS path through HttpConfig and publishes
 * it in a LiveData. TutorialRequestCallback adapts the QApiResult reply into the result callback.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.http.HttpConfig;
import com.galvonor.screenrecorder.http.QApiResult;
import com.galvonor.screenrecorder.http.entity.bean.TutorialBean;

import java.util.List;

/**
 * The tutorials, loaded from the app's server like its banners and configuration.
 */
public class TutorialViewModel extends ViewModel {
    public static final String TUTORIALS = "/screencorder/tutorials";
    public final MutableLiveData<List<TutorialBean>> tutorials = new MutableLiveData<>();

    public void loadTutorials() {
        // enqueue does not wait for the reply, so loadTutorials returns before any result arrives.
        HttpConfig.newCall(TUTORIALS).enqueue(new TutorialRequestCallback(new AbstractResultCallback<List<TutorialBean>>() {
            @Override
            public void onSuccess(List<TutorialBean> list) {
                // postValue works from any thread. A null list is posted as it is.
                tutorials.postValue(list);
            }

            @Override
            public void onError(ApiException exception) {
                // A failed load is only logged. tutorials keeps its previous value, which stays
                // null if no load has succeeded.
                LogUtils.d("tutorials not loaded: " + exception.getMessage());
            }
        }));
    }

    /** Reply of the tutorials path: a QApiResult carrying the list. */
    public static final class TutorialRequestCallback extends ServiceMethod<QApiResult<List<TutorialBean>>, List<TutorialBean>> {
        public TutorialRequestCallback(BaseCallback<List<TutorialBean>> callback) {
            super(callback);
        }
    }
}
