/*
 * Runnable base whose run treats itself as a FloatBallView.AutoHideTask. If the ball is not
 * already hidden at the edge, it refreshes the menu state for type-1 balls and starts the edge
 * animation, then clears running.
 */
package unnamed;

/**
 * 记录自身是否正在等待运行的任务
 */
public abstract class PendingTask implements Runnable {
    /**
     * Cleared at the end of every run, whether or not hiding was started.
     */
    public boolean running;

    @Override
    public final void run() {
        // Any subclass other than AutoHideTask fails this cast with ClassCastException.
        FloatBallView.AutoHideTask d = ((FloatBallView.AutoHideTask) this);
        FloatBallView ballView = d.ballView;
        // 如果当前没有在隐藏到边界，则开启隐藏
        if (!ballView.edgeHidden) {
            if (ballView.ballState != null) {
                String tag = FloatBallView.logTag;
                if (ballView.ballType == 1) {
                    ballView.ballState.updateMenuState();// 更新下悬浮按钮状态
                }
            }
            d.ballView.animateEdge(false);
        }
        // 重置状态
        running = false;
    }
}
