/*
 * Loads seven raw sounds into a SoundPool and maps the public constants to the pool's sample ids,
 * so callers play sounds by constant. clear releases the pool and drops the map. load works
 * asynchronously, so a sound played before its sample has loaded may not be heard.
 */
package ru.bellato.fighter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    public static final int PUSH = 2;
    public static final int KICK_1 = 1;
    public static final int KICK_4 = 4;
    public static final int KICK_3 = 3;
    public static final int KICK_0 = 0;
    public static final int MILK = 6;
    public static final int BEEP = 5;

    private SoundPool pool;
    private HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

    public SoundManager(Context context){
        // At most one stream plays at a time, so sounds do not overlap.
        pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        map.put(BEEP, pool.load(context, R.raw.beep, 1));
        map.put(KICK_0, pool.load(context, R.raw.kick_0, 1));
        map.put(KICK_1, pool.load(context, R.raw.kick_1, 1));
        map.put(KICK_3, pool.load(context, R.raw.kick_3, 1));
        map.put(KICK_4, pool.load(context, R.raw.kick_4, 1));
        map.put(MILK, pool.load(context, R.raw.milk, 1));
        map.put(PUSH, pool.load(context, R.raw.push, 1));
    }

    public void clear(){
        if(pool != null) {
            pool.release();
            pool = null;
            map = null;
        }
    }

    /**
     * Plays the mapped sample at full volume on both channels, priority 1, no loop, normal rate.
     */
    public void playSound(int sound){
        pool.play(map.get(sound), 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
