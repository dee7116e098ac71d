package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's DelayModifier: lasts its duration, telling its listener when it starts
 * and ends. Modifiers that change the entity along the way extend it.
 */
public class DelayModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return;
		if (!mStarted && mListener != null)
			mListener.onModifierStarted(this, pItem);
		mStarted = true;
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		// Hands on the total time so far; AndEngine's duration modifiers hand on only the share
		// used in this update.
		onManagedUpdate(mSecondsElapsed, mDuration, pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null)
				mListener.onModifierFinished(this, pItem);
		}
	}

	/** A delay changes nothing along the way. */
	protected void onManagedUpdate(float pSecondsElapsed, float pDuration, IEntity pItem) {
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
