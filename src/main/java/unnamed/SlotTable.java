/*
 * Four byte slots, each set to -1 by the constructor.
 */
package unnamed;

public final class SlotTable
{

    public byte slots[];

    public SlotTable(){
        slots=new byte[4];
        for(int i=0;i<slots.length;i++)
            slots[i]=-1;
}

}
