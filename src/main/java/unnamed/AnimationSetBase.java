/*
 * Composite drawable that builds its child drawables once, in the constructor, and registers
 * itself as their callback. It forwards drawing, bounds, start, stop and loop count to every
 * child. Its own content and animator are empty, so what it shows is the superclass draw followed
 * by the children.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class AnimationSetBase extends TransformDrawable {

    public TransformDrawable[] children;
    public int loopCount;

    public abstract TransformDrawable[] createChildren();

    public void onChildrenAttached(TransformDrawable... children) {
    }

    public AnimationSetBase() {
        // createChildren runs inside the superclass constructor chain, before subclass field
        // initializers, so an override must not rely on subclass fields. A null result is allowed
        // and means no children.
        children = createChildren();
        if (children != null) {
            for (TransformDrawable child : children) {
                child.setCallback(this);
            }
        }
        // Called even when children is null, so overrides must accept a null varargs array.
        onChildrenAttached(children);
    }

    public int getChildCount() {
        return children == null ? 0 : children.length;
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        drawChildren(c);
    }

    @Override
    public int getLayerCount() {
        return loopCount;
    }

    public void drawChildren(Canvas canvas) {
        if (children != null) {
            for (TransformDrawable child : children) {
                // Each child draws between save and restoreToCount, so a transform one child
                // applies to the canvas does not carry over to the next child.
                final int saveCount = canvas.save();
                child.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public boolean isRunning() {
        // Counts as running if any child or the base animation is running.
        return PreviewDirections.anyRunning(children) || super.isRunning();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (children != null) {
            for (TransformDrawable child : children) {
                // Every child gets exactly the same bounds as the set.
                child.setBounds(bounds);
            }
        }
    }

    @Override
    public void start() {
        super.start();
        PreviewDirections.startAll(children);
    }

    @Override
    public void stop() {
        super.stop();
        PreviewDirections.stopAll(children);
    }

    public TransformDrawable getChild(int index) {
        // With children present, an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException. With no children, every index returns null.
        return children == null ? null : children[index];
    }

    @Override
    public void setLoopCount(int count) {
        // The count is kept for getLayerCount and pushed to each child. getChildCount is 0 when
        // children is null, so the loop does not run then.
        loopCount = count;
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setLoopCount(count);
        }
    }
}
