/*
 * Checks Vitals' totals from equipped ids, hp and mp clamping in both classes, and what copyFrom
 * carries over.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StatsTest
{

    @Test
    public void vitalsCountAnEmptySlotAsZeroAndOnlyLowerHp()
    {
        Vitals v = new Vitals();
        // -1 is an empty slot and adds nothing: ids 0 and 2 give attack 11 and maxHp 1860, and hp
        // 5000 is cut to it.
        v.equipIds = new byte[] {0, -1, 2};
        v.hp = 5000;
        v.recalculate();
        assertEquals(11, v.attackPower);
        assertEquals(1860, v.maxHp);
        assertEquals(1860, v.hp);
        v.hp = 100;
        v.recalculate();
        assertEquals(100, v.hp);
        assertEquals(1760, v.getLostHp());
        // changeHp keeps hp between 0 and maxHp.
        v.changeHp(5000);
        assertEquals(1860, v.hp);
        v.changeHp(-9999);
        assertEquals(0, v.hp);
    }

    @Test
    public void statsClampAndCopyThroughTierOnly()
    {
        CharacterStats s = new CharacterStats();
        s.maxHp = 100;
        s.hp = 90;
        s.changeHp(25);
        assertEquals(100, s.hp);
        s.changeHp(-200);
        assertEquals(0, s.hp);
        s.maxMp = 50;
        s.changeMp(80);
        assertEquals(50, s.mp);
        s.changeMp(-80);
        assertEquals(0, s.mp);
        CharacterStats from = new CharacterStats();
        from.level = 9;
        from.tier = 3;
        from.power = 40;
        from.boss = true;
        s.power = 5;
        // copyFrom takes level and tier but leaves power and boss.
        s.copyFrom(from);
        assertEquals(9, s.level);
        assertEquals(3, s.tier);
        assertEquals(5, s.power);
        assertFalse(s.boss);
    }

}
