package ru.bellato.fighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class TapArea {
	public final static int NULL_POINTER = -1;
	// the bitmap for this on-screen button
	private Bitmap sprite;
	// where the button is on the screen
	private int top;
	// the buttons used to get the controls of the gamepad
	private ControlButton[] buttons;

	private int lastPressed = NULL_POINTER;

	public int pressedNow = 0;

	public int pressedX;
	public int pressedY;
	public boolean disable = false;

	/**
	 * Builds a 3x3 grid of height-by-width cells from x 0, y top; index is row * 3 + col.
	 */
	public TapArea(Bitmap sprite, int top, int height, int width) {
		this.sprite = sprite;
		// placement of the gamepad on the screen
		this.top = top;
		// create the buttons
		buttons = new ControlButton[9];
		int numButtons = 0;
		int y = this.top;
		// lay out a 3x3 grid of control buttons
		for (int row = 0; row < 3; ++row) {
			if (row > 0) {
				y += height;
			}
			int x = 0;
			for (int col = 0; col < 3; ++col) {
				++numButtons;
				if (col > 0) {
					x += width;
				}
				buttons[numButtons - 1] = new ControlButton(x, y, x + width, y + height);
			}
		}
	}

	/**
	 * Bounds are strict, so a touch on a shared edge matches no button and gives NULL_POINTER.
	 */
	private int getTouchedButtonIndex(int touchX, int touchY) {
		int buttonIndex = NULL_POINTER;
		for (int i = 0; i < buttons.length; ++i) {
			// figure out if this button is pressed
			if (touchX > buttons[i].left && touchX < buttons[i].right && touchY > buttons[i].top
					&& touchY < buttons[i].bottom) {
				buttonIndex = i;
				break;
			}
		}
		return buttonIndex;
	}

	public void onTouch(MotionEvent event) {
		int eventX = (int) event.getX();
		int eventY = (int) event.getY();
		// get the index of the button being pressed
		int buttonIndex = getTouchedButtonIndex(eventX, eventY);
		// let go of the current button being pressed if we have slid off it
		if (buttonIndex == NULL_POINTER) {
			if (lastPressed != NULL_POINTER) {
				// pointer moved off the buttons, so stop tracking it
				lastPressed = NULL_POINTER;
				return;
			}
		} else {
			// determine the type of event and the location
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// start the new movement or action
				pressedNow = buttonIndex + 1;
				pressedX = buttons[buttonIndex].centerX;
				pressedY = buttons[buttonIndex].centerY;
				lastPressed = buttonIndex;
				break;
			case MotionEvent.ACTION_UP:
				// gamepad up, stop listening to this touch
				lastPressed = NULL_POINTER;
				break;
			case MotionEvent.ACTION_MOVE:
				// gamepad moved
				// did the finger just move in or
				// out of the hotspot of a button?
				if (buttonIndex != lastPressed) {
					pressedNow = buttonIndex + 1;
					pressedX = buttons[buttonIndex].centerX;
					pressedY = buttons[buttonIndex].centerY;
					lastPressed = buttonIndex;
				}
				break;
			}
		}
	}

	public void draw(Canvas canvas) {
		// disable only hides the sprite; onTouch still handles touches.
		if (!disable)
			canvas.drawBitmap(sprite, 0, top, null);
	}
}
