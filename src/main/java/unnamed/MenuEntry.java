/*
 * Plain data for one menu line, created unselected, disabled and with count zero.
 */
package unnamed;

public final class MenuEntry
{

    public String label;
    public boolean selected;
    public boolean enabled;
    public int count;
    public byte kind;
    public short value;

    public MenuEntry(){
        selected=false;
        enabled=false;
        count=0;
}

}
