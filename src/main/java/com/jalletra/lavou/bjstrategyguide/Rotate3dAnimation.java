package com.jalletra.lavou.bjstrategyguide;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view about the Y axis, from fromDegrees to toDegrees, around a fixed pivot given in
 * view pixels.
 */
public final class Rotate3dAnimation extends Animation {
	
	private final float centerX;
	private final float centerY;
	private Camera camera;
	private final float toDegrees;
	private final float fromDegrees;

	/**
	 * Creates a new 3D rotation on the Y axis.
	 * 
	 * @param fromDegrees
	 *            the start angle of the 3D rotation
	 * @param toDegrees
	 *            the end angle of the 3D rotation
	 * @param centerX
	 *            the X center of the 3D rotation
	 * @param centerY
	 *            the Y center of the 3D rotation
	 */
	public Rotate3dAnimation(float fromDegrees, float toDegrees,
			float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/* applyTransformation tells Android how to change the view at each point
	 * of the animation: here it rotates the view around the Y axis about the
	 * given center.
	 */
	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Degrees the image is rotated, interpolated between the start and end angles.
		final float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);
		// describes the center of the image to rotate from.
		final float centerX = this.centerX;
		// describes the center of the image to rotate from.
		final float centerY = this.centerY;
		// local reference to the camera created in initialize.
		final Camera camera = this.camera;

		final Matrix matrix = transformation.getMatrix();

		// Save and restore leave the shared camera unrotated between frames, so rotations do not
		// pile up.
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// The rotation runs about the origin, so the pivot is moved to the origin first and back
		// afterwards. For a pivot at (50, 70), the view shifts by (-50, -70), rotates, then shifts
		// by (50, 70).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera is created here, not in the constructor, so applyTransformation depends on
		// initialize having run first.
		camera = new Camera();
	}

}
