/*
 * One-shot layout listener that sizes a RecyclerAndScrollLayout's scroll content from its recycler
 * once the recycler has laid out. It unregisters itself, measures the first two children and sets
 * the content width from the item count.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galvonor.screenrecorder.view.videorange.RecyclerAndScrollLayout;
import com.tencent.bugly.crashreport.BuglyLog;

public class ScrollLayoutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerAndScrollLayout recyclerLayout;

    public ScrollLayoutLayoutListener(RecyclerAndScrollLayout recyclerLayout) {
        this.recyclerLayout = recyclerLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps it from running again on later layout passes, including the
        // pass its own requestLayout causes.
        this.recyclerLayout.m_recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int itemCount = this.recyclerLayout.m_adapter.getItemCount();
        String TAG = RecyclerAndScrollLayout.logTag;
        BuglyLog.d(TAG, "getItemCount : " + itemCount);
        View contentLayout = this.recyclerLayout.getScrollViewContentLayout();
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        View firstView = this.recyclerLayout.m_recyclerView.getChildAt(0);
        View secondView = this.recyclerLayout.m_recyclerView.getChildAt(1);
        // With fewer than two laid-out children nothing is resized, and since the listener is
        // already removed, it does not retry.
        if (firstView != null && secondView != null) {
            int firstItemWidth = firstView.getMeasuredWidth();
            int thumbItemWidth = secondView.getMeasuredWidth();
            // Counts two items at the first child's width and the rest at the second's: 10 items,
            // 50 px first and 30 px thumb give 8*30 + 2*50 = 340.
            layoutParams.width = (itemCount - 2) * thumbItemWidth + firstItemWidth * 2;
            Log.d(TAG, StringBuilderUtil.newBuilder("layoutParams.width : ").append(layoutParams.width).toString());
            contentLayout.setLayoutParams(layoutParams);
            contentLayout.requestLayout();
        }

    }
}
