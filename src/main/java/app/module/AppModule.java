package app.module;

/**
 * Settings of a module's cache: its name, version and expiry, and the item it creates once.
 */
public abstract class AppModule<T> {
    private T item;

    public abstract int getCacheVersion();

    public abstract int getExpireSeconds();

    public abstract String getCacheName();

    protected abstract T createItem();

    public T getItem() {
        if (item == null) {
            item = createItem();
        }
        return item;
    }
}
