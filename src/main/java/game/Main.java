/*
 * MIDlet entry point: the constructor creates the game canvas and makes it current, startApp and
 * pauseApp forward to its showNotify and hideNotify, and exitGame drops the static canvas
 * reference before signalling destruction.
 */
package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameCanvas;

public class Main extends MIDlet
{

    public static GameCanvas canvas;

    public Main()
{
        canvas = new GameCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
}

    public void startApp()
            throws MIDletStateChangeException
    {
        canvas.showNotify();
}

    public void pauseApp()
    {
        canvas.hideNotify();
}
    public void destroyApp(boolean unconditional)
            throws MIDletStateChangeException
    {
}

    public final void exitGame()
{
        canvas = null;
        notifyDestroyed();
}

}
