package app.lazy;

/**
 * Caches one value per instance, built on the first getValue() call by createValue() followed by
 * initialize().
 */
public abstract class LazyValue<T extends Vector3> {
     protected T value;
     /**
      * This constructor calls createValue() while the subclass is still being constructed, so
      * createValue() must not rely on subclass instance fields; they are still at their defaults
      * here.
      */
     public LazyValue(){
          // the created value is discarded; getValue() creates and initializes it on first use
          createValue();
      }

     /**
      * Called once from the constructor and again on the first getValue(), so it must be able to
      * run more than once and return a fresh value each time.
      */
     protected abstract T createValue();

     public T getValue(){
        // A null field means "not built yet"; the value is built and initialized only once per
        // instance.
        if (value == null) {
             value = createValue();
             // Runs once, on the same instance that getValue() then caches and returns.
             initialize(value);
        }
       return value;
     }

    /**
     * Receives the value just made by createValue(), before any caller gets it from getValue().
     */
    protected abstract void initialize(T t);
}
