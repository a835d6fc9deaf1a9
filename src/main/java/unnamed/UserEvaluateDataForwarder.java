/*
 * An observer that relays UserEvaluateData values into the holder's userEvaluateLiveData, gated on
 * the database's databaseCreated value.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Re-posts each value to userEvaluateLiveData. postValue allows this to run off the main thread.
 */
public final class UserEvaluateDataForwarder implements Observer {
    public final TableLiveDataHolder viewModel;

    public UserEvaluateDataForwarder(TableLiveDataHolder pttViewModel) {
        viewModel = pttViewModel;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object) {
        TableLiveDataHolder viewModel = this.viewModel;
        // Any value that is not a UserEvaluateData throws ClassCastException.
        UserEvaluateData data = (UserEvaluateData) object;
        // forward the value only once the database has been created and seeded
        if (viewModel.database.databaseCreated.getValue() != null) {
            // Values that arrive while databaseCreated is still null are dropped, not queued, so
            // only later changes reach userEvaluateLiveData.
            viewModel.userEvaluateLiveData.postValue(data);
        }
    }
}
