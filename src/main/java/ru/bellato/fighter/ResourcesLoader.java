/*
 * Builds the game objects on a background thread from the stored preferences and the screen size,
 * assigns them to the shared GameState, and sets its loaded flag only after all of them are
 * assigned. Sizes and positions are fractions of the screen height or width taken from the
 * constants below. The selected location number picks both the background drawable and an XML
 * resource whose text values become the block sequence. The sound and vibration preferences decide
 * whether each consumer gets a SoundManager and a Vibrator, or null.
 */
package ru.bellato.fighter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResourcesLoader extends Thread {
    /**
     * Fractions of screen height used for vertical sizes and offsets; e.g. on a 480-pixel-high
     * screen the hero is 288 px tall and starts at 180 px.
     */
    public static final float HERO_TOP_COEF = 0.375f;
    public static final float HERO_HEIGHT_COEF = 0.6f;
    public static final float BLOCK_TOP_COEF = 0.219f;
    public static final float BLOCK_HEIGHT_COEF = 0.15f;
    public static final float BTN_HEIGHT_COEF = 0.2f;
    public static final float TEXT_COEF_L = 0.06f;
    public static final float TEXT_COEF_R = 0.065f;
    public static final String DRAWABLE = "drawable";
    public static final String BLOCK_PX = "block_";
    public static final String HERO_PX = "hero_";
    private Context context;
    private GameState state;
    private int width, height;

    public ResourcesLoader(GameState state, int width, int height, Context context) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public void run() {
        Resources res = context.getResources();
        String pack = context.getPackageName();
        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0, so before any choice is made SelectActivity has not written it and
        // location_0 is loaded.
        int loc = opt.getInt("location", 0);
        boolean sound = opt.getBoolean("sound_on", true);
        boolean vibro = opt.getBoolean("vibro_on", true);

        // The background is requested without an alpha channel, while the sprites below use
        // ARGB_8888 so their transparent parts are kept.
        state.background = state.factory.alloc(res.getDrawable(res.getIdentifier(
                "location_" + loc, DRAWABLE, pack)), width, height, Bitmap.Config.RGB_565);

        final int HERO_STATE = 10;
        int heroHeight = (int)(height * HERO_HEIGHT_COEF);
        int heroTop = (int)(height * HERO_TOP_COEF);
        Bitmap [] heroes = new Bitmap[HERO_STATE];
        // Index i of the array holds drawable hero_i, from hero_0 to hero_9.
        for(int i = 0; i < HERO_STATE; i++) {
            heroes[i] = state.factory.alloc(res.getDrawable(
                    res.getIdentifier(HERO_PX + i, DRAWABLE, pack)), width, heroHeight, Bitmap.Config.ARGB_8888);
        }
        // Each consumer gets its own SoundManager; manager is reset to null before every reuse so
        // a disabled sound preference passes null.
        SoundManager manager = null;
        if(sound) {
            manager = new SoundManager(context);
        }
        state.hero = new Hero(heroes, heroTop, manager);

        int btnHeight = (int)(height * BTN_HEIGHT_COEF);
        // A third of the screen width; e.g. 800 px gives 266.
        int btnWidth = width / 3;
        state.area = new TapArea(state.factory.alloc(res.getDrawable(res.getIdentifier(
                "tap_area", DRAWABLE, pack)), width, heroHeight, Bitmap.Config.ARGB_8888),
                heroTop, btnHeight, btnWidth);

        int blockHeight = (int) (height * BLOCK_HEIGHT_COEF);
        int blockWidth = width / 4;
        Bitmap [] blocks = new Bitmap[9];
        int blockTop = (int)(height * BLOCK_TOP_COEF);
        // Block drawables are numbered from 1, so block_i goes to index i-1; e.g. block_9 lands in
        // slot 8.
        for(int i = 1; i < 10; i++) {
            blocks[i - 1] = state.factory.alloc(res.getDrawable(res.getIdentifier(
                    BLOCK_PX + i, DRAWABLE, pack)), blockWidth, blockHeight, Bitmap.Config.ARGB_8888);
        }
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/badaboom.ttf");
        manager = null;
        if(sound) {
            manager = new SoundManager(context);
        }
        Vibrator vibrator = null;
        if(vibro) {
            vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        state.block = new Block(blocks, blockTop, width, height,
                getLocationSq(res.getIdentifier("location_" + loc, "xml", pack), res), manager, vibrator, font);

        manager = null;
        if(sound) {
            manager = new SoundManager(context);
        }

        // Rows are spaced by multiples of RT_YTOP: on a 480-high screen the score sits at 28,
        // combo at 56 and bonus at 84, while the timer is right-aligned at 98% of the width and y
        // 31.
        int RT_XLEFT = (int)(width * 0.02);
        int RT_YTOP = (int)(height * TEXT_COEF_L);
        state.timer = new RoundTimer((int) (width - width * 0.02), (int) (height * TEXT_COEF_R), height, font, manager);

        state.counter = new ScoreCounter(RT_XLEFT, RT_YTOP, height, font);

        state.combo = new ComboCounter(RT_XLEFT, RT_YTOP * 2, height, width, font);

        state.bonus = new SpeedBonus(RT_XLEFT, RT_YTOP * 3, height, width, font);

        state.bang = new BangTitle(height, font);

        state.loaded = true;

        // Dropped so this thread object no longer keeps the state and context reachable.
        state = null;
        context = null;
        super.run();
    }

    /**
     * Collects each TEXT node of the XML resource as an integer, in document order. A parse or I/O
     * error only prints a stack trace, and the values read so far are returned.
     */
    private Integer[] getLocationSq(int id, Resources res) {
        ArrayList<Integer> array = new ArrayList<Integer>();
        XmlResourceParser parser = res.getXml(id);
        try {
            while(parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if(parser.getEventType() == XmlPullParser.TEXT) {
                    array.add(Integer.parseInt(parser.getText()));
                }
                parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        // An empty resource yields a zero-length array.
        Integer [] list = new Integer[array.size()];
        int index = 0;
        for(int i : array) {
            list[index] = i;
            index++;
        }
        return list;
    }
}
