/*
 * Growable list of items that stacks entries by typeId and tracks a cursor and scroll offset for a
 * paged list view. add and remove change stackCount before they change size, so one slot holds any
 * number of items of one type. moveCursor reads keys through GameCanvas.isKeyDown and moves cursor
 * and scroll together.
 */
package unnamed;

public final class ItemBag
{

    /**
     * Slots 0..size-1 hold non-null items, and every slot from size on is null.
     */
    public Item[] items;
    public int size;
    public int cursor;
    public int scroll;
    public int pageSize;

    public ItemBag(){
        items=new Item[10];
}

    public final boolean addById(int i)
    {
        return add(new Item(i));
    }

    /**
     * If an item with the same typeId is already held, that slot's stackCount rises by one,
     * whatever the argument's own stackCount, and the argument is dropped. Returns true for any
     * non-null input.
     */
    public final boolean add(Item item)
    {
        if(item==null)
            return false;
        Item held;
        if((held=findById(item.typeId))!=null)
        {
            held.stackCount++;
            return true;
        }
else
        {
            ensureCapacity(size + 1);
            items[size++]=item;
            return true;
        }
    }

    /**
     * Takes one unit from the first slot with a matching typeId; the slot goes away only when its
     * stack was 1. A cursor left past the end steps back: with size 3 and cursor 2, removing the
     * last slot gives cursor 1.
     */
    public final boolean remove(Item item)
    {
        if(item==null)
            return false;
        int i;
        for(i=0;i<size;i++)
        {
            if(items[i].typeId==item.typeId)
            {
                removeAt(i);
                if(cursor>=size&&cursor>0)
                {
                    cursor--;
                    if(cursor<scroll)
                        scroll--;
                }
                return true;
            }
        }
        return false;
    }

    private void removeAt(int idx){
        if(items[idx]!=null&&items[idx].stackCount>1)
        {
            items[idx].stackCount--;
            return;
        }
        // Shifts later slots down by one and clears the freed last slot.
        int tail=size-1-idx;
        System.arraycopy(items,idx+1,items,idx,tail);
        items[--size]=null;
    }

    public final boolean isEmpty()
    {
        if(size==0)
            return true;
        else
            return false;
    }

    public final Item findById(int i)
    {
        for(int j = 0; j < size; j++)
        {
            if(i == items[j].typeId)
                return items[j];
        }

        return null;
    }

    /**
     * The result shares Item objects with this bag, so a stack change made through one is seen by
     * the other.
     */
    public final ItemBag filterByKind(int ai[])
    {
        ItemBag itembag = new ItemBag();
        for(int i = 0; i < size; i++)
        {
            for(int j = 0; j < ai.length; j++)
            {
                if(ai[j] == items[i].kind)
                    itembag.add(items[i]);
            }

        }

        return itembag;
    }

    public final Item current()
    {
        return items[cursor];
    }

    public final void clear()
    {
        for(int i = 0; i < size; i++)
            items[i] = null;

        size = 0;
        cursor = 0;
        scroll = 0;
    }

    /**
     * Puts cursor and scroll at i and sets pageSize to j.
     */
    public final void setPaging(int i, int j, int k)
    {
        setCursor(i);
        pageSize = j;
    }

    private void setCursor(int i){
        cursor=i;
        scroll=i;
    }

    /**
     * Checks four keys in a fixed order and acts only on the first one held. Returns true for any
     * of them, even when the cursor cannot move.
     */
    public final boolean moveCursor()
    {
        if(GameCanvas.isKeyDown(260))
        {
            if(cursor > 0)
            {
                cursor--;
                if(cursor < scroll)
                    scroll--;
            } else
            {
                // Wrapping up shows the last page: size 12, pageSize 5 gives cursor 11, scroll 7.
                // An empty bag keeps cursor 0, so current() still reads slot 0.
                if(size > 0)
                    cursor = size - 1;
                if(size > pageSize)
                    scroll = size - pageSize;
            }
            return true;
        }
        // Moving past the last item wraps to the top of the list.
        if(GameCanvas.isKeyDown(2056))
        {
            if(cursor < size - 1)
            {
                cursor++;
                if(cursor > (scroll + pageSize) - 1)
                    scroll++;
            } else
            {
                cursor = 0;
                scroll = 0;
            }
            return true;
        }
        // Pages back only when a full page lies above the cursor: size 12, pageSize 5, cursor 11,
        // scroll 10 gives cursor 6 and scroll 5.
        if(GameCanvas.isKeyDown(0x80000))
        {
            if(cursor > pageSize - 1)
            {
                cursor -= pageSize;
                if(cursor < 0)
                    cursor = 0;
                if(cursor < scroll)
                {
                    scroll -= pageSize;
                    if(scroll < 0)
                        scroll = 0;
                }
            }
            return true;
        }
        // Pages forward only when at least pageSize items follow the cursor: cursor 6, scroll 5,
        // size 12 gives cursor 11 and scroll 10.
        if(GameCanvas.isKeyDown(0x100000))
        {
            if(cursor <= (size - 1) - pageSize)
            {
                cursor += pageSize;
                if(cursor > (scroll + pageSize) - 1)
                    scroll += pageSize;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Doubles the capacity, or grows straight to minCap when doubling is not enough: 10 slots that
     * need 11 become 20.
     */
    private void ensureCapacity(int minCap){
        int oldCap=items.length;
        if(minCap>oldCap){
            Item[] old=items;
            int newCap=oldCap*2;
            if(newCap<minCap)
                newCap=minCap;
            items=new Item[newCap];
            System.arraycopy(old,0,items,0,size);
        }
    }

}
