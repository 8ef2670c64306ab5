package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import game.Main;

/**
 * Starts game.Main in MicroEmulator's headless host, as the README's command does, and ticks the
 * canvas by hand once its own loop is stopped.
 */
final class Phone
{

    /**
     * A new game each call; the one before is ended with its exit key.
     */
    static GameCanvas start() throws Exception
    {
        if(Main.canvas != null)
        {
            Main.canvas.keyPressed(Canvas.KEY_NUM0);
        }
        Headless.main(new String[] {"--appclassloader", "system", "game.Main"});
        for(int i = 0; i < 100 && (Main.canvas == null || !Main.canvas.isShown() || Main.canvas.loop == null); i++)
        {
            Thread.sleep(50);
        }
        return Main.canvas;
    }

    /**
     * The started canvas with its loop stopped, so that only the test ticks it.
     */
    static GameCanvas stopped() throws Exception
    {
        GameCanvas c = start();
        Thread t = c.loop;
        c.hideNotify();
        t.join(2000);
        // A tick that the loop asked for before it stopped is painted now, not during the test.
        c.serviceRepaints();
        return c;
    }

    static Graphics screen()
    {
        return Image.createImage(240, 320).getGraphics();
    }

}
