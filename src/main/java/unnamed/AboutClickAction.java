/*
 * Reacts to a confirm action on the About screen: it dismisses the stored action result, then has
 * the fragment's view model submit an AboutRunnable to the app's network executor and post false
 * to its navigation event.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.about.AboutFragment;
import com.galvonor.screenrecorder.ui.about.AboutViewModel;

import java.util.Objects;

public final class AboutClickAction implements Action2 {

    public final AboutFragment fragment;

    public final ActionResult actionResult;

    public AboutClickAction(AboutFragment aboutFragment, ActionResult actionResult) {
        this.fragment = aboutFragment;
        this.actionResult = actionResult;
    }

    @Override
    public final Object invoke(Object obj) {
        AboutFragment aboutFragment = this.fragment;
        ActionResult actionResult = this.actionResult;
        // The argument must be an ActionResult or null; any other type throws ClassCastException
        // here, outside the try, before anything is dismissed.
        ActionResult actionResult2 = (ActionResult) obj;
        Objects.requireNonNull(aboutFragment);
        actionResult.dismiss();
        AboutViewModel aboutViewModel = aboutFragment.viewModel;
        Objects.requireNonNull(aboutViewModel);
        // A failure in submitting or posting is caught and logged under the "AboutViewModel" tag,
        // so the invoker still receives null.
        try {
            ((App) aboutViewModel.getApplication()).helper.networkExecutor.execute(new AboutRunnable(aboutViewModel));
            aboutViewModel.navigationEvent.postValue(Boolean.FALSE);
        } catch (Exception e) {
            LogUtils.logError(e, "AboutViewModel");
        }
        return null;
    }
}
