/*
 * Draws a two-handle range selector over a strip of video frames and lets the user drag either
 * handle. Each thumb's position is its pixel offset, from 0 to usableWidth. Its pixelPosition is
 * the same point scaled to 0–100 and corrected by the handle's width. The first onMeasure places
 * the left thumb at 0 and the right one at usableWidth. Touch input then picks a thumb, clamps its
 * drag against the other thumb and the view's edges, and recomputes the value. onDraw shades the
 * frames outside the range and draws the handle bitmaps on top.
 */
package com.galvonor.screenrecorder.view.kt.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.galvonor.screenrecorder.en.R
import java.util.Vector
import unnamed.SeekThumb

class RangeSeekBarView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {
    /**
     * Index of the thumb being dragged, or -1 when the last touch missed both thumbs.
     */
    private var selectedThumb = 0
    private var viewWidth = 0
    /**
     * Largest thumb position: the measured width minus one thumb width, set in every onMeasure.
     */
    private var usableWidth = 0f
    private val shadowPaint: Paint
    private val linePaint: Paint
    lateinit var thumbs: List<SeekThumb>
    private var thumbWidth = 0f
    private var thumbHeight = 0f
    private var maxValue = 0f
    private var frameHeight = 0
    /**
     * True until the first onMeasure has placed the thumbs, so later measure passes do not undo
     * drags.
     */
    private var needsLayout = false
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                selectedThumb = -1
                if (thumbs.isNotEmpty()) {
                    // A touch counts when x lies within [position, position + thumbWidth]. If both
                    // thumbs overlap the touch, the later one in the list wins.
                    for (i in 0 until thumbs.size) {
                        val rightBound = thumbs[i].position + thumbWidth
                        if (x >= thumbs[i].position && x <= rightBound) {
                            selectedThumb = thumbs[i].index
                        }
                    }
                }
                // Returning false on the down event means this gesture delivers no further move or
                // up events to the view.
                if (selectedThumb == -1) return false
                val thumb = thumbs[selectedThumb]
                thumb.touchX = x
            }

            MotionEvent.ACTION_MOVE -> {
                val thumbLeft: SeekThumb
                // Despite the names, thumbLeft is always the dragged thumb and thumbRight is the
                // other one, on whichever side it sits.
                thumbLeft = thumbs[selectedThumb]
                val thumbRight: SeekThumb
                thumbRight = if (selectedThumb == 0) {
                    thumbs[1]
                } else {
                    thumbs[0]
                }
                // The delta is measured from touchX, which only advances on unclamped moves, so a
                // clamped drag keeps measuring from its last free point.
                val currentDx = x - thumbLeft.touchX
                val now = thumbLeft.position + currentDx
                if (selectedThumb == 0) {
                    // The left thumb is kept between 0 and one thumb width before the right thumb.
                    if (now + thumbLeft.width >= thumbRight.position) {
                        thumbLeft.position = thumbRight.position - thumbLeft.width
                    } else if (now <= 0) {
                        thumbLeft.position = 0f
                    } else {
                        thumbLeft.position += currentDx
                        thumbLeft.touchX = x
                    }
                } else {
                    // The dragged right thumb is kept at least one thumb width past the left thumb
                    // and at most usableWidth.
                    if (now <= thumbRight.position + thumbRight.width) {
                        thumbLeft.position = thumbRight.position + thumbLeft.width
                    } else if (now >= usableWidth) {
                        thumbLeft.position = usableWidth
                    } else {
                        thumbLeft.position += currentDx
                        thumbLeft.touchX = x
                    }
                }
                updateThumbPosition(selectedThumb, thumbLeft.position)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                if (selectedThumb == -1) return false
                val leftValue = thumbs[selectedThumb].pixelPosition
            }

            else -> return false
        }
        return true
    }

    private fun updateThumbPosition(index: Int, pos: Float) {
        thumbs[index].position = pos
        if (index < thumbs.size) {
            if (thumbs.isNotEmpty()) {
                val thumb = thumbs[index]
                // Example: with usableWidth 900, position 450 and thumbWidth 36, the raw value is
                // 50. The left thumb then gets 36*50/900 + 50 = 52, and the right thumb gets 50 -
                // 50*36/900 = 48.
                val pixelPosition =
                    thumb.position * MAX_VALUE / usableWidth
                thumb.pixelPosition = if (index == 0) {
                    thumbWidth * pixelPosition / MAX_VALUE * MAX_VALUE / usableWidth + pixelPosition
                } else {
                    pixelPosition - (MAX_VALUE - pixelPosition) * thumbWidth / MAX_VALUE * MAX_VALUE / usableWidth
                }
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (thumbs.isNotEmpty()) {
            for (thumb in thumbs) {
                // Shading for the left thumb runs from thumbWidth to the thumb's right edge, and
                // only when its position is above 0. For the right thumb it runs from the thumb to
                // viewWidth minus thumbWidth.
                if (thumb.index == MIN_THUMB) {
                    val position = thumb.position + paddingLeft
                    if (position > 0) canvas.drawRect(
                        Rect(
                            thumbWidth.toInt(),
                            0,
                            (position + thumbWidth).toInt(),
                            frameHeight
                        ), shadowPaint
                    )
                } else {
                    val position = thumb.position - paddingRight
                    if (position < usableWidth) canvas.drawRect(
                        Rect(
                            position.toInt(),
                            0,
                            (viewWidth - thumbWidth).toInt(),
                            frameHeight
                        ), shadowPaint
                    )
                }
            }
        }
        // Bitmaps are drawn after all shading so the handles sit above it; a thumb with no bitmap
        // is skipped.
        if (thumbs.isNotEmpty()) {
            for (thumb in thumbs) {
                val bitmap: Bitmap
                if (thumb.index == MIN_THUMB) {
                    bitmap = thumb.bitmap ?: continue
                    canvas.drawBitmap(
                        bitmap, thumb.position + paddingLeft, 0f, null
                    )
                    continue
                } else {
                    bitmap = thumb.bitmap ?: continue
                    canvas.drawBitmap(
                        bitmap, thumb.position - paddingRight, 0f, null
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = resolveSizeAndState(
            (paddingRight + paddingLeft + suggestedMinimumWidth),
            widthMeasureSpec,
            1
        )
        val height = resolveSizeAndState(
            (paddingTop + paddingBottom + thumbHeight.toInt() + frameHeight),
            heightMeasureSpec,
            1
        )
        setMeasuredDimension(viewWidth, height)
        // Recomputed on every measure pass, because thumb positions and the value scale depend on
        // it.
        usableWidth = viewWidth - thumbWidth
        if (needsLayout) {
            val thumbSize = thumbs.size
            for (i in 0 until thumbSize) {
                val thumb = thumbs[i]
                // Thumb 0 gets position 0 and value 0; thumb 1 gets position usableWidth and value
                // maxValue (100).
                thumb.pixelPosition = maxValue * i
                thumb.position = usableWidth * i
            }
            val leftPixelPosition = thumbs[selectedThumb].pixelPosition
            needsLayout = false
        }
    }

    companion object {
        private const val MIN_THUMB = 0
        private const val MAX_THUMB = 1
        private const val MAX_VALUE = 100f
    }

    init {
        val size = 2
        val temp: MutableList<SeekThumb> = Vector()

        // Exactly two thumbs are made, and each index equals its list slot, which onTouchEvent
        // relies on when it uses index as a list position.
        for (i in 0 until size) {
            val thumb = SeekThumb()
            thumb.index = i
            if (i == 0) {
                thumb.bitmap =
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_galvonor_seek_left_handle)
            } else {
                thumb.bitmap =
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_galvonor_seek_right_handle)
            }
            temp.add(thumb)
        }
        thumbs = temp

        // The view's sizes are taken from the first thumb, so both handle images are assumed to be
        // the same size.
        thumbWidth = thumbs[0].width.toFloat()
        thumbHeight = thumbs[0].height.toFloat()
        maxValue = MAX_VALUE
        frameHeight = context.resources.getDimensionPixelOffset(R.dimen.frames_video_height)
        isFocusable = true
        isFocusableInTouchMode = true
        needsLayout = true

        val shadowColor = ContextCompat.getColor(context, R.color.shadow_color)
        shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.color = shadowColor
        // An alpha of 0xB1 (177 of 255) leaves the shading about 69% opaque, so the frames stay
        // visible underneath.
        shadowPaint.alpha = 0xB1

        val lineColor = ContextCompat.getColor(context, R.color.line_color)
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.color = lineColor
        linePaint.alpha = 0xC8
    }
}
