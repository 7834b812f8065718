package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ktmt.vlcamera.model.DraggableBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the editor library's overlay view (stubs/): an ImageView that draws its
 * overlays, bottom to top, over its image. While it is enabled, a touch makes the topmost overlay
 * under the finger the active one and dragging moves it.
 */
public class DraggableImageView extends ImageView {

	public DraggableBitmap mActiveBitmap;
	public final List<DraggableBitmap> mOverlays = new ArrayList<DraggableBitmap>();
	private float mLastX;
	private float mLastY;

	public DraggableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Puts the overlay on top, at the view's centre, and makes it the active one. */
	public void addOverlayBitmap(DraggableBitmap bitmap, int mode) {
		bitmap.mLeft = (getWidth() - bitmap.mBitmap.getWidth()) / 2f;
		bitmap.mTop = (getHeight() - bitmap.mBitmap.getHeight()) / 2f;
		mOverlays.add(bitmap);
		mActiveBitmap = bitmap;
	}

	public void deleteActiveBitmap() {
		mOverlays.remove(mActiveBitmap);
		mActiveBitmap = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (DraggableBitmap overlay : mOverlays)
			canvas.drawBitmap(overlay.mBitmap, overlay.mLeft, overlay.mTop, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		float x = event.getX();
		float y = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mActiveBitmap = null;
			for (int i = mOverlays.size() - 1; i >= 0 && mActiveBitmap == null; i--) {
				DraggableBitmap overlay = mOverlays.get(i);
				if (x >= overlay.mLeft && x < overlay.mLeft + overlay.mBitmap.getWidth()
						&& y >= overlay.mTop && y < overlay.mTop + overlay.mBitmap.getHeight())
					mActiveBitmap = overlay;
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mActiveBitmap != null) {
			mActiveBitmap.mLeft += x - mLastX;
			mActiveBitmap.mTop += y - mLastY;
			invalidate();
		}
		mLastX = x;
		mLastY = y;
		return true;
	}
}
