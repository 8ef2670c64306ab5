/*
 * Checked exception whose toString returns its private message field, not the default text.
 */
package unnamed;

public final class EventSinkException extends Exception
{

    private String message;

    public EventSinkException(){

}

    public final String toString()
    {
        return message;
    }

}
