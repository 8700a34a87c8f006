/*
 * Callbacks a gesture detector fires for drag offsets, a fling's start point and velocity, and a
 * scale factor about a focus point.
 */
package com.belvoro.xsteacher.image.gestures;

/**
 * @Package com.belvoro.xsteacher.image.gestures
 * @Description: 拖动、滑动与缩放回调
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
