/*
 * Builds AnimData streams in memory with the load helper, in each of the three field widths and
 * with or without the optional sets, and checks what AnimData and Animation give back: stored
 * values, advance's step state, the pixels drawParts leaves, how setState restarts a sequence and
 * how boxes mirror and overlap. Tests that make Images start the emulated phone first.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AnimTest
{

    /**
     * Writes v in the width code the stream declares: 0 a byte, 1 a short, anything else an int,
     * so one builder covers all three encodings.
     */
    private static void put(DataOutputStream o, int w, int v) throws IOException
    {
        if(w == 0)
            o.writeByte(v);
        else if(w == 1)
            o.writeShort(v);
        else
            o.writeInt(v);
    }

    /**
     * One 20 x 10 rect; frame 0 with one part (partFlags, rect 0, offset 10, -3) and, with sets,
     * box A [-5, 0, 15, 20] and box B [-1, -2, 3, 4]; frame 1 with no part. Sequence 0 steps
     * frames 0 and 1, a tick each, flag 3; sequence 1 shows frame 300 with, with sets, flags -1, 2,
     * 3, 4. Every field that has a width code takes w.
     */
    static AnimData load(int w, boolean sets, int partFlags) throws Exception
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        o.writeInt(7);
        o.writeByte(w);
        o.writeShort(1);
        o.writeByte(w);
        o.writeShort(2);
        o.writeByte(w);
        o.writeByte(w);
        o.writeShort(2);
        o.writeByte(w);
        o.writeByte(1);
        o.writeShort(23);
        int values[] = {0, 0, 0, 20, 10, -5, 0, 15, 20, -1, -2, 3, 4};
        for(int i = 0; i < 5; i++)
            put(o, w, values[i]);
        // 0x11 is followed by frame 0's two boxes; with 0 they are left out, and the test then
        // reads 0 for every box edge.
        o.writeByte(sets ? 0x11 : 0);
        for(int i = 5; sets && i < 13; i++)
            put(o, w, values[i]);
        o.writeShort(1);
        o.writeByte(partFlags);
        put(o, w, 0);
        put(o, w, 10);
        put(o, w, -3);
        o.writeByte(0);
        o.writeShort(0);
        o.writeShort(2);
        put(o, w, 0);
        o.writeByte(1);
        put(o, w, 1);
        o.writeByte(1);
        o.writeByte(0x30);
        o.writeShort(1);
        // A byte can't hold 300; 44 is what its low 8 bits give.
        put(o, w, w == 0 ? 44 : 300);
        o.writeByte(1);
        // With sets, sequence 1 carries the flags -1, 2, 3, 4, which the test reads back at
        // frameFlags 6 and 9.
        o.writeByte(sets ? 0x01 : 0);
        for(int i = 9; sets && i < 13; i++)
            put(o, w, values[i]);
        AnimData d = new AnimData();
        d.load(new DataInputStream(new ByteArrayInputStream(b.toByteArray())));
        return d;
    }

    private static Image sheet()
    {
        // Left half red, right half blue, so mirroring and rotation show in the pixels.
        int rgb[] = new int[200];
        for(int i = 0; i < 200; i++)
            rgb[i] = i % 20 < 10 ? 0xffff0000 : 0xff0000ff;
        return Image.createRGBImage(rgb, 20, 10, false);
    }

    /**
     * Draws frame 0's parts at 100, 50 on a fresh white 240 x 320 image and returns one pixel's
     * RGB with alpha dropped; the part's offset 10, -3 puts the unmirrored 20 x 10 rect at 110 to
     * 129 across and 47 to 56 down.
     */
    private static int draw(AnimData d, boolean mirror, int x, int y)
    {
        Image screen = Image.createImage(240, 320);
        d.drawParts(screen.getGraphics(), new Image[] {sheet()}, 100, 50, 0, mirror, false);
        int px[] = new int[1];
        screen.getRGB(px, 0, 1, x, y, 1, 1);
        return px[0] & 0xffffff;
    }

    @Test
    public void loadsEachWidthWithAndWithoutTheOptionalSets() throws Exception
    {
        Phone.start();
        for(int w = 0; w < 3; w++)
        {
            for(int s = 0; s < 2; s++)
            {
                boolean sets = s == 1;
                AnimData d = load(w, sets, 0);
                assertEquals(7, d.version);
                assertEquals(23, d.imageIndices[0]);
                // Box A's x1 is -5 and box B's y1 is -2 with sets, 0 without.
                assertEquals(sets ? -5 : 0, d.getBoxA(0, 0, false));
                assertEquals(sets ? -2 : 0, d.getBoxB(0, 1, false));
                assertEquals(3, d.frameFlags[0]);
                assertEquals(sets ? -1 : 0, d.frameFlags[6]);
                assertEquals(sets ? 4 : 0, d.frameFlags[9]);
                assertEquals(1, d.getSeqValue(0, 1));
                assertEquals(44, d.getSeqValue(1, 0));
                assertEquals(0xff0000, draw(d, false, 110, 47));
            }
        }
    }

    @Test
    public void advanceLoopsOrStaysOnTheLastStep() throws Exception
    {
        AnimData d = load(0, false, 0);
        int st[] = new int[4];
        // Looping: the first call sets st[0] to 1 and returns false, the second returns true with
        // st[2] back at 0; without looping the second call also returns true but st[2] stays at 1.
        assertFalse(d.advance(st, true));
        assertEquals(1, st[0]);
        assertTrue(d.advance(st, true));
        assertEquals(0, st[2]);
        st = new int[4];
        d.advance(st, false);
        assertTrue(d.advance(st, false));
        assertEquals(1, st[2]);
        assertEquals(1, st[0]);
    }

    @Test
    public void drawPartsMirrorsRotatesAndSkipsPartsOutsideTheClip() throws Exception
    {
        Phone.start();
        AnimData d = load(0, true, 0);
        assertEquals(0x0000ff, draw(d, false, 129, 47));
        // Mirrored: 100 - 10 - 20 gives 70, and the blue half comes first.
        assertEquals(0x0000ff, draw(d, true, 70, 47));
        assertEquals(0xff0000, draw(d, true, 89, 47));
        // 110 lies past the mirrored part's right edge at 89, so it keeps the image's white.
        assertEquals(0xffffff, draw(d, true, 110, 47));
        // Rotated a quarter clockwise, 10 wide and 20 high: the red half on top.
        d = load(0, true, 4);
        assertEquals(0xff0000, draw(d, false, 105, 48));
        assertEquals(0x0000ff, draw(d, false, 105, 65));
        // No image is reached for a part wholly outside the clip.
        Graphics g = Image.createImage(240, 320).getGraphics();
        d.drawParts(g, null, 500, 500, 0, false, false);
    }

    @Test
    public void setStateRestartsOnlyANewOrForcedSequence() throws Exception
    {
        Animation a = new Animation();
        a.data = load(0, true, 0);
        a.update();
        assertEquals(1, a.getFrame());
        // Same sequence and not forced, so nothing restarts and frame 1 stays.
        a.setState(0, false, true);
        assertEquals(1, a.getFrame());
        a.setState(0, true, false);
        assertEquals(0, a.getFrame());
        // The first update after a restart does not advance.
        a.update();
        assertEquals(0, a.getFrame());
        a.update();
        // Two more updates reach the last step; with looping off it stays on frame 1 and sets
        // finished.
        a.update();
        assertTrue(a.finished);
        assertEquals(1, a.getFrame());
        a.setState(1, false, true);
        assertEquals(44, a.getFrame());
        assertFalse(a.finished);
        a.finished = true;
        // reset returns to sequence 0, frame 0, but leaves finished as it was.
        a.reset();
        assertEquals(0, a.getState());
        assertEquals(0, a.getFrame());
        assertTrue(a.finished);
    }

    @Test
    public void boxesMirrorAndEdgesThatTouch() throws Exception
    {
        Animation a = new Animation();
        a.data = load(0, true, 0);
        a.posX = 100;
        a.posY = 50;
        // Box A [-5, 0, 15, 20] shifted by 100, 50; mirrored, the x edges swap sides of posX: 100
        // - 15 = 85 and 100 + 5 = 105.
        assertArrayEquals(new short[] {95, 50, 115, 70}, a.getRectA(false));
        assertArrayEquals(new short[] {85, 50, 105, 70}, a.getRectA(true));
        // Box B [-1, -2, 3, 4] mirrored: 100 - 3 = 97 to 100 + 1 = 101, and 50 - 2 = 48 to 50 + 4
        // = 54.
        assertArrayEquals(new short[] {97, 48, 101, 54}, a.getRectB(true));
        // A zero-size box overlaps nothing, and boxes that only share the edge x = 10 do not
        // collide.
        assertFalse(a.collides(0, 0, 0, 0, -10, -10, 10, 10));
        assertFalse(a.collides(0, 0, 10, 10, 10, 0, 20, 10));
        assertTrue(a.collides(0, 0, 10, 10, 5, 5, 15, 15));
        // intersects, by contrast, counts a second box starting at 10 as a hit and one starting at
        // 11 as a miss.
        assertTrue(Animation.intersects(0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(Animation.intersects(0, 0, 10, 10, 11, 0, 10, 10));
    }

}
