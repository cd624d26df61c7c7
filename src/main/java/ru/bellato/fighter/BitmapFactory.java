package ru.bellato.fighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Draws drawables into bitmaps of a given size and keeps every bitmap it gives out, so that
 * freeAll can recycle them together.
 */
public class BitmapFactory {

	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

	public Bitmap alloc(Drawable drawable, int width, int height, Bitmap.Config config){
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		// The drawable is stretched over the whole bitmap.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(new Canvas(bitmap));
		bitmaps.add(bitmap);
		return bitmap;
	}

	public void freeAll(){
		for (Bitmap bitmap : bitmaps){
			bitmap.recycle();
		}
		bitmaps.clear();
	}
}
