package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's Entity: position, visibility, z-index, children and entity
 * modifiers, updated by the engine. Nothing is drawn.
 */
public class Entity implements IEntity {
	protected float mX, mY;
	private boolean mVisible = true;
	private int mZIndex;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	/** Nothing is drawn, so alpha and colour are not kept. */
	public void setAlpha(float pAlpha) {
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	/**
	 * Sets no parent and calls no onAttached on the child, unlike AndEngine's Entity.
	 */
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public final void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the modifiers, dropping the finished ones, then updates the children. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			IEntityModifier modifier = mEntityModifiers.get(i);
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
				mEntityModifiers.remove(i--);
		}
		for (int i = 0; i < mChildren.size(); i++)
			mChildren.get(i).onUpdate(pSecondsElapsed);
	}
}
