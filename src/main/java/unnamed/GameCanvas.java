package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import game.Main;

/**
 * The one screen: the item bag, the party's status line, the enemy pool and the wave that FIRE
 * sends across it. A tick repaints about every 80 ms and its work is done in paint.
 */
public final class GameCanvas extends Canvas
        implements Runnable
{

    /**
     * Templates that Item(int) copies; typeId and imageIndex are the position.
     */
    public static Item itemTemplates[];
    public static Enemy enemyPool[];
    public static int enemyPoolSize;
    /**
     * The view's shake, added to every actor's position; 0 when still.
     */
    public static int offsetX;
    public static int offsetY;
    public static boolean waveRunning;
    private static int keys;
    private static int shakeTicks;
    private static Random random = new Random();
    private static Image imageCache[][] = new Image[ImagePaths.paths.length][];
    private static final String itemNames[] = {
        "Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7", "Item 8"
    };
    private static final byte itemKinds[] = {
        0, 0, 1, 1, 2, 2, 3, 3
    };
    /**
     * Stats records by id; only power is read.
     */
    private static final int statPowers[] = {
        10, 8, 6
    };
    private static CharacterStats stats[];
    /**
     * The pool's types and where they stand, across the wave's path; 22 is never struck.
     */
    private static final int poolTypes[] = {
        28, 22, 28, 28
    };
    private static final int poolX[] = {
        40, 100, 130, 200
    };
    private static final int poolY[] = {
        250, 240, 190, 150
    };
    Main main;
    volatile Thread loop;
    ItemBag bag;
    Vitals party;
    WaveManager wave;

    static
    {
        itemTemplates = new Item[itemNames.length];
        for(int i = 0; i < itemNames.length; i++)
        {
            Item item = new Item();
            item.typeId = (short)i;
            item.name = itemNames[i];
            item.kind = itemKinds[i];
            item.imageIndex = (byte)i;
            itemTemplates[i] = item;
        }
        stats = new CharacterStats[statPowers.length];
        for(int i = 0; i < statPowers.length; i++)
        {
            stats[i] = new CharacterStats();
            stats[i].id = i;
            stats[i].power = statPowers[i];
        }
    }

    public GameCanvas(Main main)
    {
        this.main = main;
        // The whole display, about 240 wide, which WaveManager's bounds assume.
        setFullScreenMode(true);
        bag = new ItemBag();
        for(int i = 0; i < itemTemplates.length; i++)
        {
            bag.addById(i);
        }
        bag.setPaging(0, 5, 0);
        party = new Vitals();
        party.equipIds = new byte[] {
            0, 1, 2
        };
        party.recalculate();
        party.changeHp(party.getLostHp());
        wave = new WaveManager();
        enemyPoolSize = poolTypes.length;
        enemyPool = new Enemy[enemyPoolSize];
        for(int i = 0; i < enemyPoolSize; i++)
        {
            enemyPool[i] = new Enemy(poolTypes[i]);
        }
    }

    /**
     * Starts the loop unless one runs: the platform calls this when the canvas is shown and
     * startApp calls it on every start, each from its own thread.
     */
    public final synchronized void showNotify()
    {
        if(loop == null)
        {
            loop = new Thread(this);
            loop.start();
        }
    }

    public final synchronized void hideNotify()
    {
        loop = null;
        keys = 0;
    }

    /**
     * Runs while it is the canvas's loop, so a loop stopped and started again leaves only one. It
     * does not wait in serviceRepaints, which never returns once the canvas is hidden.
     */
    public final void run()
    {
        Thread t = Thread.currentThread();
        while(loop == t)
        {
            repaint();
            try
            {
                Thread.sleep(80);
            }
            catch(InterruptedException e)
            {
            }
        }
    }

    protected final void keyPressed(int i)
    {
        if(i == KEY_NUM0)
        {
            // The loop is stopped first, as the platform does not stop it when the MIDlet ends.
            hideNotify();
            main.exitGame();
            return;
        }
        switch(i)
        {
        case KEY_NUM2:
            keys |= 256;
            return;
        case KEY_NUM8:
            keys |= 2048;
            return;
        case KEY_NUM4:
            keys |= 0x80000;
            return;
        case KEY_NUM6:
            keys |= 0x100000;
            return;
        case KEY_NUM5:
            keys |= 16;
            return;
        }
        switch(getGameAction(i))
        {
        case UP:
            keys |= 4;
            break;
        case DOWN:
            keys |= 8;
            break;
        case LEFT:
            keys |= 0x80000;
            break;
        case RIGHT:
            keys |= 0x100000;
            break;
        case FIRE:
            keys |= 16;
            break;
        }
    }

    /**
     * True if any bit of mask was pressed since the last tick ended.
     */
    public static boolean isKeyDown(int mask)
    {
        return (keys & mask) != 0;
    }

    /**
     * One tick: the shake, the pool, the wave, the bag and the status line.
     */
    protected final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if(shakeTicks > 0)
        {
            shakeTicks--;
            offsetX = randomInRange(2, 1, 3);
            offsetY = randomInRange(2, 1, 3);
        } else
        {
            offsetX = offsetY = 0;
        }
        for(int i = 0; i < enemyPoolSize; i++)
        {
            Enemy e = enemyPool[i];
            // A struck enemy plays sequence 1 once and can then be struck again.
            if(e.hit && e.getAction() != 1)
            {
                e.setAction(1, true);
            } else
            if(e.getAction() == 1 && e.finished)
            {
                e.hit = false;
                e.setAction(0, true);
            }
            e.posX = poolX[i] + offsetX;
            e.posY = poolY[i] + offsetY;
            e.render(g);
            e.update();
        }
        if(!waveRunning && isKeyDown(16))
        {
            wave.spawnGrid(5);
            for(int i = 0; i < wave.enemies.length; i++)
            {
                wave.enemies[i] = new Enemy(23);
            }
            waveRunning = true;
        }
        if(waveRunning)
        {
            wave.updateAndDraw(g);
        }
        bag.moveCursor();
        g.setColor(0xffffff);
        for(int i = bag.scroll; i < bag.scroll + bag.pageSize && i < bag.size; i++)
        {
            Item item = bag.items[i];
            int y = 4 + (i - bag.scroll) * 18;
            if(i == bag.cursor)
            {
                g.drawString(">", 2, y, 0);
            }
            item.draw(g, 12, y);
            g.drawString(item.name, 30, y, 0);
            if(item.stackCount > 1)
            {
                g.drawString("x" + item.stackCount, 200, y, 0);
            }
        }
        g.drawString("HP " + party.hp + "/" + party.maxHp + "  ATK " + party.attackPower, 2, getHeight() - 18, 0);
        // A press counts for the one tick that reads it.
        keys = 0;
    }

    /**
     * 3: a wave member finished and was removed, so the view shakes for a few ticks.
     */
    public static void handleEvent(int i)
    {
        if(i == 3)
        {
            shakeTicks = 4;
        }
    }

    /**
     * Loads ImagePaths.paths[i] on first use and keeps it.
     */
    public static Image[] getImages(int i)
    {
        if(imageCache[i] == null)
        {
            try
            {
                imageCache[i] = new Image[] {
                    Image.createImage(ImagePaths.paths[i])
                };
            }
            catch(IOException e)
            {
                throw new RuntimeException(e.toString());
            }
        }
        return imageCache[i];
    }

    /**
     * transform is a Sprite.TRANS_* value; anchor 0 is TOP|LEFT.
     */
    public static void drawSprite(Graphics g, Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor)
    {
        g.drawRegion(img, sx, sy, w, h, transform, x, y, anchor);
    }

    /**
     * Draws cell frame of a sheet of w by h cells, numbered left to right, then down.
     */
    public static void drawSprite(Graphics g, int frame, Image images[], int x, int y, int transform, int anchor, int w, int h)
    {
        int cols = images[0].getWidth() / w;
        drawSprite(g, images[0], (frame % cols) * w, (frame / cols) * h, w, h, transform, x, y, anchor);
    }

    /**
     * A value from j to k; i 0 keeps it positive, 1 negates it, 2 picks either sign.
     */
    public static int randomInRange(int i, int j, int k)
    {
        int r = j + random.nextInt(k - j + 1);
        if(i == 1 || i == 2 && random.nextInt(2) == 0)
        {
            return -r;
        }
        return r;
    }

    /**
     * null for -1, an empty slot.
     */
    public static CharacterStats getStats(int id)
    {
        if(id == -1)
        {
            return null;
        }
        return stats[id];
    }

}
