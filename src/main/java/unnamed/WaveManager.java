/*
 * Moves and draws a group of wave members each tick, lets each member hit at most one pooled
 * enemy, and ends the wave once every member is removed. spawnGrid queues positions in the waves
 * vector, and updateAndDraw pairs entry i of waves with enemies[i]. waves, tick and removed are
 * static, so every instance shares them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class WaveManager
{

    public Enemy enemies[];
    public static Vector waves = new Vector();
    public static int tick;
    /**
     * Members removed since the last spawnGrid; the wave ends when this equals waves.size().
     */
    public static int removed = 0;

    // Position and per-tick movement of one wave member
    private static final class WaveSpawn
    {
        public int posX;
        public int posY;
        public int speedX;
        public int speedY;
    }

    public WaveManager(){
        enemies=new Enemy[25];
}

    public final void updateAndDraw(Graphics g)
    {
        for(int i = 0; i < waves.size(); i++)
        {
            WaveSpawn spawn = (WaveSpawn)waves.elementAt(i);
            // A null slot has already been removed and counted.
            if(enemies[i] == null)
                continue;
            // Marks the first pooled enemy that is not of type 22 and not yet hit and whose box B
            // overlaps this member's box A. The break stops the search there, so each member
            // strikes at most one target per tick.
            for(int j = 0; j < GameCanvas.enemyPoolSize; j++)
            {
                Enemy target = GameCanvas.enemyPool[j];
                if(target.type != 22 && enemies[i].overlaps(enemies[i].getRectA(enemies[i].hasFlag(1)), target.getRectB(target.hasFlag(1))) && !target.hit)
                {
                    target.hit = true;
                    target.hitBy = enemies[i];
                    break;
                }
            }

            // Members in state 1 stop moving. Others drift left by speedX and down by speedY, in
            // coordinates that are offset by GameCanvas.offsetX and offsetY.
            if(enemies[i].getState() != 1)
            {
                spawn.posX -= spawn.speedX;
                spawn.posY += spawn.speedY;
            }
            enemies[i].posX = spawn.posX + GameCanvas.offsetX;
            enemies[i].posY = spawn.posY + GameCanvas.offsetY;
            enemies[i].render(g);
            enemies[i].update();
            // The else belongs to the inner if. A member with action 2, or more than 50 left of or
            // 258 below the offset, is first switched with setAction(1, true). Once its state is 1
            // and its animation has finished, it is reported through handleEvent(3) and removed.
            if(enemies[i].getAction() == 2 || enemies[i].posX < -50 + GameCanvas.offsetX || enemies[i].posY > 258 + GameCanvas.offsetY)
                if(enemies[i].getState() != 1)
                    enemies[i].setAction(1, true);
else
                if(enemies[i].finished)
                {
                    GameCanvas.handleEvent(3);
                    enemies[i] = null;
                    removed++;
                }
        }

        // This also holds with no waves queued, since 0 equals 0, so waveRunning is cleared at
        // once.
        if(removed == waves.size())
        {
            waves.removeAllElements();
            GameCanvas.waveRunning = false;
        }
        tick++;
    }

    /**
     * Queues an i-by-i grid: column j starts at x 264 + 70j and row k at y -60k, each plus
     * GameCanvas.randomInRange(2, 5, 15). For i = 2 that gives x near 264 and 334, and y near 0
     * and -60. Entries already queued stay, while removed resets to 0.
     */
    public final void spawnGrid(int i)
    {
        for(int j = 0; j < i; j++)
        {
            for(int k = 0; k < i; k++)
            {
                WaveSpawn spawn = new WaveSpawn();
                spawn.posX = 264 + j * 70 + GameCanvas.randomInRange(2, 5, 15);
                spawn.posY = k * -60 + GameCanvas.randomInRange(2, 5, 15);
                spawn.speedX = 12;
                spawn.speedY = 10;
                waves.addElement(spawn);
            }

        }

        removed = 0;
    }

}
