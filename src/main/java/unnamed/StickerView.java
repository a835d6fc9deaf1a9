/*
 * Draws one movable sticker and lets the user drag it, rotate-and-resize it or delete it by touch.
 * Type 1 is a text string; any other type takes the image branch, which draws a bitmap decoded
 * from a file. init loads the three handle icons and the paints, and onMeasure and the first
 * onDraw place the sticker's center at the view's middle. Each onDraw builds contentRect from the
 * text bounds or imageRect, draws the content scaled and rotated about that rect's center, then
 * positions the delete, rotate and edit handle rects around it. onTouchEvent hit-tests the rects
 * left by the last draw and reports deletes, edits and taps to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

public class StickerView extends View {
    public static final String TAG = StickerView.class.getSimpleName();

    public Context context;
    public StickerOperateListener listener;

    //text
    public int textSize = 30;
    /**
     * Default text comes from a string resource. onDraw returns before drawing anything when text
     * is empty, for image stickers too, so this non-empty default is what lets an image sticker
     * draw at all.
     */
    public String text = getResources().getString(R.string.galvonor_input_hint);
    public TextPaint textPaint = new TextPaint();
    public Paint helpPaint = new Paint();
    public Paint borderPaint = new Paint();
    public Paint imagePaint = new Paint();
    public Rect textBounds = new Rect();
    /**
     * Padded and scaled frame of the sticker, recomputed on every draw. It is the MOVE hit area,
     * the pivot for rotation and the anchor for the handles.
     */
    public RectF contentRect = new RectF();

    /**
     * Handle icons are decoded once in init. The matching Rect fields below hold each icon's full
     * source bounds.
     */
    public Bitmap deleteBitmap, rotateBitmap, editBitmap;
    public Rect deleteRect = new Rect();
    public Rect rotateRect = new Rect();
    public Rect editRect = new Rect();
    /**
     * Placeholders; init replaces these with 60x60 squares, which onDraw then moves into place.
     */
    public RectF deleteDst = new RectF();
    public RectF rotateDst = new RectF();
    public RectF editDst = new RectF();
    public RectF imageRect = new RectF();

    /**
     * Set on ACTION_DOWN; it decides what ACTION_MOVE does with the finger.
     */
    public int mode = NONE;

    private static final int NONE = 2;
    private static final int MOVE = 3;
    private static final int ROTATE = 4;
    private static final int DELETE = 5;
    private static final int EDIT = 6;

    public boolean editEnabled = true;

    /**
     * Sticker center in view pixels. onMeasure sets it on the first measure and onDraw on the
     * first draw, and MOVE drags shift it afterwards.
     */
    public int centerX = 0;
    public int centerY = 0;

    public float lastTouchX = 0;
    public float lastTouchY = 0;
    /**
     * Accumulated raw degrees. snapAngle is applied only when drawing, so the stored value keeps
     * small drags that the drawn angle hides.
     */
    public float rotateAngle = 0;

    public float scale = 1;//current zoom factor of the sticker

    /**
     * View size recorded on the first draw. Later draws compare against it to rescale the center.
     */
    public int lastMeasuredHeight;
    public int lastMeasuredWidth;

    /**
     * Only stored and returned by this class.
     */
    public long startTime;
    public long endTime;

    /**
     * Set true only when a delete is reported to the listener.
     */
    public boolean editPending;

    /**
     * Mirrors showHelpBoxFlag as of the last draw. A delete touch is reported only when the frame
     * was actually drawn.
     */
    public boolean showHelpBox;
    /**
     * One-shot flag; the first onMeasure centers the sticker and resets rotation and scale.
     */
    public boolean needsCenterMeasure = true;
    public boolean showHelpBoxFlag = true;

    /**
     * Applied to textPaint only; the image paint keeps full opacity.
     */
    public int alpha = 255;

    public int stickerType;

    public EditText editText;

    public Bitmap imageBitmap;
    public String imagePath;//image file of an image sticker

    /**
     * One-shot flag; the first onDraw centers the sticker from getWidth and getHeight.
     */
    public boolean needsCenter = true;

    public String stickerPath;

    public Typeface typeface;

    /**
     * Ratio set in init that maps the bitmap's native size to imageRect; onDraw scales the canvas
     * by it.
     */
    public float imageScale;

    public int imageMaxSize = 85;

    /**
     * Text sticker constructor. imagePath stays null, so init decodes no image.
     */
    public StickerView(Context context, int stickerType, Typeface typeface) {
        super(context);
        this.context = context;
        this.stickerType = stickerType;
        this.typeface = typeface;
        init(context, typeface);
    }


    /**
     * imagePath must be assigned before init, because init decodes the image from it.
     */
    public StickerView(Context context, int stickerType, Typeface typeface, String filePath) {
        super(context);
        this.context = context;
        this.stickerType = stickerType;
        this.imagePath = filePath;
        this.typeface = typeface;
        init(context, typeface);
    }

    /**
     * Must run after stickerType and imagePath are set. It loads the icons, configures all paints
     * and, for type 2, sizes imageRect.
     */
    public final void init(Context context, Typeface typeface) {
        helpPaint.setColor(Color.parseColor("#66ff0000"));

        //Convert the font size in sp to px
        textSize = (int) (App.instance.getResources().getDisplayMetrics().scaledDensity * 23 + 0.5f);

        //Loading picture
        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_galvonor_text_delete);
        rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_galvonor_text_rotate);
        editBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_galvonor_text_edit);

        BuglyLog.d(TAG, "mDeleteBitmap : " + deleteBitmap);
        BuglyLog.d(TAG, "mRotateBitmap : " + rotateBitmap);
        BuglyLog.d(TAG, "mEditBitmap : " + editBitmap);

        // Source rects cover each whole icon, so drawBitmap scales the full icon into the 60 px
        // destination square.
        deleteRect.set(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
        rotateRect.set(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());
        editRect.set(0, 0, editBitmap.getWidth(), editBitmap.getHeight());

        deleteDst = new RectF(0, 0, 60, 60);
        rotateDst = new RectF(0, 0, 60, 60);
        editDst = new RectF(0, 0, 60, 60);

        //text initialization
        textPaint.setColor(Color.WHITE);
        if (typeface != null)
            textPaint.setTypeface(typeface);
        // Center alignment makes drawText's x the text's horizontal middle, which matches how
        // onDraw offsets textBounds.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // With no typeface given, this falls back to bold sans serif.
        textPaint.setTypeface(typeface != null ? typeface : Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        textPaint.setAlpha(alpha);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(4);

        imagePaint.setAntiAlias(true);

        BuglyLog.d(TAG, "mStickerType : " + stickerType);

        // type 2 is an image sticker
        if (2 == stickerType && !TextUtils.isEmpty(imagePath)) {
            imageBitmap = BitmapFactory.decodeFile(imagePath);
            BuglyLog.d(TAG, "mImageBitmap : " + imageBitmap);
            if (imageBitmap != null) {
                // Fits the longer side of the bitmap to StickerUtils.limitSize(imageMaxSize). For
                // example, if that returns 200 for a 400x200 bitmap, imageScale is 0.5.
                imageScale = (float) StickerUtils.limitSize(imageMaxSize) / Math.max(imageBitmap.getWidth(), imageBitmap.getHeight());

                // The frame starts at the origin with the scaled size (200x100 in the example);
                // onDraw centers it on the sticker.
                imageRect = new RectF(0, 0, imageBitmap.getWidth() * imageScale, imageBitmap.getHeight() * imageScale);
            }
        }

    }


    /**
     * Draws the content, then the frame and handles when selected. It also refreshes contentRect
     * and the handle rects that onTouchEvent hit-tests.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Centering happens only on the first draw with a non-empty text; later draws keep the
        // dragged center.
        if (needsCenter) {
            needsCenter = false;
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
        }
        // type 1 is a text sticker
        if (stickerType == 1) {
            // Local copies; the rescaled values below are used only for this draw and never
            // written back to centerX or centerY.
            int layout_x = centerX;
            int layout_y = centerY;
            float mScale = scale;


            // The snapped angle is used for drawing only; rotateAngle itself stays unsnapped.
            float mRotateAngle = snapAngle(rotateAngle);

            if (!TextUtils.isEmpty(text)) {

                BuglyLog.d(TAG, "_x : " + layout_x);
                BuglyLog.d(TAG, "_y : " + layout_y);
                BuglyLog.d(TAG, "line : " + text.split("\n").length);
                BuglyLog.d(TAG, "getWidth : " + getWidth());
                BuglyLog.d(TAG, "getHeight : " + getHeight());
                BuglyLog.d(TAG, "mtext.length : " + text.length());

                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // getTextBounds is relative to the baseline origin, so this puts the horizontal
                // middle at layout_x and the baseline at layout_y. For example, a width of 120
                // shifts left by 60.
                textBounds.offset(layout_x - (textBounds.width() >> 1), layout_y);
                BuglyLog.d(TAG, "mTextRect : " + textBounds.toString());

                // A zero sum means no size has been recorded yet, so this draw records it.
                // Otherwise, a changed size scales the center by the size ratio: recorded
                // 1080x1920 and now 540x960 maps center (540,960) to (270,480).
                if (lastMeasuredWidth + lastMeasuredHeight != 0) {
                    if (getMeasuredHeight() != lastMeasuredHeight ||
                            getMeasuredWidth() != lastMeasuredWidth) {
                        BuglyLog.d(TAG, "getMeasuredHeight : " + getMeasuredHeight());
                        BuglyLog.d(TAG, "getMeasuredWidth : " + getMeasuredWidth());

                        BuglyLog.d(TAG, "lastMeasuredHeight : " + lastMeasuredHeight);
                        BuglyLog.d(TAG, "lastMeasuredWidth : " + lastMeasuredWidth);
                        float hScale = (float) getMeasuredHeight() / (float) lastMeasuredHeight;
                        float wScale = (float) getMeasuredWidth() / (float) lastMeasuredWidth;
                        BuglyLog.d(TAG, "hScale : " + hScale);
                        BuglyLog.d(TAG, "wScale : " + wScale);
                        layout_x = (int) (layout_x * wScale);
                        layout_y = (int) (layout_y * hScale);

                        textPaint.getTextBounds(text, 0, text.length(), textBounds);
                        textBounds.offset(layout_x - (textBounds.width() >> 1), layout_y);
                    }
                } else {
                    lastMeasuredWidth = getMeasuredWidth();
                    lastMeasuredHeight = getMeasuredHeight();
                }

                // 32 px padding on each side forms the visible frame and the touch area around the
                // text.
                contentRect.set(textBounds.left - 32, textBounds.top - 32, textBounds.right + 32, textBounds.bottom + 32);

                // The frame is passed through StickerUtils.scaleRect with the current zoom, so the
                // frame and the handles follow it.
                StickerUtils.scaleRect(contentRect, mScale);

                canvas.save();
                // Scale and rotation are both about the frame center. restore keeps them from
                // affecting the frame and handles drawn later.
                canvas.scale(mScale, mScale, contentRect.centerX(), contentRect.centerY());
                canvas.rotate(mRotateAngle, contentRect.centerX(), contentRect.centerY());
                BuglyLog.d(TAG, "rotate : " + mRotateAngle);

                canvas.drawText(text, layout_x, layout_y, textPaint);
                canvas.restore();

            }

        } else {
            int layout_x = centerX;
            int layout_y = centerY;
            float mScale = scale;
            float mRotateAngle = snapAngle(rotateAngle);

            // Centers the already-scaled imageRect on the sticker center.
            imageRect.offsetTo(layout_x - imageRect.width() / 2, layout_y - imageRect.height() / 2);

            if (lastMeasuredWidth + lastMeasuredHeight != 0) {
                if (getMeasuredHeight() != lastMeasuredHeight ||
                        getMeasuredWidth() != lastMeasuredWidth) {
                    BuglyLog.d(TAG, "getMeasuredHeight : " + getMeasuredHeight());
                    BuglyLog.d(TAG, "getMeasuredWidth : " + getMeasuredWidth());

                    BuglyLog.d(TAG, "lastMeasuredHeight : " + lastMeasuredHeight);
                    BuglyLog.d(TAG, "lastMeasuredWidth : " + lastMeasuredWidth);
                    float hScale = (float) getMeasuredHeight() / (float) lastMeasuredHeight;
                    float wScale = (float) getMeasuredWidth() / (float) lastMeasuredWidth;
                    BuglyLog.d(TAG, "hScale : " + hScale);
                    BuglyLog.d(TAG, "wScale : " + wScale);
                    layout_x = (int) (layout_x * wScale);
                    layout_y = (int) (layout_y * hScale);

                    imageRect.offsetTo(layout_x - imageRect.width() / 2, layout_y - imageRect.height() / 2);

                }
            } else {
                lastMeasuredWidth = getMeasuredWidth();
                lastMeasuredHeight = getMeasuredHeight();
            }
            // imageRect already includes imageScale, so the frame here matches the displayed image
            // size.
            contentRect.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
            StickerUtils.scaleRect(contentRect, mScale);
            canvas.save();
            // The bitmap is drawn at its native size, so scaling by imageScale then by scale
            // shrinks it to the frame size.
            canvas.scale(imageScale, imageScale, contentRect.centerX(), contentRect.centerY());
            canvas.scale(mScale, mScale, contentRect.centerX(), contentRect.centerY());
            canvas.rotate(mRotateAngle, contentRect.centerX(), contentRect.centerY());

            if (imageBitmap != null) {
                canvas.drawBitmap(
                        imageBitmap,
                        layout_x - imageBitmap.getWidth() / 2,
                        layout_y - imageBitmap.getHeight() / 2,
                        imagePaint);
            }
            canvas.restore();
        }

        //place deleted icon
        int offset = (int) deleteDst.width() >> 1;
        deleteDst.offsetTo(contentRect.left - offset, contentRect.top - offset);
        //place rotating icon
        rotateDst.offsetTo(contentRect.right - offset, contentRect.bottom - offset);
        //place edited icon
        editDst.offsetTo(contentRect.right - offset, contentRect.top - offset);
        //matrix rotation
        StickerUtils.rotateRectAround(deleteDst, contentRect.centerX(), contentRect.centerY(), snapAngle(rotateAngle));
        StickerUtils.rotateRectAround(rotateDst, contentRect.centerX(), contentRect.centerY(), snapAngle(rotateAngle));
        StickerUtils.rotateRectAround(editDst, contentRect.centerX(), contentRect.centerY(), snapAngle(rotateAngle));

        // showHelpBox records whether the frame is shown in this draw; the delete check in
        // onTouchEvent reads it.
        if (!showHelpBoxFlag) {//Figure not selected
            showHelpBox = false;
        } else {
            showHelpBox = true;
            canvas.save();
            // Only the frame outline is drawn rotated; the icons are drawn upright at their
            // rotated positions.
            canvas.rotate(snapAngle(rotateAngle), contentRect.centerX(), contentRect.centerY());
            canvas.drawRoundRect(contentRect, 10, 10, borderPaint);
            canvas.restore();

            canvas.drawBitmap(deleteBitmap, deleteRect, deleteDst, null);
            canvas.drawBitmap(rotateBitmap, rotateRect, rotateDst, null);

            // image stickers have no edit icon
            if (stickerType != 2) {
                canvas.drawBitmap(editBitmap, editRect, editDst, null);
            }
        }

    }


    /**
     * Only the first measure centers the sticker and resets rotation and zoom; later measures keep
     * the user's placement.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needsCenterMeasure) {
            needsCenterMeasure = false;
            centerX = getMeasuredWidth() / 2;
            centerY = getMeasuredHeight() / 2;
            rotateAngle = 0;
            scale = 1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When editing is disabled, the super result is returned unchanged.
        boolean hasEdit = super.onTouchEvent(event);
        if (!editEnabled) {
            return hasEdit;
        }
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Hit order is delete, edit, rotate, then content, so a handle overlapping the
                // frame corner wins over MOVE.
                if (deleteDst.contains(x, y)) {
                    mode = DELETE;
                    showHelpBoxFlag = true;
                } else if (editDst.contains(x, y)) {
                    mode = EDIT;
                    showHelpBoxFlag = true;
                    hasEdit = true;
                } else if (rotateDst.contains(x, y)) {
                    mode = ROTATE;
                    showHelpBoxFlag = true;
                    // The rotate gesture tracks from the handle's center rather than the finger,
                    // so later deltas move the handle position.
                    lastTouchX = rotateDst.centerX();
                    lastTouchY = rotateDst.centerY();
                    hasEdit = true;
                } else if (contentRect.contains(x, y)) {
                    mode = MOVE;
                    showHelpBoxFlag = true;
                    lastTouchX = x;
                    lastTouchY = y;
                    // Only a press inside the frame starts the tap timer read on ACTION_UP.
                    pressTime = System.currentTimeMillis();
                    invalidate();
                    hasEdit = true;
                } else {
                    // A touch outside the sticker and its handles hides the frame on the next
                    // draw.
                    showHelpBoxFlag = false;
                    invalidate();
                }

                // Deletion is reported only if the frame was drawn in the previous draw. The
                // listener decides what happens, and the attached EditText is cleared.
                if (mode == DELETE) {
                    mode = NONE;
                    if (listener != null && showHelpBox) {
                        editPending = true;
                        listener.onDeleteClicked(StickerView.this);
                    }

                    Log.d(TAG, "layout_x : " + centerX);
                    Log.d(TAG, "layout_y : " + centerY);
                    Log.d(TAG, "mTextRect : " + textBounds.toString());

                    if (editText != null) {
                        editText.setText(null);
                    }
                    invalidate();
                }
                if (mode == EDIT && listener != null) {
                    listener.onEditClicked(StickerView.this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts as a tap when it comes within 200 ms of pressTime and either
                // lastDx or lastDy is at most 20. lastDx and lastDy hold the last move step, so a
                // final step of (5, 40) still counts. On this path, mode is left unchanged.
                if (System.currentTimeMillis() - pressTime <= 200 &&
                        (lastDx <= 20 || lastDy <= 20)) {
                    if (listener != null) {
                        BuglyLog.d(TAG, "selected : " + text);
                        listener.onStickerSelected(StickerView.this);
                    }
                    return true;
                }
                mode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    mode = MOVE;
                    // centerX and centerY are ints, so += truncates each step: 300 plus 2.7
                    // becomes 302.
                    lastDx = x - lastTouchX;
                    lastDy = y - lastTouchY;
                    centerX += lastDx;
                    centerY += lastDy;
                    invalidate();
                    lastTouchX = x;
                    lastTouchY = y;
                } else if (mode == ROTATE) {
                    mode = ROTATE;
                    lastDx = x - lastTouchX;
                    lastDy = y - lastTouchY;
                    // These locals shadow the center fields with the frame center. x1,y1 is the
                    // handle before the step and x2,y2 after it.
                    float centerX = contentRect.centerX();
                    float centerY = contentRect.centerY();
                    float x1 = rotateDst.centerX();
                    float y1 = rotateDst.centerY();
                    float x2 = x1 + lastDx;
                    float y2 = y1 + lastDy;
                    float thisDegree = (float) Math.sqrt((x1 - centerX) * (x1 - centerX) + (y1 - centerY) * (y1 - centerY));
                    float lastDegree = (float) Math.sqrt((x2 - centerX) * (x2 - centerX) + (y2 - centerY) * (y2 - centerY));
                    // The distance ratio gives the zoom and the vector angle gives the rotation.
                    // Handle (100,0) moving to (0,100) from the center keeps the scale, cos 0
                    // gives 90°, and the positive cross product adds +90.
                    float mScale = lastDegree / thisDegree;
                    scale *= mScale;

                    // Zoom that would make the frame narrower than 70 px is undone, and that step
                    // then changes no rotation either.
                    if (contentRect.width() * scale < 70) {
                        scale /= mScale;
                    } else {
                        float cos = ((x1 - centerX) * (x2 - centerX) + (y1 - centerY) * (y2 - centerY)) / (thisDegree * lastDegree);
                        // Rounding can push cos just outside [-1,1], where acos returns NaN, so
                        // such steps are skipped.
                        if (!(cos > 1 || cos < -1)) {
                            float angle = (float) Math.toDegrees(Math.acos(cos));
                            float calMatrix = (x1 - centerX) * (y2 - centerY) - (y1 - centerY) * (x2 - centerX);
                            int flag = calMatrix > 0 ? 1 : -1;
                            angle = flag * angle;
                            rotateAngle += angle;
                        }
                    }
                    invalidate();
                    lastTouchX = x;
                    lastTouchY = y;
                }

                // Every move is consumed, including in NONE mode.
                return true;
        }

        return hasEdit;
    }

    /**
     * Last finger step and press time; the ACTION_UP tap check reads them.
     */
    public float lastDx;
    public float lastDy;
    public long pressTime;


    public void setOnStickerOperateListener(StickerOperateListener listener) {
        this.listener = listener;
    }

    public void setStickerPath(String path) {
        this.stickerPath = path;
    }

    /**
     * Empty or null text is ignored, which keeps onDraw from skipping the draw.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.text = text;
        invalidate();
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }


    public float getScale() {
        return scale;
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public Typeface getType() {
        return typeface;
    }

    public int getmAlpha() {
        return alpha;
    }

    public String getmText() {
        return text;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setShowHelpBox(boolean showHelpBox) {
        // This changes only the requested flag; showHelpBox follows on the next draw.
        showHelpBoxFlag = showHelpBox;
        invalidate();
    }

    public void setType(Typeface type) {
        typeface = type;
        textPaint.setTypeface(type);
        invalidate();
    }

    /**
     * Only the text paint takes this alpha; image stickers ignore it.
     */
    public void setmAlpha(int mAlpha) {
        alpha = mAlpha;
        textPaint.setAlpha(alpha);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
    }

    /**
     * Angle correction: snaps angles within 15 degrees of a multiple of 90 onto it.
     */
    public final float snapAngle(float rotateAngle) {
        float result = rotateAngle;
        float remainder;
        // Examples: 100 gives remainder 10 and snaps to 90; 170 gives 80 and snaps to 180; -100
        // snaps to -90; -170 snaps to -180. 45 stays 45, and remainders of exactly 15 or 75 still
        // snap.
        remainder = Math.abs(rotateAngle) % 90;
        if (remainder > 15 && remainder < 75) {
            // not close to a right angle, keep as is
        } else if (rotateAngle >= 0) {
            if (remainder <= 15) {
                result = rotateAngle - remainder;
            } else {
                result = 90 - remainder + rotateAngle;
            }
        } else {
            if (remainder <= 15) {
                result = remainder + rotateAngle;
            } else {
                result = rotateAngle - (90 - remainder);
            }

        }
        return result;
    }

}
