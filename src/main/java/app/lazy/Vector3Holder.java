/*
 * Lazy value that creates a fresh zeroed Vector3; subclasses supply the initialize step.
 */
package app.lazy;

public abstract class Vector3Holder  extends LazyValue<Vector3> {

    @Override
    protected Vector3 createValue() {
        return new Vector3();
    }
}
