/*
 * Lists four media kinds, declared with the codes 1 to 4.
 */
package media.pick.upload;

public enum MediaType2
{
    IMAGE(1),
    AUDIO(2),
    VIDEO(3),
    ALL(4);

    private MediaType2( int type )
    {

    }
}
