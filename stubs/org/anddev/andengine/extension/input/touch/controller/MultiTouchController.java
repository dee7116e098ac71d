package org.anddev.andengine.extension.input.touch.controller;

/** Stand-in for AndEngine's MultiTouchController: the stand-in engine handles every pointer alike. */
public class MultiTouchController {
}
