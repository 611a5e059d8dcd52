/*
 * Base class for error callbacks; when an unregistered pipe stub is called, it passes an
 * UnregisteredPipeException to onError of each ErrorListener argument.
 */
package app.pipe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ErrorListener<T> {
    public ErrorListener(){
        // If the subclass's direct superclass carries no type argument, the cast throws; the catch
        // swallows that, so construction still succeeds.
        try {
            ParameterizedType genericSuperclass = (ParameterizedType)getClass().getGenericSuperclass();
            Type type = genericSuperclass.getActualTypeArguments()[0];
        } catch (Throwable ignore) {

        }
    }

    public abstract void onError(Throwable error);
}
