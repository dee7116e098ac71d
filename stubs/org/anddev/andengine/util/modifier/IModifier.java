package org.anddev.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: updated with the time passed until it is finished. */
public interface IModifier<T> {
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
