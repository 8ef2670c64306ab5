/*
 * Item record that can be built empty, built from a template in GameCanvas.itemTemplates, or
 * copied from another item. It draws itself from a shared image set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Item
{

    public short typeId;
    public String name;
    public String description;
    public short level;
    public byte kind;
    public byte imageIndex;
    public byte frameX;
    public byte frameY;
    public short posX;
    public short posY;
    public byte flag;
    public byte quality;
    public short rank;
    public byte slotType;
    public short stackCount;

/**
 * Blank item: typeId and kind are -1, the strings are empty and the stack is 1.
 */
public Item(){
        stackCount=1;
        typeId=-1;
        name="";
        description="";
        kind=-1;
}

/**
 * Copies every field of template i. An index outside itemTemplates throws, and so does a null
 * template when its fields are read.
 */
public Item(int i)
{
        stackCount=1;
        typeId=-1;
        name="";
        description="";
        Item obj= GameCanvas.itemTemplates[i];
        typeId=obj.typeId;
        name=obj.name;
        description=obj.description;
        kind=obj.kind;
        level=obj.level;
        imageIndex=obj.imageIndex;
        frameX=obj.frameX;
        frameY=obj.frameY;
        posX=obj.posX;
        posY=obj.posY;
        flag=obj.flag;
        stackCount=obj.stackCount;
        quality=obj.quality;
        rank=obj.rank;
        slotType=obj.slotType;
}

/**
 * Field-by-field copy, so stacking or moving the copy leaves this item unchanged. The name and
 * description strings are shared.
 */
public final Item copy()
{
        Item item=new Item();
        item.typeId=typeId;
        item.name=name;
        item.description=description;
        item.kind=kind;
        item.level=level;
        item.imageIndex=imageIndex;
        item.frameX=frameX;
        item.frameY=frameY;
        item.quality=quality;
        item.posX=posX;
        item.posY=posY;
        item.rank=rank;
        item.slotType=slotType;
        item.flag=flag;
        item.stackCount=stackCount;
        return item;
}

    /**
     * Calls GameCanvas.drawSprite with this item's imageIndex, the images from
     * GameCanvas.getImages(17), the caller's i and j, and fixed remaining arguments.
     */
    public final void draw(Graphics g, int i, int j)
    {
        GameCanvas.drawSprite(g, imageIndex, GameCanvas.getImages(17), i, j, 0, 0, 14, 16);
    }

}
