package ru.bellato.fighter;

/**
 * One cell of TapArea's grid: its bounds and its center, where the hit title appears.
 */
public class ControlButton {
	public int left;
	public int top;
	public int right;
	public int bottom;
	public int centerX;
	public int centerY;

	public ControlButton(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		centerX = (left + right) / 2;
		centerY = (top + bottom) / 2;
	}
}
