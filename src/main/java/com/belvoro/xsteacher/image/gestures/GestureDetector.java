/*
 * Contract for a touch gesture detector: it consumes motion events, reports whether a scale is in
 * progress, and notifies one listener.
 */
package com.belvoro.xsteacher.image.gestures;

import android.view.MotionEvent;

/**
 * @Package com.belvoro.xsteacher.image.gestures
 * @Description: 手势接口
 */
public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
