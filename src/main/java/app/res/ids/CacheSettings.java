package app.res.ids;

import app.lazy.Vector3;

public class CacheSettings extends Vector3 {
    /**
     * All fields start at zero until a caller assigns them.
     */
    public int mode;
    public int level;
    public int offset;
    public int limit;
    public int size;
    public int emptyIcon;
}
