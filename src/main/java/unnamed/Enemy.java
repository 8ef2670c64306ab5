package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An actor played from its type's animation file, /enemyN.bin, where N, the type, is the position
 * in Assets.spriteNames.
 */
public final class Enemy extends Animation
{

    public int type;
    public boolean hit;
    public Enemy hitBy;
    /**
     * Bit 1 mirrors the frame.
     */
    public int flags;
    // Loaded once per type and shared, since a wave creates 25 of one type.
    private static AnimData typeData[] = new AnimData[Assets.spriteNames.length];
    private static Image typeImages[][] = new Image[Assets.spriteNames.length][];

    public Enemy(int i)
    {
        type = i;
        if(typeData[i] == null)
        {
            try
            {
                DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/enemy" + i + ".bin"));
                AnimData d = new AnimData();
                d.load(in);
                in.close();
                Image img[] = new Image[d.imageIndices.length];
                for(int j = 0; j < img.length; j++)
                {
                    img[j] = Image.createImage("/" + Assets.spriteNames[d.imageIndices[j]]);
                }
                typeImages[i] = img;
                typeData[i] = d;
            }
            catch(Exception e)
            {
                throw new RuntimeException(e.toString());
            }
        }
        data = typeData[i];
        images = typeImages[i];
    }

    public final boolean hasFlag(int i)
    {
        return (flags & i) != 0;
    }

    /**
     * a and b are boxes as x1, y1, x2, y2.
     */
    public final boolean overlaps(short a[], short b[])
    {
        return collides(a[0], a[1], a[2], a[3], b[0], b[1], b[2], b[3]);
    }

    public final void render(Graphics g)
    {
        draw(g, posX, posY, hasFlag(1), false);
    }

    /**
     * Sequence 0 is the standing or flying loop; the others play once. flag restarts a sequence
     * already playing.
     */
    public final void setAction(int i, boolean flag)
    {
        setState(i, flag, i == 0);
    }

    public final int getAction()
    {
        return getState();
    }

}
