/*
 * Holds no state; its constructor accepts a CharacterStats and ignores it.
 */
package unnamed;

public final class EventSink
{

    public EventSink(CharacterStats stats)
    {
    }

}
