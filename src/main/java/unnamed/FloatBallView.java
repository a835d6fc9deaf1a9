/*
 * A draggable floating button that lives in its own WindowManager window, inflated as one of three
 * layouts chosen by ballType, with a separate close-target window at the top of the screen. Touch
 * handling moves the window with the finger and snaps the ball onto the close target when near it.
 * On release the touch is treated as a tap, closes the ball through the menu listener, or scrolls
 * the ball to the nearest edge or corner through the AutoScroller. The edge it lands on is kept in
 * position, which picks the slide animation in animateEdge. A delayed hide task is re-posted after
 * each interaction. show adds the window and creates the close target that move handling reads.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonor.libbase.BaseActivity;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 悬浮球。
 */
public class FloatBallView extends FrameLayout implements ViewHost {
    public static final String logTag = FloatBallView.class.getSimpleName();
    /**
     * Static, so it is shared by all instances and rewritten by each constructor. A move within
     * this many pixels of the down point on both axes still counts as a tap.
     */
    public static int touchSlop;
    /**
     * animateEdge flips this each time it starts an animation. While it is true, scheduleAutoHide
     * posts nothing, and a touch down plays the show animation.
     */
    public boolean edgeHidden;
    /**
     * These hold the raw finger position at ACTION_DOWN and the window x and y at that moment.
     * Each move sets the window to the start position plus the finger's travel.
     */
    public int touchDownX, touchDownY, startX, startY;

    /**
     * Edge code set by placement and snapping: 0 right, 1 left, 2 top, 3 bottom, 4 bottom-right, 5
     * top-right, 6 top-left, 7 bottom-left.
     */
    public int position;
    public ClickListener clickListener;
    public MoveListener moveListener;
    public View closeButton;
    /**
     * 1 inflates the menu button, 2 the paint button and 3 the capture button. The type also fixes
     * the default placement and which listener call runs when the ball is dropped on the close
     * target.
     */
    public int ballType;
    public Context context;
    /**
     * True while the ball is snapped over the close target during a move. On release it makes the
     * ball close instead of snapping to an edge.
     */
    public boolean inCloseArea;
    /**
     * Set true on ACTION_DOWN and cleared only when a move goes past touchSlop, so a true value on
     * release means a tap. After a tap it stays true until the next real drag, which also matters
     * to invalidateSelf.
     */
    public boolean dragging;
    public WindowManager windowManager;

    public ConstraintLayout contentLayout;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Shared menu state: a tap and onLayout write the ball's x and y into it, and it holds the
     * menu listener, the menu background and its window manager.
     */
    public FloatingMenu ballState;
    public AutoScroller edgeSnapper;
    /**
     * Measured once when the close target is created, then reused to recenter the target on
     * configuration changes.
     */
    public int closeButtonWidth;


    public FloatBallView(Context context, FloatingMenu ballState, int ballType, WindowManager windowManager) {
        super(context);
        // Assigned before inflating, because the init*Params methods read the screen size through
        // it.
        this.windowManager = windowManager;
        this.context = context;
        this.ballState = ballState;
        this.ballType = ballType;
        edgeSnapper = new AutoScroller(this);
        final ViewConfiguration conf = ViewConfiguration.get(getContext());
        ViewConfiguration.getTapTimeout();
        touchSlop = conf.getScaledTouchSlop();
        // For any other ballType nothing is inflated and layoutParams stays null.
        if (ballType == 3) {
            inflate(context, R.layout.layout_galvonor_floating_capture_button, this);
            // 初始化布局参数
            initCaptureButtonParams();

        } else if (ballType == 2) {
            inflate(getContext(), R.layout.layout_galvonor_floating_paint_button, this);
            //初始化布局参数
            initPaintButtonParams();

        } else if (ballType == 1) {
            inflate(context, R.layout.layout_galvonor_floating_menu_button, this);
            // 初始化布局参数
            initMenuButtonParams();

        }
        // All three layouts use the same id for this child. animateEdge animates this child, not
        // the window.
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);

    }

    //初始化画笔按钮参数
    public final void initPaintButtonParams() {
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its wrap size. Before the
        // first layout the height is otherwise 0, and the centering below would be off by half the
        // ball.
        if (getMeasuredHeight() == 0) {
            measure(0, 0);
        }
        // Top-left gravity makes x and y absolute offsets. For example, a 1920 px screen height
        // and a 120 px ball give y = 960 - 60 = 900.
        layoutParams = LayoutParamsFactory.createLayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        //x方向位于最左侧
        layoutParams.x = 0;
        //y方向正好在屏幕中间
        layoutParams.y = PreviewDirections.screenHeight(windowManager) / 2 - getMeasuredHeight() / 2;
        position = 1;
    }

    /**
     * Restarts the hide countdown unless the ball sits in the close area or is GONE. Then, if a
     * move listener is set and dragging is false, it asks the engine's current menu to reposition
     * against the menu's window manager.
     */
    @Override
    public void invalidateSelf() {
        if (!inCloseArea && getVisibility() != GONE) {
            scheduleAutoHide();
        }
        MoveListener callback = this.moveListener;
        if (callback != null && !dragging) {
            FloatingMenu menuState = ((TranscodeHolder) callback).engine;
            FloatBallView2 floatBall = menuState.getCurrentMenu();
            if (floatBall != null) {
                floatBall.updatePosition(menuState.windowManager, true);
            }
        }
    }

    /**
     * Posted by scheduleAutoHide and removed on touch down and on close. Its running flag is set
     * whenever it is posted and cleared whenever it is removed.
     */
    public PendingTask hideRunnable = new AutoHideTask();

    /**
     * The hide task of this ball; PendingTask.run does the work.
     */
    public class AutoHideTask extends PendingTask {
        /**
         * Gives the task a reference back to the ball it belongs to.
         */
        public final FloatBallView ballView = FloatBallView.this;
    }

    /**
     * Removes any pending hide and re-posts it 3000 ms out. While edgeHidden is true it only
     * removes the task and posts nothing.
     */
    public void scheduleAutoHide() {
        if (hideRunnable != null) {
            hideRunnable.running = false;
            removeCallbacks(hideRunnable);
            if (!edgeHidden && !hideRunnable.running) {
                this.postDelayed(hideRunnable, 3000);
                hideRunnable.running = true;
            }
        }
    }

    /**
     * Creates the close target on the first call only: measured, centered horizontally at y 0, and
     * added as GONE. For example, a 1080 px screen and a 200 px target give x = 540 - 100 = 440.
     * Then it adds the ball with the params built in the constructor and starts the hide
     * countdown.
     */
    public void show(WindowManager windowManager) {
        this.windowManager = windowManager;
        if (closeButton == null && windowManager != null) {
            closeButton = View.inflate(context, R.layout.layout_galvonor_floating_close_button, null);
            // 必须要通过measure否则拿到的是0
            if (closeButton.getMeasuredHeight() == 0) {
                closeButton.measure(0, 0);
            }
            WindowManager.LayoutParams closeParams = LayoutParamsFactory.createLayoutParams();
            // 初始化关闭按钮位置
            closeButtonWidth = closeButton.getMeasuredWidth();
            BuglyLog.d(logTag, "loadCloseButton() mCloseButton.getMeasuredWidth() : " + closeButton.getMeasuredWidth());
            closeParams.gravity = Gravity.START | Gravity.TOP;
            closeParams.x = PreviewDirections.screenWidth(this.windowManager) / 2 - closeButtonWidth / 2;
            closeParams.y = 0;
            this.windowManager.addView(closeButton, closeParams);
            closeButton.setVisibility(GONE);
        }
        windowManager.addView(this, layoutParams);
        scheduleAutoHide();
    }

    public int getFloatBallPosition() {
        return position;
    }


    /**
     * 更新本view显示区域
     */
    public void updateLayoutPosition() {
        //1、获取View的LayoutParams - 然后根据需求去设置正确的参数
        layoutParams.gravity = (Gravity.START | Gravity.TOP);
        // 2、区分不同类型按钮的位置
        if (2 == this.ballType) {
            // The paint button returns to the left edge, vertically centered, with the same math
            // as initPaintButtonParams.
            layoutParams.x = 0;
            layoutParams.y = PreviewDirections.screenHeight(windowManager) / 2 - getMeasuredHeight() / 2;
            position = 1;

        } else if (1 == this.ballType) {

            // The menu button goes flush to the right edge. For example, 1080 - 150 = 930 for a
            // 150 px wide ball.
            layoutParams.x = PreviewDirections.screenWidth(windowManager) - this.getMeasuredWidth();
            layoutParams.y = PreviewDirections.screenHeight(windowManager) / 2 - this.getMeasuredHeight() / 2;
            position = 0;

        } else if (3 == this.ballType) {
            // The capture button goes to the left edge with its center a quarter of the way down.
            // For example, 1920 / 4 - 60 = 420.
            layoutParams.x = 0;
            layoutParams.y = PreviewDirections.screenHeight(windowManager) / 4 - this.getMeasuredHeight() / 2;
            position = 1;

        }
        // 3、将最后的布局参数设置给WindowManager
        windowManager.updateViewLayout(this, layoutParams);
        // Repositioning counts as activity, so the hide countdown restarts.
        scheduleAutoHide();
    }

    /**
     * Moves the window by (newX - dX, newY - dY), added to the current x and y. If the view is not
     * attached, only the params change.
     */
    @Override
    public void layoutBounds(int dX, int dY, int newX, int newY) {
        layoutParams.x = layoutParams.x + (newX - dX);
        layoutParams.y = layoutParams.y + (newY - dY);
        if (windowManager != null && isAttachedToWindow()) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    /**
     * 初始化拍屏的悬浮按钮 - 位置在屏幕左侧 4分之1 处
     */
    public final void initCaptureButtonParams() {
        // 必须要通过measure否则拿到的是0
        if (getMeasuredHeight() == 0) {
            measure(0, 0);
        }
        layoutParams = LayoutParamsFactory.createLayoutParams();
        // 位置在左上角
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        //x方向位于最左侧
        layoutParams.x = 0;
        // Places the button's center a quarter of the way down, the same spot the type 3 branch of
        // updateLayoutPosition uses.
        layoutParams.y = PreviewDirections.screenHeight(windowManager) / 4 - this.getMeasuredHeight() / 2;
        position = 1;
    }

    /**
     * Plays the show animation, which flips edgeHidden like every animation animateEdge starts.
     * Then it recenters the close target for the new width and resets the ball to its type's
     * default spot. If the menu background is attached, it is resized to 200 px more than the
     * screen in each dimension, so 1080 x 1920 becomes 1280 x 2120.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BuglyLog.d(logTag, "onConfigurationChanged");
        animateEdge(true);
        // 关闭按钮更新
        if (closeButton != null) {
            WindowManager.LayoutParams closeParams = (WindowManager.LayoutParams) closeButton.getLayoutParams();
            closeParams.gravity = Gravity.START | Gravity.TOP;
            closeParams.x = PreviewDirections.screenWidth(this.windowManager) / 2 - closeButtonWidth / 2;
            closeParams.y = 0;
            windowManager.updateViewLayout(closeButton, closeParams);
        }
        updateLayoutPosition();
        // 更新菜单背景尺寸
        if (ballState != null) {
            View menuBackground = ballState.menuBackground;
            if (menuBackground != null && menuBackground.isAttachedToWindow()) {
                WindowManager.LayoutParams backgroundParams = (WindowManager.LayoutParams) ballState.menuBackground.getLayoutParams();
                backgroundParams.width = PreviewDirections.screenWidth(ballState.windowManager) + 200;
                backgroundParams.height = PreviewDirections.screenHeight(ballState.windowManager) + 200;
                if (ballState.windowManager != null) {
                    ballState.windowManager.updateViewLayout(ballState.menuBackground, backgroundParams);
                }
            }
        }
    }

    /**
     * After each layout, copies the window's x and y into the shared state's ballWidth and
     * ballPosition fields.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ballState.ballWidth = layoutParams.x;
        ballState.ballPosition = layoutParams.y;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 初始化位置 默认中间位置
    public final void initMenuButtonParams() {
        if (getMeasuredHeight() == 0) {
            measure(0, 0);
        }
        layoutParams = LayoutParamsFactory.createLayoutParams();
        // 使用绝对值xy,左上角先左右移动，再上下移动最后显示出来
        layoutParams.gravity = (Gravity.START | Gravity.TOP);
        // Right edge and vertically centered, matching the type 1 branch of updateLayoutPosition.
        layoutParams.x = PreviewDirections.screenWidth(windowManager) - this.getMeasuredWidth();
        layoutParams.y = PreviewDirections.screenHeight(windowManager) / 2 - this.getMeasuredHeight() / 2;
        position = 0;
    }

    /**
     * Returns true for every action, which keeps the rest of the gesture coming to this view. Down
     * records the anchor, moves follow the finger and manage the close target, and up or cancel
     * then closes the ball, reports a tap, or snaps it to an edge.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.getLayoutParams();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                startX = layoutParams.x;
                startY = layoutParams.y;
                dragging = true;
                // A touch on a ball hidden at the edge slides it back out. Otherwise the pending
                // hide is cancelled for the length of the touch.
                if (edgeHidden) {
                    animateEdge(true);
                } else {
                    hideRunnable.running = false;
                    FloatBallView.this.removeCallbacks(hideRunnable);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                int disX = eventX - touchDownX;
                int disY = eventY - touchDownY;
                // For example, a down at raw x 500 with the window at x 930 and the finger now at
                // 440 gives disX = -60, so the window moves to x 870.
                int mDX = startX + disX;
                int mDY = startY + disY;
                layoutParams.x = mDX;
                layoutParams.y = mDY;
                windowManager.updateViewLayout(this, layoutParams);

                // 首先判断是否移动了足够的距离，才触发移动事件
                if (Math.abs(disX) <= touchSlop && Math.abs(disY) <= touchSlop) {
                    // Within the slop the window has already moved, but the tap flag, the close
                    // target and the close-area check are left as they were.
                    return true;
                }
                // 显示关闭按钮
                if (closeButton != null && closeButton.getVisibility() != VISIBLE) {
                    // Runs only while the close target is not visible: a value animates from 0 to
                    // 250 dp over 200 ms, with listeners given this view and the target's params.
                    WindowManager.LayoutParams closeLayoutParams = (WindowManager.LayoutParams) closeButton.getLayoutParams();
                    ValueAnimator closeAnimator = ValueAnimator.ofInt(
                            0, PreviewDirections.dpToPx(context, 250));
                    closeAnimator.setDuration(200);
                    closeAnimator.addUpdateListener(new WindowYUpdateListener(this, closeLayoutParams));
                    closeAnimator.addListener(new ViewShowAnimatorListener(this));
                    closeAnimator.start();
                }
                // Past the slop, the touch is a drag, so release will not count as a tap.
                dragging = false;
                // 根据关闭按钮和floatball的距离判断，是否关闭
                WindowManager.LayoutParams closeLayoutParams = (WindowManager.LayoutParams) closeButton.getLayoutParams();
                // closeX and closeY are the ball position that would center the ball on the close
                // target.
                WindowManager.LayoutParams ballLayoutParams = (WindowManager.LayoutParams) this.getLayoutParams();
                // 获取关闭按钮范围
                int closeX = closeLayoutParams.x + closeButton.getWidth() / 2 - this.getWidth() / 2;
                int closeY = closeLayoutParams.y + closeButton.getHeight() / 2 - this.getHeight() / 2;

                int disSrcX = Math.abs(ballLayoutParams.x - closeX);
                int disSrcY = Math.abs(ballLayoutParams.y - closeY);

                int dis = PreviewDirections.dpToPx(context, 65);
                // Within 65 dp of that spot on both axes, the snap overrides the finger-follow
                // position set above.
                if (disSrcX < dis && disSrcY < dis) {
                    ballLayoutParams.x = closeX;
                    ballLayoutParams.y = closeY;
                    windowManager.updateViewLayout(this, ballLayoutParams);
                    // 如果之前不在关闭按钮位置，那么就出发一次震动
                    if (!inCloseArea) {
                        // Vibrates only on entering the area, not on each move inside it.
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1);
                        vibrator.cancel();
                    }
                    inCloseArea = true;
                } else {
                    inCloseArea = false;
                }
                if (moveListener != null) {
                    // The listener is cast to TranscodeHolder, and its engine refreshes the menu
                    // state after each drag step.
                    TranscodeHolder callback = (TranscodeHolder) moveListener;
                    callback.engine.updateMenuState();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 同时，判断是否在关闭按钮范围，如果在，那么window关闭该FloatBallView
                if (inCloseArea) {
                    // Release over the close target hides the ball and cancels the pending hide.
                    // Paint (2) and capture (3) buttons also call the listener's close method for
                    // their type; a menu button (1) only becomes GONE.
                    inCloseArea = false;
                    setVisibility(View.GONE);
                    if (hideRunnable != null) {
                        hideRunnable.running = false;
                        FloatBallView.this.removeCallbacks(hideRunnable);
                    }
                    // 如果是画笔按钮，执行关闭画笔事件
                    if (ballType == 2) {
                        if (ballState != null) {
                            FloatingMenu.MenuListener listener = ballState.menuListener;
                            if (listener != null) {
                                ((FloatMenuService.FloatMenuListener) listener).closePaintSign();
                            }
                        }
                    }
                    // 如果是采集按钮
                    if (ballType == 3) {
                        if (ballState != null) {
                            FloatingMenu.MenuListener listener = ballState.menuListener;
                            if (listener != null) {
                                ((FloatMenuService.FloatMenuListener) listener).closeCapturebt();
                            }
                        }
                    }
                } else {
                    // Any other release restarts the hide countdown.
                    scheduleAutoHide();
                }

                // A tap stores the ball's x and y in the shared state and reports ballType to the
                // click listener. No edge snap follows.
                if (dragging) {
                    ballState.ballWidth = this.layoutParams.x;
                    ballState.ballPosition = this.layoutParams.y;
                    if (clickListener != null) {
                        clickListener.onBallClick(ballType);
                    }
                } else {
                    // 0.首先判断距离最近的边
                    int screenWidth = PreviewDirections.screenWidth(windowManager);
                    // In immersive mode the height comes from Display.getSize instead of
                    // PreviewDirections.screenHeight.
                    int screenHeight;
                    if (BaseActivity.immersive) {
                        Point size = new Point();
                        windowManager.getDefaultDisplay().getSize(size);
                        screenHeight = size.y;
                    } else {
                        screenHeight = PreviewDirections.screenHeight(windowManager);
                    }
                    // 水平居中，左侧距离 or 右侧距离
                    int centerX = screenWidth / 2;
                    // These are deltas from the current spot, handed to the scroller as offsets
                    // from 0,0.
                    int startScrollX;
                    int startScrollY;
                    // Top band: the ball's y plus half its measured width is under 100 dp. A left
                    // or right corner within 100 dp wins over plain top, giving codes 6, 5 or 2.
                    if (this.layoutParams.y + this.getMeasuredWidth() / 2 < PreviewDirections.dpToPx(context, 100)) {
                        // 那么此时按钮距离顶部非常近，需要top吸附
                        if (this.layoutParams.x + this.getMeasuredWidth() / 2 < PreviewDirections.dpToPx(context, 100)) {
                            // 靠近屏幕左侧，判断完毕
                            startScrollX = -this.layoutParams.x;
                            position = 6;
                        } else if (this.layoutParams.x + this.getMeasuredWidth() / 2 > PreviewDirections.screenWidth(windowManager) - PreviewDirections.dpToPx(context, 100)) {

                            // 靠近屏幕右侧，判断完毕
                            startScrollX = PreviewDirections.screenWidth(windowManager) - (this.layoutParams.x + this.getWidth());
                            position = 5;

                        } else {
                            // 靠近top吸附
                            startScrollX = 0;
                            position = 2;
                        }
                        // 上侧面按钮吸附
                        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        // The snap target is the status bar's system dimen height if that resource
                        // id is found, else 50 px. startScrollY is that target minus the current
                        // y.
                        int offset;
                        if (statusBarId > 0) {
                            offset = context.getResources().getDimensionPixelSize(statusBarId);
                        } else {
                            offset = 50;
                        }
                        startScrollY = offset - this.layoutParams.y;
                    } else if (this.layoutParams.y + this.getMeasuredWidth() / 2 > screenHeight - PreviewDirections.dpToPx(context, 100)) {
                        // 靠近底部，bottom吸附
                        startScrollY = screenHeight - this.layoutParams.y - this.getMeasuredHeight();
                        // Bottom band: the vertical delta brings the ball's bottom to the screen
                        // height. Corners give 4 for right and 7 for left, otherwise 3.
                        if (this.layoutParams.x + this.getMeasuredWidth() / 2 > PreviewDirections.screenWidth(windowManager) - PreviewDirections.dpToPx(context, 100)) {
                            // 靠近屏幕右侧，判断完毕
                            startScrollX = PreviewDirections.screenWidth(windowManager) - (this.layoutParams.x + this.getWidth());
                            position = 4;
                        } else if (this.layoutParams.x + this.getMeasuredWidth() / 2 < PreviewDirections.dpToPx(context, 100)) {
                            // 靠近屏幕左侧，判断完毕
                            startScrollX = -this.layoutParams.x;
                            position = 7;
                        } else {
                            // 靠近bottom吸附
                            startScrollX = 0;
                            position = 3;
                        }
                    } else if (this.layoutParams.x > centerX) {
                        // Right of center, the scroll brings the ball's right edge to the screen
                        // edge. For example, width 1080, x 700 and a 150 px ball give 1080 - 850 =
                        // 230, so the ball lands at x 930.
                        startScrollX = PreviewDirections.screenWidth(windowManager) - (this.layoutParams.x + this.getWidth());
                        startScrollY = 0;
                        position = 0;
                    } else if (this.layoutParams.x < centerX) {
                        // Left of center, the scroll brings the ball back to x 0.
                        startScrollX = -this.layoutParams.x;
                        startScrollY = 0;
                        position = 1;
                    } else {
                        // Exactly at center there is no scroll, and position keeps its previous
                        // code.
                        startScrollX = 0;
                        startScrollY = 0;
                    }

                    // 然后开启慢慢移动即可
                    edgeSnapper.startScroll(
                            0,
                            0,
                            startScrollX,
                            startScrollY,
                            edgeSnapper.duration);

                    // 去除关闭按钮
                    if (closeButton != null && closeButton.getVisibility() == VISIBLE) {
                        // Only a visible close target is animated: 0 to 250 dp over 200 ms, with
                        // its current y passed in as the start.
                        WindowManager.LayoutParams closeLayoutParams2 = (WindowManager.LayoutParams) closeButton.getLayoutParams();
                        int startY = closeLayoutParams2.y;
                        ValueAnimator closeAnimator2 = ValueAnimator.ofInt(
                                0, PreviewDirections.dpToPx(context, 250));
                        closeAnimator2.setDuration(200);
                        closeAnimator2.addUpdateListener(new WindowPositionAnimator(this, closeLayoutParams2, startY));
                        closeAnimator2.addListener(new HideOnAnimationEndListener(this));
                        closeAnimator2.start();
                    }
                }
                break;

            default:
                break;
        }
        return true;
    }

    // 设置位置
    public void setFloatBallPosition(int position) {
        // Changes only the code, not the window, so it affects which animation animateEdge picks.
        this.position = position;
    }

    public void setOnMoveListener(MoveListener listener) {
        // The listener must be a TranscodeHolder, since invalidateSelf and the move branch cast it
        // to one.
        this.moveListener = listener;
    }

    public void setOnclickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * appear chooses show or hide, and the edge code chooses direction: 0, 4 and 5 slide right, 1,
     * 6 and 7 slide left, 2 top and 3 bottom. A started animation flips edgeHidden rather than
     * setting it. With no matching code or no content child, nothing runs and the flag stays put.
     */
    public final void animateEdge(boolean appear) {
        if (appear) {
            Animation showAnim = null;
            if (position == 0 || position == 4 || position == 5) {
                showAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_show_right);
            } else if (position == 1 || position == 7 || position == 6) {
                showAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_show_left);
            } else if (position == 2) {
                showAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_show_top);
            } else if (position == 3) {
                showAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_show_bottom);
            }
            if (showAnim != null) {
                if (contentLayout != null) {
                    edgeHidden = !edgeHidden;
                    contentLayout.startAnimation(showAnim);
                }
            }

        } else {
            Animation hideAnim = null;
            if (position == 0 || position == 4 || position == 5) {
                hideAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_hide_right);
            } else if (position == 1 || position == 7 || position == 6) {
                hideAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_hide_left);
            } else if (position == 2) {
                hideAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_hide_top);
            } else if (position == 3) {
                hideAnim = AnimationUtils.loadAnimation(context, R.anim.galvonor_floatball_hide_bottom);
            }
            if (hideAnim != null) {
                if (contentLayout != null) {
                    edgeHidden = !edgeHidden;
                    contentLayout.startAnimation(hideAnim);
                }
            }
        }
    }

    public interface ClickListener {
        /**
         * Called on a tap with the ball's type.
         */
        void onBallClick(int ballType);
    }

    public interface MoveListener {
    }
}
