/*
 * Drives the game through the emulated phone: the loop's start, pause, resume and exit, the bag's
 * cursor keys, the party's totals, whole FIRE waves against the enemy pool, and the image caches.
 * Most tests stop the loop with Phone.stopped and call paint on an off-screen Graphics, so each
 * paint is exactly one tick and clears the key bits after it.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import game.Main;

/**
 * The jobs run from the MIDlet that MicroEmulator starts.
 */
public class GameTest
{

    @Test
    public void startPauseResumeAndExit() throws Exception
    {
        GameCanvas c = Phone.start();
        Thread t = c.loop;
        assertTrue(t.isAlive());
        // The platform's showNotify and startApp's call start one loop only.
        c.showNotify();
        assertSame(t, c.loop);
        c.main.pauseApp();
        t.join(2000);
        assertFalse(t.isAlive());
        c.main.startApp();
        t = c.loop;
        assertTrue(t.isAlive());
        // The exit key stops the loop before ending the game, so the thread dies and loop is left
        // null.
        c.keyPressed(Canvas.KEY_NUM0);
        assertNull(Main.canvas);
        t.join(2000);
        assertFalse(t.isAlive());
        assertNull(c.loop);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
    }

    @Test
    public void bagStepsWrapsAndPagesByKeys() throws Exception
    {
        GameCanvas c = Phone.stopped();
        ItemBag b = c.bag;
        b.setPaging(0, 5, 0);
        Graphics g = Phone.screen();
        assertEquals(GameCanvas.itemTemplates.length, b.size);
        // One press moves once, however many ticks follow.
        c.keyPressed(Canvas.KEY_NUM8);
        c.paint(g);
        c.paint(g);
        assertEquals(1, b.cursor);
        // UP reaches the same move as NUM2 through its game action; from 1 it goes to 0, the NUM2
        // press then wraps to the last item, 7, and the five-line page scrolls to 8 - 5 = 3.
        c.keyPressed(c.getKeyCode(Canvas.UP));
        c.paint(g);
        c.keyPressed(Canvas.KEY_NUM2);
        c.paint(g);
        assertEquals(7, b.cursor);
        assertEquals(3, b.scroll);
        c.keyPressed(Canvas.KEY_NUM6);
        c.paint(g);
        assertEquals(7, b.cursor);
        // A page back from 7 goes to 7 - 5 = 2, and the view returns to the top.
        c.keyPressed(c.getKeyCode(Canvas.LEFT));
        c.paint(g);
        assertEquals(2, b.cursor);
        assertEquals(0, b.scroll);
        // Three steps down from 2 reach 5, one past the page that began at 0, so scroll moves to
        // 1.
        c.keyPressed(c.getKeyCode(Canvas.DOWN));
        c.paint(g);
        c.keyPressed(Canvas.KEY_NUM8);
        c.paint(g);
        c.keyPressed(Canvas.KEY_NUM8);
        c.paint(g);
        assertEquals(5, b.cursor);
        assertEquals(1, b.scroll);
    }

    @Test
    public void partyIsFilledFromStats() throws Exception
    {
        // Equipped ids 0, 1 and 2 take powers 10, 8 and 6 from GameCanvas's stats; hp starts full.
        Vitals v = Phone.start().party;
        assertEquals(1980, v.maxHp);
        assertEquals(1980, v.hp);
        assertEquals(13, v.attackPower);
    }

    @Test
    public void waveStrikesThePoolButNotType22AndEnds() throws Exception
    {
        GameCanvas c = Phone.stopped();
        Graphics g = Phone.screen();
        Enemy baby = null;
        for(int i = 0; i < GameCanvas.enemyPoolSize; i++)
        {
            if(GameCanvas.enemyPool[i].type == 22)
                baby = GameCanvas.enemyPool[i];
        }
        Enemy by[] = new Enemy[GameCanvas.enemyPoolSize];
        boolean struck = false;
        boolean babyOverlapped = false;
        boolean shook = false;
        // The grid's offsets are random, so waves go on until one has crossed type 22.
        for(int w = 0; w < 10 && !babyOverlapped; w++)
        {
            c.keyPressed(c.getKeyCode(Canvas.FIRE));
            c.paint(g);
            assertTrue(GameCanvas.waveRunning);
            assertEquals(25, WaveManager.waves.size());
            for(int n = 0; n < 100 && GameCanvas.waveRunning; n++)
            {
                for(int i = 0; i < 25; i++)
                {
                    Enemy e = c.wave.enemies[i];
                    // Empty slots are skipped; an overlap shows the wave did cross type 22, so the
                    // check on baby.hit below is not empty.
                    if(e != null && e.overlaps(e.getRectA(false), baby.getRectB(false)))
                        babyOverlapped = true;
                }
                c.paint(g);
                // randomInRange(2, 1, 3) gives 1 to 3 of either sign, never 0, so any shake tick
                // shows in offsetX.
                shook |= GameCanvas.offsetX != 0;
                for(int i = 0; i < GameCanvas.enemyPoolSize; i++)
                {
                    Enemy p = GameCanvas.enemyPool[i];
                    struck |= p.hit;
                    // While it plays its struck sequence no other member strikes it.
                    if(p.getAction() == 1)
                        assertSame(by[i], p.hitBy);
                    by[i] = p.hitBy;
                }
                assertFalse(baby.hit);
            }
            // Each wave ends within 100 ticks with all 25 members removed.
            assertFalse(GameCanvas.waveRunning);
            assertEquals(25, WaveManager.removed);
        }
        assertTrue(struck);
        assertTrue(shook);
        assertTrue(babyOverlapped);
    }

    @Test
    public void sheetsLoadByIndexAndName() throws Exception
    {
        Phone.start();
        // The second call returns the same cached array; the sheet is 14 times the template count
        // wide, 112 for eight.
        Image img[] = GameCanvas.getImages(17);
        assertSame(img, GameCanvas.getImages(17));
        assertEquals(14 * GameCanvas.itemTemplates.length, img[0].getWidth());
        Enemy e = new Enemy(23);
        assertEquals(23, e.data.imageIndices[0]);
        assertEquals(24, e.images[0].getWidth());
    }

}
