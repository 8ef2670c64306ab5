/*
 * Holds constant lookup data in static arrays: file names for sprite sheets and backgrounds, and a
 * table of three-value rows. The class keeps no state and its constructor does nothing, so all of
 * it is reached through the class name.
 */
package unnamed;

public final class Assets
{

    /**
     * Bare file names without a leading slash, unlike ImagePaths.paths. All are PNG except one
     * GIF, and an entry can be found only by its position in the array.
     */
    public static final String spriteNames[] = {
        "jiguan.png", "boss3.png", "tanhao.png", "jiantou.png", "waker.gif", "skill1.png", "hero.png", "weapon.png", "wupin.png", "save.png", 
        "shixiang1.png", "box.png", "door3.png", "dici.png", "NPC3.png", "NPC_effect.png", "NPC2.png", "NPC1.png", "black_hole.png", "door.png", 
        "boss2.png", "boss1.png", "baby.png", "fire.png", "enemy_effect.png", "enemy_3.png", "enemy_2.png", "effects1.png", "Zombie.png"
    };
    /**
     * Two background image names, also given without a directory.
     */
    public static final String backgroundNames[] = {
        "A01.png", "B00.png"
    };
    /**
     * Each row holds three flags, and every value is 0 or 1. Each row is uniform, all ones or all
     * zeros, except the final row {0, 1, 0}. So code that reads a single column gets the same
     * answer from every column, except on that last row.
     */
    public static final int moveTable[][] = {
        {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, 
        {
            1, 1, 1
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, 
        {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, 
        {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            0, 0, 0
        }, {
            0, 0, 0
        }, {
            1, 1, 1
        }, {
            0, 0, 0
        }, {
            1, 1, 1
        }, 
        {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            0, 0, 0
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, 
        {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            1, 1, 1
        }, {
            0, 1, 0
        }
    };

    public Assets(){

}

}
