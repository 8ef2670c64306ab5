/*
 * Checks ItemBag's stacking, removal, growth, filtering and cursor paging on bags of plain Items,
 * and that Item copies its template or another item. Cursor moves go through a stopped
 * GameCanvas's key bits, so those tests need the emulated phone.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ItemBagTest
{

    /**
     * n items with typeIds 0 to n - 1 and kinds alternating 0 and 1, five to a page.
     */
    private static ItemBag bag(int n)
    {
        ItemBag b = new ItemBag();
        for(int i = 0; i < n; i++)
        {
            Item item = new Item();
            item.typeId = (short)i;
            item.kind = (byte)(i % 2);
            b.add(item);
        }
        b.setPaging(0, 5, 0);
        return b;
    }

    /**
     * moveCursor reads the bits keyPressed set; hideNotify clears them, since no paint runs here
     * to do it. Every press must report true, even where the cursor stays put.
     */
    private static void press(GameCanvas c, ItemBag b, int key)
    {
        c.keyPressed(key);
        assertTrue(b.moveCursor());
        c.hideNotify();
    }

    @Test
    public void addStacksByTypeIdAndRemoveTakesOneUnit()
    {
        ItemBag b = bag(3);
        Item twin = new Item();
        twin.typeId = 2;
        twin.stackCount = 9;
        // A second item of typeId 2 raises the stack to 2, not by its own count of 9, and adds no
        // slot.
        b.add(twin);
        assertEquals(3, b.size);
        assertEquals(2, b.findById(2).stackCount);
        b.cursor = 2;
        b.remove(twin);
        assertEquals(3, b.size);
        assertEquals(1, b.findById(2).stackCount);
        assertEquals(2, b.cursor);
        // The last unit empties the slot and pulls the cursor back from 2 to the new last item, 1.
        b.remove(twin);
        assertEquals(2, b.size);
        assertNull(b.items[2]);
        assertEquals(1, b.cursor);
        b.remove(b.items[0]);
        assertEquals(1, b.items[0].typeId);
    }

    @Test
    public void growsPastTenAndFiltersTheSameObjects()
    {
        ItemBag b = bag(11);
        // Eleven items grow the array to 20 slots.
        assertEquals(20, b.items.length);
        assertEquals(10, b.items[10].typeId);
        // Kind 1 picks typeIds 1, 3, 5, 7 and 9; the filtered bag holds the same objects.
        ItemBag odd = b.filterByKind(new int[] {1});
        assertEquals(5, odd.size);
        assertSame(b.items[1], odd.items[0]);
        b.clear();
        assertTrue(b.isEmpty());
        assertNull(b.current());
    }

    @Test
    public void downWrapsAndPagesStopAtTheEnds() throws Exception
    {
        GameCanvas c = Phone.stopped();
        ItemBag b = bag(12);
        // Twelve items: a page back at 0 stays, pages forward go 5, then 10 and stop there, then
        // down steps to 11 and wraps to 0.
        press(c, b, Canvas.KEY_NUM4);
        assertEquals(0, b.cursor);
        press(c, b, Canvas.KEY_NUM6);
        assertEquals(5, b.cursor);
        assertEquals(5, b.scroll);
        press(c, b, Canvas.KEY_NUM6);
        press(c, b, Canvas.KEY_NUM6);
        assertEquals(10, b.cursor);
        assertEquals(10, b.scroll);
        press(c, b, Canvas.KEY_NUM8);
        press(c, b, Canvas.KEY_NUM8);
        assertEquals(0, b.cursor);
        assertEquals(0, b.scroll);
        ItemBag empty = bag(0);
        press(c, empty, Canvas.KEY_NUM2);
        assertEquals(0, empty.cursor);
        assertNull(empty.current());
    }

    @Test
    public void itemCopiesItsTemplateAndCopyKeepsTheStack()
    {
        Item t = GameCanvas.itemTemplates[3];
        // A new object with template 3's fields; copy also keeps stackCount and rank.
        Item item = new Item(3);
        assertNotSame(t, item);
        assertEquals(t.typeId, item.typeId);
        assertEquals(t.name, item.name);
        assertEquals(t.kind, item.kind);
        assertEquals(t.imageIndex, item.imageIndex);
        item.stackCount = 4;
        item.rank = 7;
        Item copy = item.copy();
        assertEquals(4, copy.stackCount);
        assertEquals(7, copy.rank);
        assertEquals(item.kind, copy.kind);
    }

}
