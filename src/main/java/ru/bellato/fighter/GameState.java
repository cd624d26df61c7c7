/*
 * Runs one round of a tap game, drawn one frame at a time through drawState. Until `loaded` is
 * true, it sizes itself from the canvas, shows a loading screen and starts a ResourcesLoader once.
 * After that, each frame takes the tap that TapArea last recorded, scores it as a hit or a miss,
 * and draws every component. The frame on which the timer reads zero ends the round and sends one
 * message to `handler`. Score and combo tiers request OpenFeint achievements; the open flags, read
 * from preferences, keep each unlock from being requested twice.
 */
package ru.bellato.fighter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.Toast;

import com.openfeint.api.resource.Achievement;

import java.util.ArrayList;
import java.util.Iterator;

public class GameState {
	
	/**
	 * Loading text size is this fraction of canvas height; an 800 px canvas gives 80 px text.
	 */
	private static final float TEXT_COEF = 0.1f;
	private static final String LOADING = "LOADING...";
	
	public BitmapFactory factory;
	public Bitmap background;
	public Hero hero;
	public Block block;
	public TapArea area;
	public ScoreCounter counter;
	public RoundTimer timer;
	public ComboCounter combo;
	public SpeedBonus bonus;
	public BangTitle bang;
	public Bitmap loadingScreen;

	public boolean loaded;
	private boolean gameOver;
	public boolean gamePaused;
	public Handler handler;
	public Handler musicHandler;
	
	private int width;
	private int width2;
	private int height;
	
	/**
	 * Each flag is set as soon as an unlock is requested, so later frames skip that tier; the
	 * preference is written only on success.
	 */
	private boolean open1;
	private boolean open2;
	private boolean open3;
	private boolean open4;
	private boolean open5;
	private boolean open6;
	private boolean open7;
	
	/**
	 * Both are milliseconds since block.showTime: a tap under 400 ms scores four times the base,
	 * and a tap under 800 ms scores twice the base.
	 */
	private static final long SPEED_TIMEOUT = 800;
	private static final long MEGA_SPEED_TIMEOUT = 400;
	
	boolean SHOW_FPS = false;
	private Context context;
	private ResourcesLoader preloader;
	
	/**
	 * `point` starts the current one-second window, `fCounter` counts frames within it, and `fps`
	 * holds the count from the last window.
	 */
	private long point;
	private int fps;
	private int fCounter;		
	private Paint fPaint;
	
	Typeface face;
	
	private Paint lPaint;
	private Paint bPaint;
	
	public GameState(Context context){
		this.context = context;
		this.fPaint = new Paint();
		fPaint.setAntiAlias(true);
		fPaint.setStyle(Paint.Style.FILL);
		fPaint.setTextSize(16);
		fPaint.setFakeBoldText(true);
		fPaint.setTextAlign(Paint.Align.CENTER);
		fPaint.setColor(Color.WHITE);
		
		face = Typeface.createFromAsset(context.getAssets(), "fonts/badaboom.ttf");
		
		this.lPaint = new Paint();
		lPaint.setAntiAlias(true);
		lPaint.setStyle(Paint.Style.FILL);
		lPaint.setTextAlign(Paint.Align.CENTER);
		lPaint.setColor(Color.WHITE);
		lPaint.setTypeface(face);
		
		this.bPaint = new Paint();
		bPaint.setAntiAlias(true);
		bPaint.setStyle(Paint.Style.STROKE);
		bPaint.setTextAlign(Paint.Align.CENTER);
		bPaint.setColor(Color.BLACK);
		bPaint.setTypeface(face);
		bPaint.setStrokeWidth(3);
		
		factory = new BitmapFactory();
		
		SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(context);
		open1 = options.getBoolean("ACH_" + "1" + "_OPEN", false);
		open2 = options.getBoolean("ACH_" + "2" + "_OPEN", false);
		open3 = options.getBoolean("ACH_" + "3" + "_OPEN", false);
		open4 = options.getBoolean("ACH_" + "4" + "_OPEN", false);
		open5 = options.getBoolean("ACH_" + "5" + "_OPEN", false);
		open6 = options.getBoolean("ACH_" + "6" + "_OPEN", false);
		open7 = options.getBoolean("ACH_" + "7" + "_OPEN", false);
	}
	
	// Maps an achievement id to the index used in the local preference keys
	private String getAchName(String id){
		// Any id not listed maps to the empty result, which openAchievement checks for and skips.
		return (
				id.equals("1671192")?"1":
					id.equals("1671202")?"2":
						id.equals("1671212")?"3":
							id.equals("1671182")?"4":
								id.equals("1671222")?"5":
									id.equals("1671232")?"6":
										id.equals("1671242")?"7":""
			);
	}
	
	/**
	 * The unlock completes through callbacks. Both callbacks return early when clear() has already
	 * nulled `context`, so they never use a released activity.
	 */
	private void openAchievement(String id){
		final String achName = getAchName(id);
		if (!achName.equals("")){
			new Achievement(id).unlock(new Achievement.UnlockCB(){
				@Override
				public void onFailure(String exceptionMessage) {
					if (context == null){
						return;
					}
					Toast toast = Toast.makeText(context, "Error (" + exceptionMessage + ") unlocking achievement.", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
				@Override
				public void onSuccess(boolean newUnlock) {
					if (context == null){
						return;
					}
					SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = options.edit();
					editor.putBoolean("ACH_" + achName + "_OPEN", true);
					editor.commit();
				}
			});
		}
	}
	
	/**
	 * `context` is nulled first so that pending unlock callbacks stop; the bitmap factory, timer,
	 * block and hero then release their resources.
	 */
	public void clear(){
		this.context = null;
		this.preloader = null;
		
		if (factory != null){
			factory.freeAll();
			factory = null;
		}
		if (timer != null){
			timer.clear();
			timer = null;
		}
		if (block != null){
			block.clear();
			block = null;
		}
		if (hero != null){
			hero.clear();
			hero = null;
		}
	}
	
	private ArrayList<HitTitle> titles = new ArrayList<HitTitle>();
	
	public void onTouch(MotionEvent event){
		if (!gameOver){
			area.onTouch(event);
		}
	}
	
	public void drawState(Canvas canvas){
		if (!loaded){
			// `height` is zero only before the first frame, so the canvas is measured once and the
			// text sizes are set once.
			if (height == 0){
				this.width = canvas.getWidth();
				width2 = width / 2;
				this.height = canvas.getHeight();
				lPaint.setTextSize(height * TEXT_COEF);
				bPaint.setTextSize(height * TEXT_COEF);
			}
			if (loadingScreen == null){
				loadingScreen =  factory.alloc(context.getResources().getDrawable(R.drawable.loading_back), width, height, Bitmap.Config.RGB_565);
			}
			// This check skips drawing if the bitmap has been recycled, for example after
			// factory.freeAll() in clear().
			if (!loadingScreen.isRecycled()){
				canvas.drawBitmap(loadingScreen, 0, 0, null);
				canvas.drawText(LOADING, width / 2, height / 2, bPaint);
				canvas.drawText(LOADING, width / 2, height / 2, lPaint);
			}
			// The loader is created and started only once, even though this branch runs on every
			// frame until loading finishes.
			if (preloader == null){
				preloader = new ResourcesLoader(this, width, height, context);
				preloader.start();
			}
		} else
			if (gameOver) {
				if (!loadingScreen.isRecycled()){
					canvas.drawBitmap(loadingScreen, 0, 0, null);
					canvas.drawText(LOADING, width / 2, height / 2, bPaint);
					canvas.drawText(LOADING, width / 2, height / 2, lPaint);
				}
			} else {
				canvas.drawBitmap(background,0,0,null);
				// A pending tap is a nonzero pressedNow. It is a hit only when it matches the
				// current block and block.state is 4; any other tap is a miss.
				if(area.pressedNow != 0){
					if ((area.pressedNow == block.current) && (block.state == 4)){
						hero.setState(area.pressedNow, true);
						combo.Hit();
						int score = 10;	
						boolean isBang = false;
						// Example: a tap 300 ms after the block appeared, with combo.counter at
						// 25, no bang and no end of combo, scores 10*4 = 40, plus 20 = 60.
						long current = System.currentTimeMillis();
						if (current - block.showTime < MEGA_SPEED_TIMEOUT){
							bonus.setState(2);
							score *= 4;
							// A bang on a mega-speed tap adds 10 and is passed to nextBlock.
							if (bang.time == 1){
								score += 10;
								isBang = true;
							}
							bang.show(area.pressedX, area.pressedY);
						} else 
							if (current - block.showTime < SPEED_TIMEOUT){
								bonus.setState(1);
								score *= 2;
							} else 
								bonus.reset();
						// The checks run from the highest tier down and stop at the first match.
						// combo.Hit() has already run, so the counter includes this tap.
						if (combo.counter > 80){
							score += 80;
							if (!open3){
								openAchievement("1671212");
								open3 = true;
							};
						} else
							if (combo.counter > 40){
								score += 40;
								if (!open2){
									openAchievement("1671202");
									open2 = true;
								};
							} else
								if (combo.counter > 20){
									score += 20;
									if (!open1){
										openAchievement("1671192");
										open1 = true;
									}
								} else
									if (combo.counter > 1)
										score += 10;
						if (block.isEndOfCombo())
							score += 100;
						// The next block is chosen only after the score is fully worked out,
						// because isBang must be known first.
						block.nextBlock(isBang);
						counter.addScore(score);
						titles.add(new HitTitle(area.pressedX, area.pressedY, height, face, "+" + String.valueOf(score)));
						// As with the combo tiers, only the highest score tier reached is checked
						// on each hit.
						if (counter.score >= 25000){
							if (!open7){
								openAchievement("1671242");
								open7 = true;
							}
						} else
							if (counter.score >= 20000){
								if (!open6){
									openAchievement("1671232");
									open6 = true;
								}
							} else
								if (counter.score >= 15000){
									if (!open5){
										openAchievement("1671222");
										open5 = true;
									}
								} else
									if (counter.score >= 10000){
										if (!open4){
											openAchievement("1671182");
											open4 = true;
										}
									}
					} else {
						hero.setState(area.pressedNow, false);
						combo.reset();
						bonus.reset();
					}
					// Clearing the tap ensures each touch is scored on one frame only.
					area.pressedNow = 0;
					area.pressedX = 0;
					area.pressedY = 0;
				}		
				// Components are drawn back to front, so the titles and the FPS text end up on
				// top.
				area.draw(canvas);
				hero.draw(canvas);
				bang.draw(canvas);
				block.draw(canvas);
				// The round timer starts the first time a block reaches state 4.
				if ((!timer.on) && (block.state == 4))
					timer.on = true;
				counter.draw(canvas);
				combo.draw(canvas);
				bonus.draw(canvas);
				timer.draw(canvas);
				drawTitles(canvas);
				if (SHOW_FPS)
					drawDebugInfo(canvas);
				testGameOver();
			}
	}
	
	private void testGameOver() {
		// `handler` is nulled after sending, so the game-over message goes out only once.
		if (timer.timer == 0){
			gameOver = true;
			if (this.handler != null){
				this.handler.sendMessage(new Message());
				this.handler = null;
			}
		};
	}

	private void drawTitles(Canvas canvas) {
		// The iterator's remove deletes finished titles during the loop without a
		// ConcurrentModificationException.
		Iterator<HitTitle> iterator = titles.iterator();
		while (iterator.hasNext()){
			HitTitle current = iterator.next();
			if (current.remove){
				iterator.remove();
				continue;
			}
			current.draw(canvas);
		};
		}

	private void drawDebugInfo(Canvas canvas){
		long currentPoint = System.currentTimeMillis();
		// The frame that starts a new window is not counted. Since `point` starts at 0, the first
		// call starts a window at once.
		if ((currentPoint - point) < 1000)
			fCounter++;
			else {
				fps = fCounter;
				fCounter = 0;
				point = currentPoint;
			}
		canvas.drawText("FPS: " + fps, width2, 21, fPaint);
	}
}
