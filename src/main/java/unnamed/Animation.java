/*
 * Couples an AnimData with a position and playback state so one game object can be advanced, drawn
 * and hit-tested each tick. The state array {frame, sequence, step, tick} goes to AnimData.advance
 * and is restarted by setState. update must be called once per tick for playback to move. Hit
 * boxes are the current frame's boxes shifted by posX and posY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Animation
{

    public int posX;
    public int posY;
    public int anchor;
    public AnimData data;
    /**
     * At -1, draw shows the sequence's current frame; any other value is drawn in its place.
     */
    private int forcedFrame;
    private int state[];
    private boolean hidden;
    public boolean finished;
    public Image images[];
    public boolean locked;
    public boolean looping;
    private short rectA[];
    private short rectB[];
    /**
     * Set by setState so the next update leaves the fresh state as it is instead of advancing it
     * at once.
     */
    private boolean stateChanged;

    public Animation(){
        forcedFrame=-1;
        state=new int[4];
        looping=true;
        rectA=new short[4];
        rectB=new short[4];
}

    /**
     * Restarts sequence i only when it differs from the current one or flag forces it. flag1
     * becomes the looping mode passed to advance.
     */
    public final void setState(int i, boolean flag, boolean flag1)
    {
        if(flag| i != state[1])
        {
            state[1] = i;
            state[3] = state[2] = 0;
            state[0] = data.getSeqValue(state[1], state[2]);
            finished = false;
            forcedFrame = -1;
            looping = flag1;
            stateChanged = true;
        }
    }

    public final void update()
    {
        if(stateChanged)
        {
            stateChanged = false;
        }
else
        {
            // Becomes true when advance reaches the last step's end or wraps past it.
            finished = data.advance(state, looping);
        }
    }

    public final void draw(Graphics g, int i, int j, boolean flag, boolean flag1)
    {
        if(!hidden)
        {
            drawFrame(g, i, j, forcedFrame != -1 ? forcedFrame : state[0], flag, flag1);
        }
    }

    public final void drawFrame(Graphics g, int i, int j, int k, boolean flag, boolean flag1)
    {
        if(!hidden)
        {
            data.drawParts(g, images, i, j, k, flag, flag1);
        }
    }

    public final int getState()
    {
        return state[1];
    }

    public final int getFrame()
    {
        return state[0];
    }

    /**
     * Box A of the current sequence frame in world coordinates, mirrored when flag is set;
     * forcedFrame does not affect it. The same array is returned and overwritten on each call, so
     * copy it before calling again.
     */
    public final short[] getRectA(boolean flag)
    {
        int i = state[0];
        rectA[0] = (short)(posX + data.getBoxA(i, 0, flag));
        rectA[1] = (short)(posY + data.getBoxA(i, 1, flag));
        rectA[2] = (short)(posX + data.getBoxA(i, 2, flag));
        rectA[3] = (short)(posY + data.getBoxA(i, 3, flag));
        return rectA;
    }

    public final short[] getRectB(boolean flag)
    {
        int i = state[0];
        rectB[0] = (short)(posX + data.getBoxB(i, 0, flag));
        rectB[1] = (short)(posY + data.getBoxB(i, 1, flag));
        rectB[2] = (short)(posX + data.getBoxB(i, 2, flag));
        rectB[3] = (short)(posY + data.getBoxB(i, 3, flag));
        return rectB;
    }

    /**
     * Reads (i, j, k, l) and (i1, j1, k1, l1) as (x0, y0, x1, y1) boxes. A box whose two corners
     * coincide counts as absent, and edges that only touch do not collide: (0,0,10,10) against
     * (10,0,20,10) gives false because 10 < 10 fails.
     */
    public final boolean collides(int i, int j, int k, int l, int i1, 
                                  int j1, int k1, int l1)
    {
        if(locked || hidden)
            return false;
        if(i == k && j == l || i1 == k1 && j1 == l1)
            return false;
        else
            return i1 < k && j1 < l && k1 > i && l1 > j;
    }

    /**
     * Tests (x, y, w, h) against (x2, y2, w2, h2), each as x, y, width, height; touching edges count
     * as overlap.
     */
    public static boolean intersects(int x, int y, int w, int h, int x2, 
                                     int y2, int w2, int h2)
    {
        if(y2 + h2 < y || y2 > y + h)
            return false;
        return x2 + w2 >= x && x2 <= x + w;
    }

    /**
     * Returns to sequence 0 with frame 0 without reading the sequence data. finished, looping and
     * forcedFrame keep their values.
     */
    public final void reset()
    {
        state[2] = 0;
        state[1] = 0;
        state[0] = 0;
        state[3] = 0;
        stateChanged = false;
    }
}
