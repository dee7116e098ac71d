package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

/** Stand-in for AndEngine's MoveXModifier: moves x from one value to another over its duration. */
public class MoveXModifier extends DelayModifier {
	private final float mFromX, mToX;
	private final EaseElasticOut mEaseFunction;

	/**
	 * Takes only EaseElasticOut as its ease, unlike AndEngine, whose MoveXModifier accepts any
	 * IEaseFunction.
	 */
	public MoveXModifier(float pDuration, float pFromX, float pToX, EaseElasticOut pEaseFunction) {
		super(pDuration, null);
		mFromX = pFromX;
		mToX = pToX;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, float pDuration, IEntity pItem) {
		pItem.setPosition(mFromX + (mToX - mFromX) * mEaseFunction.getPercentage(pSecondsElapsed, pDuration), pItem.getY());
	}
}
