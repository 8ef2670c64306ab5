/*
 * Tracks HP derived from up to three stat records named by equipIds; maxHp changes only in
 * recalculate.
 */
package unnamed;

public final class Vitals
{

    public byte equipIds[];
    public int maxHp;
    public int hp;
    public int attackPower;

    public Vitals(){
        equipIds=new byte[]{-1, -1, -1};
}

    /**
     * The first record counts fully and the other two a quarter each, rounded toward zero, while a
     * null record adds 0. Example: powers 20, 10, 7 give 20 + 2 + 1 = 23, so maxHp is 2580. hp is
     * lowered to fit but never raised.
     */
    public final void recalculate()
    {
        CharacterStats first = GameCanvas.getStats(equipIds[0]);
        CharacterStats second = GameCanvas.getStats(equipIds[1]);
        CharacterStats third = GameCanvas.getStats(equipIds[2]);
        attackPower = (first != null ? first.power : 0) + (second == null ? 0 : second.power / 4) + (third == null ? 0 : third.power / 4);
        maxHp = 1200 + attackPower * 60;
        if(hp > maxHp)
            hp = maxHp;
    }

    public final void changeHp(int i)
    {
        hp+=i;
        if(hp>maxHp)
            hp=maxHp;
        if(hp<0)
            hp=0;
    }

    public final int getLostHp()
    {
        return maxHp - hp;
    }

}
