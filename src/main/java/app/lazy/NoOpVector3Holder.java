/*
 * Concrete Vector3Holder whose initialize step leaves the new Vector3 all zero.
 */
package app.lazy;

public class NoOpVector3Holder extends Vector3Holder{

    @Override
    protected void initialize(Vector3 vector3) {

    }
}
