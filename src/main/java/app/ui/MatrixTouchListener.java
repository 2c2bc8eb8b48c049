/*
 * Turns touch events on an ImageView into an image matrix: one finger moves the image, and two
 * fingers scale it about their midpoint and rotate it about the view centre as mapped through the
 * matrix. At the start of each gesture imageMatrix is copied into savedMatrix, and every move
 * rebuilds imageMatrix from that copy. The gesture's starting state is carried between events in
 * mode, startPoint, midPoint, scale and startRotation. After every event, whatever its type, the
 * current matrix is set on the view.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * mode 0 means idle, 1 means one-finger drag and 2 means two-finger zoom and rotate.
 */
public final class MatrixTouchListener implements View.OnTouchListener {
    public final Matrix imageMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public int mode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Despite its name, this holds the finger spacing at the moment the second finger went down,
     * which later zoom factors divide by; it is 1 until then.
     */
    public float scale = 1.0f;
    /**
     * The angle of the two pointers at gesture start. Each move rotates by how far the current
     * angle differs from it.
     */
    public float startRotation = 0.0f;
    /**
     * Set when a second finger lands and cleared on every down or up event, so rotation runs only
     * during a two-finger gesture.
     */
    public float[] pointerCoords = null;

    /**
     * This is the angle, in degrees from -180 to 180, of the vector from pointer 1 to pointer 0.
     * It needs two pointers, or getX(1) throws.
     */
    public static float angle(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * This is the distance between the first two pointers. For example, points (0,0) and (30,40)
     * give 50. It needs two pointers.
     */
    public static float spacing(MotionEvent motionEvent) {
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking drops the pointer-index bits, so a second finger going down or up arrives as
        // ACTION_POINTER_DOWN or ACTION_POINTER_UP.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // savedMatrix is the base for the gesture. Each move rebuilds from it, so offsets
                // do not compound.
                this.savedMatrix.set(this.imageMatrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
                this.pointerCoords = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, so a finger left on the screen does nothing
                // until a new ACTION_DOWN, and moves in mode 0 change nothing.
                this.mode = 0;
                this.pointerCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == 1) {
                    this.imageMatrix.set(this.savedMatrix);
                    // The offset is measured from the down point. For example, down at (10,10) and
                    // a move to (60,30) give a translate of (50,20) on top of savedMatrix.
                    this.imageMatrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                } else if (this.mode == 2) {
                    float spacing = spacing(motionEvent);
                    // With a spacing of 10 or less, the zoom is skipped for this move, but the
                    // rotation step below still runs.
                    if (spacing > 10.0f) {
                        this.imageMatrix.set(this.savedMatrix);
                        // scale holds the spacing at gesture start. A start of 100 and a current
                        // spacing of 150 give a factor of 1.5 about midPoint.
                        float f = spacing / this.scale;
                        this.imageMatrix.postScale(f, f, this.midPoint.x, this.midPoint.y);
                    }
                    // angle reads pointers 0 and 1, so rotation runs only with exactly two fingers
                    // down. With three fingers it is skipped.
                    if (this.pointerCoords != null && motionEvent.getPointerCount() == 2) {
                        // Example: pointers starting at (100,100) and (200,100) give 180 degrees.
                        // Moving the second to (100,200) gives -90 degrees, a turn of -270, which
                        // is the same as +90.
                        float angle = angle(motionEvent) - this.startRotation;
                        float[] values = new float[9];
                        this.imageMatrix.getValues(values);
                        // The pivot is the view centre mapped through the matrix: translate plus
                        // half the size times the scale and skew values.
                        this.imageMatrix.postRotate(angle, values[2] + ((view.getWidth() / 2) * values[0]) + ((view.getHeight() / 2) * values[1]), values[5] + ((view.getWidth() / 2) * values[3]) + ((view.getHeight() / 2) * values[4]));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // This fires for every extra finger, so a third finger restarts the zoom from the
                // spacing of the first two pointers.
                float distance = spacing(motionEvent);
                // The spacing is stored even when it is 10 or less. In that case mode stays 1, so
                // the first finger keeps dragging.
                this.scale = distance;
                // Below 10 pixels the zoom is not started, which avoids huge factors from dividing
                // by a near-zero spacing.
                if (distance > 10.0f) {
                    this.savedMatrix.set(this.imageMatrix);
                    this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    this.mode = 2;
                }
                float[] coords = new float[4];
                this.pointerCoords = coords;
                coords[0] = motionEvent.getX(0);
                this.pointerCoords[1] = motionEvent.getX(1);
                this.pointerCoords[2] = motionEvent.getY(0);
                this.pointerCoords[3] = motionEvent.getY(1);
                this.startRotation = angle(motionEvent);
                break;
        }
        ((ImageView) view).setImageMatrix(this.imageMatrix);
        // Returning true consumes the down event, so the later move and up events are delivered
        // here.
        return true;
    }
}
