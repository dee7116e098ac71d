package org.anddev.andengine.entity;

/** Stand-in for AndEngine's IEntity: what modifiers and parents call. */
public interface IEntity {
	float getY();

	void setPosition(float pX, float pY);

	void onUpdate(float pSecondsElapsed);
}
