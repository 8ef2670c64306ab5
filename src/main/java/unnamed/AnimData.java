/*
 * Loads a packed animation description from a stream and answers drawing, timing and hit-box
 * queries from it. load must run before any other method: it fills a table of source rectangles,
 * per-frame part lists with two boxes each, and per-sequence step lists with tick counts.
 * Animation keeps a four-int state {frame, sequence, step, tick} that advance moves forward.
 * drawParts renders a frame by index and applies mirroring at draw time, so the stored data is
 * never flipped.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimData
{

    /**
     * Five shorts per source rectangle: an index into the images given to drawParts, two values
     * passed straight to drawSprite, then width and height, which are also used for culling.
     */
    private short frameRects[];
    /**
     * Per frame, four shorts per part: a flag byte (bit 1 mirrors x, bit 2 mirrors y, bit 4 swaps
     * width and height), a source rectangle index, an x offset and a y offset.
     */
    private short partData[][];
    /**
     * Per sequence, (frame index, tick count) pairs, read from the stream in that order.
     */
    private short frameSeq[][];
    /**
     * Per frame, four edges (x0, y0, x1, y1) relative to the owner's position; getBoxA mirrors
     * them on request.
     */
    private short boxA[][];
    private short boxB[][];
    private byte stepCounts[];
    /**
     * Five bytes per sequence: the high nibble of the sequence's flag byte, then four values that
     * stay 0 unless its low nibble is non-zero.
     */
    public byte frameFlags[];
    public int version;
    public int imageIndices[];

    public final void load(DataInputStream datainputstream)
            throws Exception
    {
        // The codes fix field widths for readValue (0 byte, 1 short, anything else int). The
        // counts are unsigned shorts, so each can reach 65535. imageCount is an unsigned byte, up
        // to 255.
        version = datainputstream.readInt();
        int rectCode = readValue(datainputstream, 0, true);
        int rectCount = readValue(datainputstream, 1, true);
        int boxCode = readValue(datainputstream, 0, true);
        int frameCount = readValue(datainputstream, 1, true);
        int partCode = readValue(datainputstream, 0, true);
        int stepCode = readValue(datainputstream, 0, true);
        int seqCount = readValue(datainputstream, 1, true);
        int flagCode = readValue(datainputstream, 0, true);
        int imageCount = readValue(datainputstream, 0, true);
        imageIndices = new int[imageCount];
        for(int i2 = 0; i2 < imageCount; i2++)
        {
            imageIndices[i2] = datainputstream.readUnsignedShort();
        }

        frameRects = new short[rectCount * 5];
        for(int j2 = 0; j2 < rectCount * 5; j2++)
        {
            frameRects[j2] = (short)readValue(datainputstream, rectCode, true);
        }

        partData = new short[frameCount][];
        boxA = new short[frameCount][];
        boxB = new short[frameCount][];
        for(int k2 = 0; k2 < frameCount; k2++)
        {
            // High nibble non-zero means box A's four edges follow, low nibble box B's; absent
            // sets stay 0.
            int j1 = readValue(datainputstream, 0, false);
            boxA[k2] = new short[4];
            boxB[k2] = new short[4];
            if((j1 >> 4 & 0xff) > 0)
            {
                for(int k3 = 0; k3 < 4; k3++)
                {
                    boxA[k2][k3] = (short)readValue(datainputstream, boxCode, false);
                }
            }
            if((j1 & 0xf) > 0)
            {
                for(int l4 = 0; l4 < 4; l4++)
                {
                    boxB[k2][l4] = (short)readValue(datainputstream, boxCode, false);
                }
            }
            // Part count as an unsigned short; each part's flag byte is unsigned, while its other
            // three values are signed at partCode width.
            int l6 = readValue(datainputstream, 1, true);
            partData[k2] = new short[l6 * 4];
            for(int i8 = 0; i8 < l6 * 4; i8++)
            {
                if(i8 % 4 == 0)
                {
                    partData[k2][i8] = (short)readValue(datainputstream, 0, true);
                } else
                {
                    partData[k2][i8] = (short)readValue(datainputstream, partCode, false);
                }
            }

        }

        frameSeq = new short[seqCount][];
        stepCounts = new byte[seqCount];
        frameFlags = new byte[seqCount * 5];
        for(int l2 = 0; l2 < seqCount; l2++)
        {
            // Steps are (frame, ticks) pairs; stepCounts keeps the count as a byte, so it must
            // stay below 128.
            int i4 = readValue(datainputstream, 1, false);
            stepCounts[l2] = (byte)i4;
            frameSeq[l2] = new short[i4 * 2];
            for(int j5 = 0; j5 < i4; j5++)
            {
                // The frame index is read signed; getSeqValue masks it with 0xff, so a byte of -1
                // becomes frame 255.
                frameSeq[l2][j5 * 2] = (short)readValue(datainputstream, stepCode, false);
                frameSeq[l2][j5 * 2 + 1] = (short)readValue(datainputstream, 0, false);
            }

            int k5 = readValue(datainputstream, 0, false);
            frameFlags[l2 * 5 + 0] = (byte)((k5 & 0xf0) >> 4);
            if((k5 & 0xf) != 0)
            {
                for(int k6 = 1; k6 < 5; k6++)
                {
                    frameFlags[l2 * 5 + k6] = (byte)readValue(datainputstream, flagCode, false);
                }

            }
        }

    }

    /**
     * Width code 0 reads one byte, 1 reads two, and any other value reads four. The unsigned
     * choice applies only to bytes and shorts, because an int is always read signed. Example: byte
     * 0xFF gives 255 unsigned or -1 signed.
     */
    private static int readValue(DataInputStream datainputstream, int i, boolean flag)
            throws IOException
    {
        if(i == 0)
        {
            return flag ? datainputstream.readUnsignedByte() : datainputstream.readByte();
        }
        if(i == 1)
        {
            return flag ? datainputstream.readUnsignedShort() : datainputstream.readShort();
        } else
        {
            return datainputstream.readInt();
        }
    }

    /**
     * Frame index of step j in sequence i, taken from the even slot of the pair and limited to
     * 0..255.
     */
    public final int getSeqValue(int i, int j)
    {
        return frameSeq[i][j << 1] & 0xff;
    }

    /**
     * Moves the state {frame, sequence, step, tick} on by one tick. A step is held until its tick
     * count is reached; past the last step it wraps to 0 when flag is set and otherwise stays on
     * the last step, returning true either way. Example, durations {2, 3}, not looping, starting
     * at step 0 tick 0: the second call moves to step 1, the fifth returns true, and every third
     * call after that returns true again. A tick count of 0 or less moves on at every call.
     */
    public final boolean advance(int ai[], boolean flag)
    {
        boolean flag1 = false;
        ai[3]++;
        if(ai[3] < frameSeq[ai[1]][(ai[2] << 1) + 1])
        {
            return false;
        }
        ai[2]++;
        if(ai[2] > stepCounts[ai[1]] - 1)
        {
            if(flag)
            {
                ai[2] = 0;
            }
else
            {
                ai[2] --;
            }
            flag1 = true;
        }
        ai[0] = getSeqValue(ai[1], ai[2]);
        ai[3] = 0;
        return flag1;
    }

    /**
     * Draws every part of frame k with its origin at (i, j). flag and flag1 mirror the whole frame
     * horizontally and vertically: they negate the offsets and combine with each part's own flip
     * bits by XOR. Parts that miss the rectangle (0, 0, clip width, clip height) are skipped.
     */
    public final void drawParts(Graphics g, Image aimage[], int i, int j, int k, boolean flag, boolean flag1)
    {
        short parts[] = partData[k];
        int j1 = 0;
        int k1 = g.getClipWidth();
        int l1 = g.getClipHeight();
        for(int i2 = 0; i2 < parts.length; i2 += 4)
        {
            int l = parts[i2 + 1] * 5;
            int l2 = parts[i2] & 0xff;
            short j2 = frameRects[l];
            short k2 = frameRects[l + 1];
            short i3 = frameRects[l + 2];
            short j3 = frameRects[l + 3];
            short k3 = frameRects[l + 4];
            boolean flag2 = flag ^ (l2 & 1) != 0;
            boolean flag3 = flag1 ^ (l2 & 2) != 0;
            boolean flag4 = (l2 & 4) != 0;
            int l3 = flag ? i - parts[i2 + 2] : i + parts[i2 + 2];
            int i4 = flag1 ? j - parts[i2 + 3] : j + parts[i2 + 3];
            // With bit 4 set, the drawn width and height swap.
            short word1 = flag4 ? k3 : j3;
            short word2 = flag4 ? j3 : k3;
            // Shifts the part so its mirrored image covers the same span. Example: part flags 1,
            // no frame mirror, offset 4, width 10, i = 100 gives x = 100 + 4 - 10 = 94.
            l3 -= flag2 ^ flag4 ? word1 : 0;
            i4 -= flag3 ? word2 : 0;
            if(Animation.intersects(l3, i4, word1, word2, 0, 0, k1, l1))
            {
                int j4;
                int k4;
                // Transform code for drawSprite. Without bit 4 it is 0 when plain, 2 for an x
                // mirror, 1 for a y mirror and 3 for both. With bit 4 it is 4, plus 1 when not
                // x-mirrored and 2 when y-mirrored, giving 4 to 7.
                if(flag4)
                {
                    j4 = (flag2 ? 0 : 1) + (flag3 ? 2 : 0);
                    k4 = 4;
                } else
                {
                    j4 = flag2 ? 2 : 0;
                    k4 = flag3 ? 1 : 0;
                }
                GameCanvas.drawSprite(g, aimage[j2], k2, i3, j3, k3, j4 + k4, l3, i4, 0);
            }
        }

    }

    /**
     * Returns edge j of frame i's box A. When flag is set, the x edges swap and negate so the left
     * edge stays smaller: edges (-5, -20, 10, 0) give -10 for index 0 and 5 for index 2.
     */
    public final short getBoxA(int i, int j, boolean flag)
    {
        if(flag)
        {
            if(j == 0)
            {
                return (short)-boxA[i][2];
            }
            if(j == 2)
            {
                return (short)-boxA[i][0];
            } else
            {
                return boxA[i][j];
            }
        } else
        {
            return boxA[i][j];
        }
    }

    /**
     * Same mirroring as getBoxA, applied to box B.
     */
    public final short getBoxB(int i, int j, boolean flag)
    {
        if(flag)
        {
            if(j == 0)
            {
                return (short)-boxB[i][2];
            }
            if(j == 2)
            {
                return (short)-boxB[i][0];
            } else
            {
                return boxB[i][j];
            }
        } else
        {
            return boxB[i][j];
        }
    }
}
