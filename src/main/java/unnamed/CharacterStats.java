/*
 * Mutable record of one character's stats, with HP and MP changes clamped to their maximums.
 * copyFrom transfers identity and core stats from another record.
 */
package unnamed;

public final class CharacterStats
{

    public int id;
    public String name;
    public int maxHp;
    public int hp;
    public int maxMp;
    public int mp;
    public int attack;
    public int defense;
    public int speed;
    public int exp;
    public int gold;
    public int nextExp;
    public int level;
    public String title;
    public String description;
    public short element;
    public byte rarity;
    public byte tier;
    public boolean boss;
    public byte type;
    public byte job;
    public int str;
    public int power;
    public byte slot;
    /**
     * Two bytes, starting at 0.
     */
    public byte equipSlots[];
    public byte buffType;
    public byte buffTurns;

    public CharacterStats(){
        equipSlots=new byte[2];
}

    /**
     * Adds i, then clamps to 0..maxHp: hp 90, maxHp 100, i = 25 gives 100, and i = -200 gives 0.
     * The lower clamp runs last, so a negative maxHp leaves hp at 0.
     */
    public final void changeHp(int i)
    {
        hp += i;
        if(hp > maxHp)
            hp = maxHp;
        if(hp < 0)
            hp = 0;
    }

    /**
     * Same clamping as changeHp, against maxMp.
     */
    public final void changeMp(int i)
    {
        mp += i;
        if(mp > maxMp)
            mp = maxMp;
        if(mp < 0)
            mp = 0;
    }

    /**
     * Copies the fields from id through tier. boss, type, job, str, power, slot, equipSlots and
     * the buff fields keep this object's values, and the name and other strings are shared by
     * reference.
     */
    public final void copyFrom(CharacterStats obj1)
    {
        id = obj1.id;
        name = obj1.name;
        maxHp = obj1.maxHp;
        hp = obj1.hp;
        maxMp = obj1.maxMp;
        mp = obj1.mp;
        attack = obj1.attack;
        defense = obj1.defense;
        speed = obj1.speed;
        exp = obj1.exp;
        gold = obj1.gold;
        nextExp = obj1.nextExp;
        level = obj1.level;
        title = obj1.title;
        description = obj1.description;
        element = obj1.element;
        rarity = obj1.rarity;
        tier = obj1.tier;
    }

}
